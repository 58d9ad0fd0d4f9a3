/*
 * Adapts a VipActivity, kept in a final field, to the VipDialog.Listener type.
 */
package app.web;

import com.prisanex.box.activity.VipActivity;

import app.dialog.VipDialog;

public class VipCallback implements VipDialog.Listener {

    public final VipActivity activity;

    public VipCallback(VipActivity activity) {
        this.activity = activity;
    }
}
