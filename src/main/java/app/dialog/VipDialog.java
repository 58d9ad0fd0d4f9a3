/*
 * Shows the VIP offer dialog over a host activity that it reaches through the VipCallback
 * listener. The constructor styles the window, then picks the button text and an optional price
 * line from GlobalParams flags and the PriceConfig product ids. The left button opens MainActivity
 * and finishes the host activity; the back key does the same when ads are enabled. The right
 * button asks the host activity to purchase. Every path that uses the listener casts it to
 * VipCallback, so setListener must be called with one before those paths run.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.background.hd.live.wallpaper.R;
import com.prisanex.box.activity.MainActivity;

import app.web.VipCallback;
import app.binding.VipBaseBinding;
import app.data.GlobalParams;
import app.model.PriceConfig;

public class VipDialog extends Dialog implements View.OnClickListener {
    public Listener listener;
    public final VipBaseBinding binding;
    public VipDialog(Context context) {
        super(context, R.style.CustomDialog);
        // 界面上将通知栏和标题栏隐去
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_wallpaper_offer, null, false);
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The 28 dp is removed from the total width; for example, 1080 - 84 = 996 px at density 3.
        lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        binding.leftButton.setOnClickListener(this);
        binding.rightButton.setOnClickListener(this);

        // The left button is dimmed to 0.6 alpha when ads are enabled and to 0.3 otherwise, and it
        // stays clickable either way.
        binding.leftButton.setAlpha(GlobalParams.getInstance().isAdsEnabled() ? 0.6f : 0.3f);

        // The trial label and price line appear when either flag is set. Otherwise the right
        // button offers a free trial and the title is removed from the layout.
        if (GlobalParams.getInstance().isVipEnabled() || GlobalParams.getInstance().isAdsEnabled()) {
            binding.rightButton.setText(R.string.vip_try_3days);
            binding.titleView.setVisibility(View.VISIBLE);

            PriceConfig params = GlobalParams.getInstance().params;
            // The AQ product id picks the plan: week if it matches the weekly id, month if it
            // matches the monthly id, and year for any other value. productId must not be null,
            // since equals is called on it.
            String productId = params.getAqProductId(context);
            String price;
            int resId;
            if (productId.equals(params.getVipProductId(context))) {
                price = params.vipPrice;
                resId = R.string.vip_week;
            } else if (productId.equals(params.getVipMonthProductId(context))) {
                price = params.vipMonthPrice;
                resId = R.string.vip_month;
            } else {
                price = params.vipYearPrice;
                resId = R.string.vip_year;
            }
            String period = context.getString(resId);
             // For example, with the monthly id this gives the trial label, a line break, the
             // "then" text, the monthly price, " / " and the month label in lower case.
             String text = context.getString(R.string.vip_try_3days) + "\n"
                     + context.getString(R.string.vip_then) + " "
                     + price + " / " + period.toLowerCase();
            binding.titleView.setText(text);
        } else {
            binding.rightButton.setText(R.string.vip_try_free);
            binding.titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog's usual back handling runs first, and the switch to MainActivity follows only
        // when ads are enabled.
        super.onBackPressed();
        if (GlobalParams.getInstance().isAdsEnabled()) {
            VipCallback vipCallback = (VipCallback) listener;
            Intent intent = new Intent(vipCallback.activity, MainActivity.class);
            vipCallback.activity.startActivity(intent);
            vipCallback.activity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.leftButton: {
                // Opens MainActivity and finishes the host activity without first dismissing the
                // dialog.
                VipCallback vipCallback = (VipCallback) listener;
                Intent intent = new Intent(vipCallback.activity, MainActivity.class);
                vipCallback.activity.startActivity(intent);
                vipCallback.activity.finish();
                break;
            }
            case R.id.rightButton: {
                VipCallback vipCallback = (VipCallback) listener;
                // A host source of 6 maps to purchase argument 7 and any other source to 3. The
                // dialog is left open.
                vipCallback.activity.purchase(vipCallback.activity.source == 6 ? 7 : 3);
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
