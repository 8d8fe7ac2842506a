/*
 * Click listener for dialog buttons: it runs the caller's listener first and then dismisses the
 * builder's dialog, so the callback runs while the dialog is still open.
 */
package com.bluetooth.activity.ui;

import android.view.View;

class DialogClickListener implements View.OnClickListener{
    final AlertDialogBuilder dialog;
    final View.OnClickListener listener;
    DialogClickListener(AlertDialogBuilder dialog, View.OnClickListener listener){
        this.dialog=dialog;
        this.listener=listener;
    }
    @Override
    public void onClick(View view) {
        listener.onClick(view);
        dialog.dialog.dismiss();
    }
}
