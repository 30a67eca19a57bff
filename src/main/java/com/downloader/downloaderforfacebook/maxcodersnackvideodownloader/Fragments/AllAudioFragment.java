package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Fragments;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;

public class AllAudioFragment extends Fragment {
    /**
     * The saved sounds as AudioFileActivity last listed them; PlayCallActivity plays from it.
     */
    public static ArrayList<File> fileArrayList = new ArrayList<>();
}
