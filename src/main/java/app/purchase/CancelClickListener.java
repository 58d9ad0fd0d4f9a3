/*
 * Shared no-op click listener for dialog buttons that should do nothing beyond the dialog's own
 * dismissal.
 */
package app.purchase;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener instance = new CancelClickListener();

    private CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
