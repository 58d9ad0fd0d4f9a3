package com.prisanex.box.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.android.vending.billing.InAppBillingService;
import com.background.hd.live.wallpaper.R;
import com.prisanex.box.AppTestRunner;
import com.prisanex.box.BaseApplication;
import com.prisanex.box.Loop;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.data.GlobalParams;
import app.data.UserInfo;
import app.dialog.VipDialog;
import app.model.PriceConfig;
import app.purchase.PurchaseManager;
import app.purchase.PurchaseResultHandler;
import app.purchase.billing.BillingClient;
import app.purchase.billing.BillingResult;
import app.purchase.billing.Purchase;
import app.purchase.billing.PurchaseHistory;

@RunWith(AppTestRunner.class)
public class VipActivityTest {

    // The Play Store's billing service, as the stand-in in stubs/.
    private static void installPlayBilling() {
        ComponentName play = new ComponentName("com.android.vending", InAppBillingService.class.getName());
        shadowOf(BaseApplication.instance.getPackageManager()).addServiceIfNotPresent(play);
        shadowOf(BaseApplication.instance.getPackageManager()).addIntentFilterForService(play,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(BaseApplication.instance).setComponentNameAndServiceForBindService(play, new InAppBillingService().onBind(null));
    }

    private static VipActivity open(int source) {
        Intent intent = new Intent(BaseApplication.instance, VipActivity.class).putExtra("source", source);
        VipActivity activity = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        Loop.run(1);
        return activity;
    }

    private static Purchase purchase(String token) throws Exception {
        JSONObject json = new JSONObject().put("orderId", "GPA." + token).put("purchaseToken", token)
                .put("productId", "com.background.hd.live.wallpaper.vipyear");
        return new Purchase("subs", json.toString(), "signature");
    }

    // Restore, with the owned purchases that the signature check let through.
    private static Boolean restore(VipActivity activity, List<Purchase> owned) {
        PurchaseManager manager = activity.billingHelper;
        manager.billingClient = new BillingClient(activity, "key") {
            @Override
            public void queryPurchaseHistory(BillingQueryListener listener) {
                PurchaseHistory history = new PurchaseHistory();
                history.purchases.addAll(owned);
                listener.onPurchaseHistory(new BillingResult(BillingResult.OK, "Success"), history);
            }
        };
        manager.billingClient.isReady = true;
        AtomicReference<Boolean> result = new AtomicReference<>();
        manager.startPurchase(true, 0, result::set);
        Loop.until(() -> result.get() != null, 20);
        return result.get();
    }

    @Test
    public void thePriceLineNamesTheProductAndItsPeriod() {
        PriceConfig config = GlobalParams.getInstance().params;
        config.aqProductId = config.getVipProductId(BaseApplication.instance);
        VipActivity offer = open(2);
        assertEquals("Try 3 days free\nthen $5.99 / week", offer.binding.priceText.getText().toString());
        assertNotNull(offer.binding.videoPlayer.player);
        config.aqProductId = config.getVipMonthProductId(BaseApplication.instance);
        assertEquals("Try 3 days free\nthen $15.99 / month", open(2).binding.priceText.getText().toString());
        config.aqProductId = config.getVipYearProductId(BaseApplication.instance);
        assertEquals("Try 3 days free\nthen $86.99 / year", open(2).binding.priceText.getText().toString());
    }

    @Test
    public void subscribingWithTheUnpaidStandInEndsWithoutVip() {
        installPlayBilling();
        VipActivity activity = open(5);
        assertTrue(activity.billingHelper.billingClient.isReady);
        activity.findViewById(R.id.action_button).performClick();
        Loop.run(1);
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertFalse(UserInfo.getInstance().isVip());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutTheBillingServiceSubscribingReportsItsAbsence() {
        VipActivity activity = open(5);
        assertFalse(activity.billingHelper.billingClient.isReady);
        activity.findViewById(R.id.action_button).performClick();
        Loop.run(1);
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertFalse(UserInfo.getInstance().isVip());
    }

    @Test
    public void aPurchaseWithABadSignatureIsRefused() throws Exception {
        InAppBillingService.reportPurchase(purchase("stolen").originalJson, "Zm9yZ2Vk");
        installPlayBilling();
        VipActivity activity = open(5);
        AtomicReference<Boolean> result = new AtomicReference<>();
        activity.billingHelper.startPurchase(true, 0, result::set);
        Loop.run(3);
        assertTrue(result.get());
        assertFalse(UserInfo.getInstance().isVip());
    }

    @Test
    public void aSuccessfulPurchaseIsUploadedAndTheVipScreenEnds() throws Exception {
        VipActivity activity = open(2);
        new PurchaseResultHandler(activity.billingHelper, 2, success -> { }, "com.background.hd.live.wallpaper.vipyear")
                .onPurchaseResult(new BillingResult(BillingResult.OK, "Success"), purchase("paid"));
        assertTrue(Loop.until(activity::isFinishing, 20));
        assertTrue(UserInfo.getInstance().isVip());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restoreWithNoPurchasesSucceedsWithoutVip() {
        assertTrue(restore(open(5), new ArrayList<>()));
        assertFalse(UserInfo.getInstance().isVip());
    }

    @Test
    public void restoreUploadsTheOnePurchaseAndRefreshesVip() throws Exception {
        assertTrue(restore(open(5), List.of(purchase("one"))));
        assertTrue(UserInfo.getInstance().isVip());
    }

    @Test
    public void restoreOfSeveralWithOneRefusedFails() throws Exception {
        assertFalse(restore(open(5), List.of(purchase("first"), purchase(""))));
    }

    @Test
    public void backFromTheStartOpensTheOfferWhoseButtonsLeadOn() {
        VipActivity activity = open(2);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VipDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.leftButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
