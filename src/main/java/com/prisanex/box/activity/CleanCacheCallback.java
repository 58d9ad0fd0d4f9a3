/*
 * Stores the activity given at construction for the clear-cache dialog; cancel has no effect
 * beyond the dialog closing.
 */
package com.prisanex.box.activity;

import android.app.Activity;

import app.dialog.CleanCacheDialog;

/**
 * The clear-cache dialog's listener: gives the dialog the activity whose cache it clears.
 */
public class CleanCacheCallback implements CleanCacheDialog.Listener {
    public final Activity activity;

    public CleanCacheCallback(Activity activity) {
        this.activity = activity;
    }

    // Cancel only closes the dialog.
    public void onCancel() {
    }
}
