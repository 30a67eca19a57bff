package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Fragments;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;

public class AllVideoFragment extends Fragment {
    /**
     * The saved videos as SavedFileActivity last listed them; VideoActivity plays from it.
     */
    public static ArrayList<File> fileArrayList = new ArrayList<>();
}
