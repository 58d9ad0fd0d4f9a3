/*
 * Runs queued download tasks one at a time, head of the list first. Callers add tasks to the tasks
 * list and call startNext. startNext starts the head task unless it is already downloading. The
 * FileDownloader listener passes progress and completion to the task's own callback and posts each
 * update as DownloadVideoProgress on EventBus. On completion it removes the head and starts the
 * next task.
 */
package app.data;

import android.content.Context;

import com.prisanex.box.BaseApplication;
import com.prisanex.box.model.DownloadTask;

import app.network.DownloadCallback;
import app.network.FileDownloader;

import common.util.EventBus;

import java.util.LinkedList;

import okhttp3.Call;

/**
 * 多任务排队下载队列
 */
public class DownloadQueue {

    /**
     * Lazily created single instance; see getInstance.
     */
    public static DownloadQueue instance;
    public Context context;
    /**
     * The head is the running or next task; it is removed only when its download finishes.
     */
    public LinkedList<DownloadTask> tasks;
    /**
     * Handle of the running download, used to cancel it when its task's cancel flag is seen.
     */
    public Call currentCall;

    public DownloadQueue() {
        context = BaseApplication.instance;
        tasks = new LinkedList<DownloadTask>();
    }

    public static DownloadQueue getInstance() {
        if (instance == null) {
            synchronized (DownloadQueue.class) {
                if (instance == null) {
                    instance = new DownloadQueue();
                }
            }
        }
        return instance;
    }

    public final void startNext() {
        DownloadTask head = null;
        if (tasks.size() > 0) {
            head = tasks.getFirst();
        }
        if (head == null) {
            return;
        }
        // 1: 下载中
        if (head.status == DownloadTask.STATUS_DOWNLOADING) {
            // Keeps repeated startNext calls, such as one after each enqueue, from starting the
            // head twice.
            return;
        }
        //下载视频
        head.status = DownloadTask.STATUS_DOWNLOADING;
        DownloadTask current = head;
        currentCall = FileDownloader.getInstance().download(head.url, head.file, new DownloadListener() {
            @Override
            public void onProgress(long percent) {
                if (current.cancel) {
                    // The cancel flag is only checked when progress arrives, and that update is
                    // still passed on.
                    currentCall.cancel();
                }
                if (current.callback != null) {
                    ((DownloadListener) current.callback).onProgress(percent);
                }
                current.progress = percent;
                EventBus.post("DownloadVideoProgress", current);
            }

            @Override
            public void onFinished(boolean success) {
                // The head is removed before notifying, so startNext below sees the following
                // task; progress is set to 100 even when the download failed.
                tasks.removeFirst();
                if (current.callback != null) {
                    ((DownloadListener) current.callback).onFinished(success);
                }
                current.progress = 100;
                current.status = success ? DownloadTask.STATUS_SUCCESS : DownloadTask.STATUS_FAILED;
                EventBus.post("DownloadVideoProgress", current);
                //下一个任务
                startNext();
            }
        });
    }
}
