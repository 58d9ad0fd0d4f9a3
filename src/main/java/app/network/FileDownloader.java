package app.network;

import android.os.AsyncTask;

import app.data.DeviceIds;
import app.data.DownloadListener;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloader {

    public final OkHttpClient client = new OkHttpClient();
    public static FileDownloader instance;

    /**
     * Lazily created single instance that shares one OkHttpClient across downloads; the lock is
     * the DeviceIds class object.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (DeviceIds.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    public Call download(String downloadUrl, final File file, final DownloadCallback callback) {
        Request request = new Request.Builder().url(downloadUrl).build();
        // Each download gets a new executor, so copies for separate downloads run side by side
        // instead of queueing.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure or cancellation is reported as onFinished(false) on OkHttp's
                // callback thread, and no file is touched.
                if (callback != null) {
                    ((DownloadListener) callback).onFinished(false);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    new CopyTask(response, file, callback).executeOnExecutor(executor);
                    // The thread ends once its one task is done.
                    executor.shutdown();
                } else {
                    // A non-2xx response is closed here, since no CopyTask will read its body.
                    response.close();
                    if (callback != null) {
                        ((DownloadListener) callback).onFinished(false);
                    }
                }
            }
        });
        // The returned Call lets the caller cancel before the response arrives.
        return call;
    }

    public class CopyTask extends AsyncTask<Void, Long, Boolean> {

        public Response response;
        public File file;
        public DownloadCallback callback;

        public CopyTask(Response response, File file, DownloadCallback callback) {
            this.response = response;
            this.file = file;
            this.callback = callback;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            ResponseBody body = response.body();
            File loading = new File(file.getAbsolutePath() + ".downloading");
            // Clears a partial file left by an earlier attempt before writing.
            FileUtils.delete(loading);
            InputStream is = null;
            OutputStream os = null;
            boolean success;
            try {
                byte[] data = new byte[4096];
                // OkHttp gives -1 when the length is unknown, so total can be non-positive.
                long total = body.contentLength();
                long progress = 0;
                is = body.byteStream();
                os = new FileOutputStream(loading);
                int count;
                // Reads in 4096-byte chunks; any exception while reading or writing ends the copy
                // as a failure.
                while ((count = is.read(data)) != -1) {
                    os.write(data, 0, count);
                    progress += count;
                    // Percent complete, e.g. 2048 of 8192 bytes gives 25; none without a length.
                    if (total > 0) {
                        publishProgress(progress * 100 / total);
                    }
                }
                os.flush();
                success = true;
            } catch (Exception e) {
                success = false;
            }
            // Both streams are closed on either path before the file is moved or deleted.
            CloseUtils.closeIO(is);
            CloseUtils.closeIO(os);
            // Only a complete copy goes on to the target file; on failure the partial .downloading
            // file is deleted instead.
            if (success) {
                // The result becomes whether the move worked, so a failed move also reports false.
                success = FileUtils.move(loading, file);
            } else {
                FileUtils.delete(loading);
            }
            return success;
        }

        /**
         * Runs after doInBackground and hands its boolean to the listener.
         */
        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (callback != null) {
                LogUtils.d("onFinished");
                ((DownloadListener) callback).onFinished(result);
            }
        }

        /**
         * Receives the percentages published during the copy, one value per call.
         */
        @Override
        public void onProgressUpdate(Long... progress) {
            super.onProgressUpdate(progress);
            if (callback != null) {
                LogUtils.d("onProgressUpdate: " + progress[0]);
                ((DownloadListener) callback).onProgress(progress[0]);
            }
        }
    }
}
