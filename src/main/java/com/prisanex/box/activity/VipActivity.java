/*
 * Subscription paywall. initViews creates a PurchaseManager and binds to the Play Store billing
 * service; a successful setup immediately calls startPurchase(true, 0, null). It then styles the
 * screen from GlobalParams: with the VIP or ads flag on, it shows the trial price for the
 * configured product, and otherwise a dimmer layout with a bouncing arrow. The action button runs
 * purchase(), which logs an initiated-checkout event and launches the flow through the billing
 * client. Results come back via onActivityResult and a become-VIP message. source decides whether
 * back and success lead on to MainActivity or simply close.
 */
package com.prisanex.box.activity;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.background.hd.live.wallpaper.R;
import common.util.EventBus;
import com.blankj.utilcode.util.ToastUtils;
import com.facebook.appevents.AppEventsLogger;

import app.ui.base.BaseBindingActivity;
import app.binding.AbstractVideoDetailBinding;
import app.data.DeviceIds;
import app.data.GlobalParams;
import app.data.LocaleHelper;
import app.data.UserInfo;
import app.dialog.VipDialog;
import app.model.PriceConfig;
import app.purchase.PurchaseManager;
import app.purchase.PurchaseResultHandler;
import app.purchase.billing.BillingClient;
import app.purchase.billing.BillingHelper;
import app.purchase.billing.BillingResult;
import app.purchase.billing.BillingServiceConnection;
import app.purchase.billing.SetupListener;
import app.web.VipCallback;

import java.util.List;

public class VipActivity extends BaseBindingActivity<AbstractVideoDetailBinding> {

    /**
     * Stays 0 until initViews reads the intent extra, so isFromStart is false before then.
     */
    public int source = 0;
    /**
     * Created in initViews. onClick, purchase, onActivityResult and onDestroy all use it; only the
     * last two check it for null.
     */
    public PurchaseManager billingHelper;

