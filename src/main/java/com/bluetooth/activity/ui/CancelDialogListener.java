/*
 * Cancels the dialog on click and then calls the activity's applyFullscreen, so the fullscreen
 * setting is applied again after the dialog closes.
 */
package com.bluetooth.activity.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MainControlActivity activity;

    CancelDialogListener(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        this.activity.applyFullscreen();
    }
}
