package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Model;

/**
 * An entry of the database's NativeAds node.
 */
public class TopAppModel {
}
