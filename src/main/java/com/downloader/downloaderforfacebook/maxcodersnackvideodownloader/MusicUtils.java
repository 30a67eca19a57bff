/*
 * Converts between playback milliseconds, clock text and a 0 to 10000 seek-bar scale; the methods
 * keep no state and share only MAX_PROGRESS.
 */
package com.downloader.downloaderforfacebook.maxcodersnackvideodownloader;

public class MusicUtils {
    public static final int MAX_PROGRESS = 10000;

    /**
     * Gives h:m:ss or m:ss, padding only the seconds; for example 3723000 ms is 1 h, 2 min, 3 s,
     * which prints as "1:2:03".
     */
    public String milliSecondsToTimer(long milliSeconds) {
        String secondsString;
        int hours = (int) (milliSeconds / 3600000);
        int minutes = ((int) (milliSeconds % 3600000)) / 60000;
        int seconds = (int) ((milliSeconds % 3600000) % 60000) / 1000;
        if (hours > 0) {
            secondsString = hours + ":";
        } else {
            secondsString = "";
        }
        if (seconds < 10) {
            return secondsString + minutes + ":0" + seconds;
        }
        return secondsString + minutes + ":" + seconds;
    }

    public int getProgressSeekBar(long currentDuration, long totalDuration) {
        // For example, 30000 ms of 120000 ms is 0.25 of the scale, which gives 2500.
        return (int) ((double) currentDuration / totalDuration * MAX_PROGRESS);
    }

    public int progressToTimer(int progress, int totalDuration) {
        // Only whole seconds of the total are used: progress 2500 of 125500 ms takes 125 s, which
        // gives 31.25, truncated to 31 and returned as 31000 ms.
        return ((int) ((double) progress / MAX_PROGRESS * (totalDuration / 1000))) * 1000;
    }
}
