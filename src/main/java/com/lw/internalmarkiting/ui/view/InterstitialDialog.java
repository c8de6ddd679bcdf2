/*
 * Enum singleton that, as a lifecycle observer, dismisses the dialog it holds when the owner
 * reaches ON_DESTROY.
 */
package com.lw.internalmarkiting.ui.view;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public enum InterstitialDialog implements LifecycleObserver {
    INSTANCE;

    private Dialog dialog;


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismissDialog();
    }

    /**
     * If dismiss throws IllegalArgumentException, the exception is printed and the reference is
     * kept, because the null assignment is skipped.
     */
    public void dismissDialog() {
        try {
            if (dialog != null && isDialogShowing()) dialog.dismiss();
            dialog = null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }
}
