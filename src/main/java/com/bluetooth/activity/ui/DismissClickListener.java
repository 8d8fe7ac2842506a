/*
 * Click listener that only dismisses the builder's dialog; the default button uses it when no
 * button was set.
 */
package com.bluetooth.activity.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
    final AlertDialogBuilder dialog;
    DismissClickListener(AlertDialogBuilder dialog){
        this.dialog=dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }
}
