/*
 * Ends the whole process with System.exit(0) when the dialog button is clicked. The dialog and the
 * which value are not read.
 */
package com.bluetooth.activity.ui;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainControlActivity activity;

    ExitDialogListener(MainControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
