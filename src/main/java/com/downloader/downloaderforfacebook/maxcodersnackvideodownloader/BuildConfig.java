package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.downloader.downloaderforfacebook.maxcodersnackvideodownloader";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final int VERSION_CODE = 9;
    public static final String VERSION_NAME = "1.7.1";
}
