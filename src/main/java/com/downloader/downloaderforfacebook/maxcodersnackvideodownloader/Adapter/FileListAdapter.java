/*
 * Binds a list of files to rows that show each file's name, and reports row taps to a
 * FileListClickInterface as the row's index in that same list. The adapter keeps the caller's list
 * by reference rather than a copy, so changes to it appear only once the RecyclerView rebinds.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding.ItemsFileViewBinding;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.interfaces.FileListClickInterface;

import java.io.File;
import java.util.ArrayList;

/**
 * Saved videos by name; a tap on a row hands its position to the click interface.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<File> fileArrayList;
    private final FileListClickInterface fileListClickInterface;

    public FileListAdapter(Context context, ArrayList<File> fileArrayList, FileListClickInterface fileListClickInterface) {
        this.context = context;
        this.fileArrayList = fileArrayList;
        this.fileListClickInterface = fileListClickInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView adds and
        // removes row views itself.
        return new ViewHolder(ItemsFileViewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tvFileName.setText(fileArrayList.get(position).getName());
        // The listener captures the position bound here, so tapping the second row calls
        // getPosition(1).
        holder.binding.rlMain.setOnClickListener(v -> fileListClickInterface.getPosition(position));
    }

    @Override
    public int getItemCount() {
        return fileArrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemsFileViewBinding binding;

        ViewHolder(ItemsFileViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
