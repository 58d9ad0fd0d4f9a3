/*
 * Process-wide singleton that turns any message arriving on its main-looper Handler into a call to
 * the current listener's onTrigger.
 */
package app.schedule;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;

public class TaskScheduler implements Handler.Callback {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile TaskScheduler instance;
    public Listener listener;
    public Handler handler = new Handler(Looper.getMainLooper(), this);

    public static TaskScheduler getInstance() {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }

    public final void logMessage(String message) {
        LogUtils.d(message);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // With no listener set, messages are consumed and dropped. Returning true marks every
        // message as handled.
        if (listener != null) {
            listener.onTrigger();
        }
        return true;
    }

    public interface Listener {
        void onTrigger();
    }
}
