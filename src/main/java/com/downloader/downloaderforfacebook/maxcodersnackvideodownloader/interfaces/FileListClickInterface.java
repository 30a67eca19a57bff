/*
 * Declares one callback that receives an int position and returns nothing.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader.interfaces;

public interface FileListClickInterface {
    /**
     * Implementers receive the position here; the get prefix returns no value.
     */
    void getPosition(int position);
}
