/*
 * Shows a confirmation dialog for clearing the app cache, sized to the screen width minus a margin
 * and inflated from a two-button data-binding layout. The positive button dismisses it, empties
 * the host activity's cache directory through StorageUtils.deleteRecursively and then posts a
 * finish message on EventBus. The negative button dismisses it and calls the callback's onCancel.
 * Both buttons cast the listener to CleanCacheCallback, so setListener must receive one before any
 * click.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.background.hd.live.wallpaper.R;
import com.prisanex.box.activity.CleanCacheCallback;

import common.util.EventBus;
import app.binding.AbstractTwoButtonBinding;
import app.storage.StorageUtils;

public class CleanCacheDialog extends Dialog implements View.OnClickListener {
    public Listener listener;

    public CleanCacheDialog(Context context) {
        super(context, R.style.CustomDialog);
        // 界面上将通知栏和标题栏隐去
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Content is added only after requestWindowFeature, because Android requires window
        // features to be requested before setContentView.
        LayoutInflater inflater = LayoutInflater.from(context);
        AbstractTwoButtonBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_clear_cache, null, false);
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 1080 px wide screen at density 3 gives 1080 - 204 = 876 px.
        lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(68.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        binding.positiveButton.setOnClickListener(this);
        binding.negativeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.positiveButton: {
                dismiss();
                // With isRoot true, the cache directory itself is also deleted once it is empty,
                // and the message is posted only after the deletion returns.
                StorageUtils.deleteRecursively(((CleanCacheCallback) listener).activity.getCacheDir().getPath(), true);
                EventBus.post("CleanCacheFinishedMessage", null);
                break;
            }
            case R.id.negativeButton: {
                dismiss();
                ((CleanCacheCallback) listener).onCancel();
                break;
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
    }
}
