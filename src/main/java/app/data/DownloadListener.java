/*
 * Callback for a single file download, reporting progress as a percentage and finally whether it
 * succeeded.
 */
package app.data;

import app.network.DownloadCallback;

/**
 * Progress (percent) and the end of one file download.
 */
public interface DownloadListener extends DownloadCallback {
    void onProgress(long percent);

    void onFinished(boolean success);
}
