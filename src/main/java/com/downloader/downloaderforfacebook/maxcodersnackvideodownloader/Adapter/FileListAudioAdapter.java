/*
 * Fills the saved-sound rows from a list of files, showing each file's name and a number starting
 * at one. Taps are reported to a FileListClickInterface by the row's zero-based index into the
 * list the adapter was given. That list is held by reference, not copied.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.databinding.ItemsAudioFileViewBinding;
import com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.interfaces.FileListClickInterface;

import java.io.File;
import java.util.ArrayList;

/**
 * Saved sounds, numbered from 1; a tap on a row or its play button hands its position to the
 * click interface.
 */
public class FileListAudioAdapter extends RecyclerView.Adapter<FileListAudioAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<File> fileArrayList;
    private final FileListClickInterface fileListClickInterface;

    public FileListAudioAdapter(Context context, ArrayList<File> fileArrayList, FileListClickInterface fileListClickInterface) {
        this.context = context;
        this.fileArrayList = fileArrayList;
        this.fileListClickInterface = fileListClickInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemsAudioFileViewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.audioName.setText(fileArrayList.get(position).getName());
        // Numbers are shown from one while positions start at zero, so the row at position 1 shows
        // "2".
        holder.binding.audioNumbring.setText(String.valueOf(position + 1));
        // One listener serves both the whole row and the play button, so either tap reports the
        // same index to the click interface.
        View.OnClickListener open = v -> fileListClickInterface.getPosition(position);
        holder.binding.adapterItemLayout.setOnClickListener(open);
        holder.binding.play.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        return fileArrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemsAudioFileViewBinding binding;

        ViewHolder(ItemsAudioFileViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
