/*
 * Marker type for download callbacks; FileDownloader casts it to DownloadListener.
 */
package app.network;

public interface DownloadCallback {
}