    public static void start(Context context, int source) {
        Intent intent = new Intent(context, VipActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public void onPreCreate() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initViews() {
        EventBus.register(this);
        // The loading view starts hidden. purchase() shows it, and stopLoading hides it again.
        stopLoading();

        billingHelper = new PurchaseManager(this);
        PurchaseManager manager = billingHelper;
        // Runs when billing setup finishes. On success it calls startPurchase(true, 0, null), the
        // same call the link_text2 button makes with a toast callback.
        BillingClient.SetupCallback setupCallback = result -> {
            if (result.isSuccess()) {
                billingHelper.startPurchase(true, 0, null);
            }
        };
        BillingClient client = manager.billingClient;
        BillingHelper helper = client.helper;
        SetupListener setupListener = new SetupListener(client, setupCallback);

        // Bind to the Play Store in-app billing service.
        helper.checkNotDisposed();
        // Setup may happen only once per helper; a second attempt throws before any binding.
        if (helper.setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        if (helper.debugLog) {
            Log.d(helper.debugTag, "Starting in-app billing setup.");
        }
        // The connection is stored on the helper. setupListener, built with setupCallback, is
        // passed the connection outcome.
        helper.serviceConnection = new BillingServiceConnection(helper, setupListener);
        // Explicit intent aimed at the com.android.vending package. queryIntentServices checks
        // that a matching service exists before bindService is tried.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        List<ResolveInfo> services = helper.context.getPackageManager().queryIntentServices(serviceIntent, 0);
        if (services != null && !services.isEmpty()) {
            helper.context.bindService(serviceIntent, helper.serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            // With no matching service, no binding happens. setupListener is given a result with
            // code 3 and an unavailable message instead.
            setupListener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
        }

        // A missing extra defaults to 2, which isFromStart treats as the launch flow.
        source = getIntent().getIntExtra("source", 2);
        if (isFromStart()) {
            binding.overlayView.setAlpha(0.6f);

            // From the start flow, the overlay sits at alpha 0.6. A free period above zero hides
            // it. Otherwise, if ads are off, it waits 4 s and then fades from 0 to 0.2 over 4 s.
            if (GlobalParams.getInstance().params.freePeriod > 0) {
                binding.overlayView.setVisibility(View.GONE);
            } else if (!GlobalParams.getInstance().isAdsEnabled()) {
                binding.overlayView.setAlpha(0.f);
                final ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(binding.overlayView, "alpha", 0.f, 0.2f);
                alphaAnimation.setDuration(4000);
                alphaAnimation.setStartDelay(4000);
                alphaAnimation.start();
            }
        }

        if (GlobalParams.getInstance().isVipEnabled() || GlobalParams.getInstance().isAdsEnabled()) {
            binding.priceText.setVisibility(View.VISIBLE);

            int targetPeriodResourceId;
            String price;

            PriceConfig priceConfig = GlobalParams.getInstance().params;
            String currentProductId = priceConfig.getAqProductId(this);
            // The price and period label follow whichever configured product id equals
            // getAqProductId. The weekly id gives vipPrice with vip_week, the monthly id gives
            // vipMonthPrice with vip_month, and anything else falls back to the yearly price.
            if (currentProductId.equals(priceConfig.getVipProductId(this))) {
                price = priceConfig.vipPrice;
                targetPeriodResourceId = R.string.vip_week;
            } else if (currentProductId.equals(priceConfig.getVipMonthProductId(this))) {
                price = priceConfig.vipMonthPrice;
                targetPeriodResourceId = R.string.vip_month;
            } else {
                price = priceConfig.vipYearPrice;
                targetPeriodResourceId = R.string.vip_year;
            }

            // Example: for the monthly id, the text is the 3-day trial line, a newline, then the
            // vip_then string, the month price, " / " and the lower-cased vip_month string.
            String priceString = getString(targetPeriodResourceId);
            binding.priceText.setText(getString(R.string.vip_try_3days) + "\n"
                    + getString(R.string.vip_then) + " " + price + " / " + priceString.toLowerCase());

            // The subscribe layout dims both options to 0.6 and gives the links 12 sp underlined
            // text.
            binding.leftOption.setAlpha(0.6f);
            binding.rightOption.setAlpha(0.6f);

            binding.linkText3.setTextSize(COMPLEX_UNIT_SP, 12.0f);
            binding.linkText2.setTextSize(COMPLEX_UNIT_SP, 12.0f);
            binding.linkText1.setTextSize(COMPLEX_UNIT_SP, 12.0f);

            binding.linkText1.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.linkText2.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.linkText3.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            // setPaintFlags above replaced every paint flag with UNDERLINE_TEXT_FLAG, clearing
            // anti-aliasing. That is why anti-aliasing is switched back on only after it.
            binding.linkText3.getPaint().setAntiAlias(true);
            binding.linkText2.getPaint().setAntiAlias(true);
            binding.linkText1.getPaint().setAntiAlias(true);
            binding.actionButton.setText(getString(R.string.vip_subscribe));
        } else {
            // The other layout hides the price, dims the options further to 0.25 and uses 11 sp
            // links without underlines.
            binding.priceText.setVisibility(View.GONE);

            binding.leftOption.setAlpha(0.25f);
            binding.rightOption.setAlpha(0.25f);

            binding.linkText3.setTextSize(COMPLEX_UNIT_SP, 11.0f);
            binding.linkText2.setTextSize(COMPLEX_UNIT_SP, 11.0f);
            binding.linkText1.setTextSize(COMPLEX_UNIT_SP, 11.0f);

            binding.actionButton.setText(getString(R.string.vip_continue));
        }

        binding.videoPlayer.setAutoReplay(true);
        // The Japanese locale plays the ja clip and every other language plays the en clip.
        // Auto-replay makes the clip loop.
        if ("ja".equals(LocaleHelper.getInstance().getLanguage())) {
            binding.videoPlayer.setRawResource(R.raw.cmc_plus_wallpaper_ja);
        } else {
            binding.videoPlayer.setRawResource(R.raw.cmc_plus_wallpaper_en);
        }

        // Only the dim layout gets the arrow. The 300 ms post lets layout run first, because
        // animateArrow derives its distance from the arrow's measured width.
        if (!GlobalParams.getInstance().isVipEnabled() && !GlobalParams.getInstance().isAdsEnabled()) {
            binding.arrowView.postDelayed(this::animateArrow, 300);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    /**
     * Slides the arrow right by a third of its width and back, 500 ms each way, with no end.
     * Example: a 90 px arrow moves between 0 and 30 px.
     */
    public final void animateArrow() {
        ObjectAnimator rightToLeft = ObjectAnimator.ofFloat(binding.arrowView, "translationX",
                0.0f, binding.arrowView.getWidth() / 3.0f);
        rightToLeft.setInterpolator(new LinearInterpolator());
        rightToLeft.setRepeatMode(ObjectAnimator.REVERSE);
        rightToLeft.setDuration(500);
        rightToLeft.setRepeatCount(ObjectAnimator.INFINITE);
        rightToLeft.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                // From the start flow, the on-screen back button always opens VipDialog. System
                // back does this only when the VIP or ads flag is on.
                if (isFromStart()) {
                    final VipDialog dialog = new VipDialog(this);
                    dialog.setListener(new VipCallback(this));
                    dialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.link_text1:
                BrowserActivity.start(this, "https://wallpaper-app.example/privacy-policy",
                        getString(R.string.setting_privacy));
                break;
            case R.id.link_text2:
                // The toast is shown from the startPurchase callback.
                billingHelper.startPurchase(true, 0, succeed -> {
                    ToastUtils.showShort(R.string.vip_restore_success);
                });
                break;
            case R.id.link_text3:
                BrowserActivity.start(this, "https://wallpaper-app.example/terms-of-service",
                        getString(R.string.setting_privacy));
                break;
            case R.id.action_button:
                purchase(source);
                break;
        }
    }

    /**
     * Clears the loading view whatever the outcome, then continues only when UserInfo now reports
     * VIP.
     */
    public void onBecomeVipMessage(String message) {
        stopLoading();
        if (!UserInfo.getInstance().isVip()) {
            return;
        }

        // StartActivity finished itself after opening this screen, so the start flow must open
        // MainActivity here before finishing.
        if (isFromStart()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        ToastUtils.showShort(R.string.vip_success);
        finish();
    }

    public final void purchase(int source) {
        // An existing VIP gets a toast, and the loading view is never shown.
        if (UserInfo.getInstance().isVip()) {
            ToastUtils.showShort(R.string.vip_already);
            return;
        }

        binding.loadingView.show();
        PurchaseManager manager = billingHelper;
        final String sku = GlobalParams.getInstance().params.getAqProductId(this);
        // Any result, success or failure, hides the loading view that was shown just above.
        PurchaseManager.PurchaseCallback callback = success -> stopLoading();

        // Report the checkout start before launching the purchase flow.
        Activity activity = manager.activity;
        final PriceConfig priceConfig = GlobalParams.getInstance().params;
        // The price amount and period name for the sku are logged as the event value and content
        // type. The currency is fixed as USD, with one item.
        float priceValue = priceConfig.getPriceAmount(activity, sku);
        String productType = priceConfig.getPeriodName(activity, sku);
        Bundle bundle = new Bundle();
        bundle.putString("fb_content_id", sku);
        bundle.putString("fb_content_type", productType);
        bundle.putInt("fb_num_items", 1);
        bundle.putInt("fb_payment_info_available", 1);
        bundle.putString("fb_currency", "USD");
        AppEventsLogger.newLogger(activity).logEvent("fb_mobile_initiated_checkout", priceValue, bundle);

        // If Play services are unavailable, "setup failed" is reported and the callback runs with
        // false, so loading ends. Otherwise the purchase is launched for the sku with the
        // advertising id from DeviceIds.
        if (!manager.checkPlayServices(false)) {
            manager.reportBuyFailed("setup failed");
            callback.onResult(false);
        } else {
            String advertisingId = DeviceIds.getInstance().getGaid();
            // PurchaseResultHandler is given the manager, source, callback and sku, so the result
            // can be matched to this checkout.
            manager.billingClient.launchPurchase(sku, advertisingId,
                    new PurchaseResultHandler(manager, source, callback, sku));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the billing client, which receives the purchase flow's
        // result here. Skipped if billingHelper was never created.
        if (billingHelper != null) {
            billingHelper.billingClient.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public final void stopLoading() {
        binding.loadingView.hide();
    }

    /**
     * 2 and 6 are the from-start sources. Any other value returns false, including the 0 that
     * applies before initViews.
     */
    public final Boolean isFromStart() {
        return source == 2 || source == 6;
    }

    @Override
    public void onBackPressed() {
        // From the start flow, back only opens VipDialog when the VIP or ads flag is on; otherwise
        // the press is swallowed. Other sources close normally.
        if (isFromStart()) {
            if (GlobalParams.getInstance().isVipEnabled() || GlobalParams.getInstance().isAdsEnabled()) {
                final VipDialog dialog = new VipDialog(this);
                dialog.setListener(new VipCallback(this));
                dialog.show();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);

        if (null != billingHelper) {
            BillingClient client = billingHelper.billingClient;
            client.callback = null;
            BillingHelper helper = client.helper;
            if (helper != null) {
                // dispose() runs only while the client reports connected, and its exceptions are
                // printed rather than rethrown. The finally block clears client.helper in every
                // case.
                try {
                    if (client.connected) {
                        try {
                            helper.dispose();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } finally {
                    client.helper = null;
                }
            }
        }
        // Releases the video player that initViews set playing the looping clip.
        if (null != binding.videoPlayer) {
            binding.videoPlayer.release();
        }
    }
}
