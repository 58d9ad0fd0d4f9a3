/*
 * Mutable record of one download: its URL, target file, callback, byte progress, list position,
 * cancel flag and one of the four status constants.
 */
package com.prisanex.box.model;

import androidx.annotation.Keep;

import app.network.DownloadCallback;

import java.io.File;

@Keep
public class DownloadTask {
    public int status = STATUS_WAITING;
    public int position = 0;
    public int taskId;
    public long progress;
    public String url;
    public DownloadCallback callback;
    public File file;
    public boolean cancel = false;

    /**
     * The status field takes one of these values, and a new task starts at STATUS_WAITING.
     */
    public static final int STATUS_WAITING = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_SUCCESS = 3;
}
