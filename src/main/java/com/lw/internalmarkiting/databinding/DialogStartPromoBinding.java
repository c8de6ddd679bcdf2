/*
 * Binding with no variables; all its behaviour comes from StaticLayoutBinding, which only holds
 * the given root view.
 */
package com.lw.internalmarkiting.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogStartPromoBinding extends StaticLayoutBinding {

    public DialogStartPromoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
