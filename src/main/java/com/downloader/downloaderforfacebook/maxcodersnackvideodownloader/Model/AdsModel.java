package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.Model;

/**
 * An entry of the database's MyAds node.
 */
public class AdsModel {
}
