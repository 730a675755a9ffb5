/*
 * Reports a download: byte counts as it runs, then the path on completion or the path and an error
 * code on failure.
 */
package com.norbetor.android.data;

/**
 * Progress of a map data download.
 */
public interface OnFMDownloadProgressListener {
    void onProgress(long bytesRead, long totalBytes);

    void onCompleted(String path);

    void onFailure(String path, int errorCode);
}
