/*
 * Binding with no variables of its own; StaticLayoutBinding supplies every override, so it only
 * wraps the root view.
 */
package com.lw.internalmarkiting.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogInterstitialBinding extends StaticLayoutBinding {

    public DialogInterstitialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
