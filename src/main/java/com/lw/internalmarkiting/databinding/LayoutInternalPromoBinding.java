/*
 * Adds nothing to StaticLayoutBinding; its one constructor hands the component and root view
 * straight up.
 */
package com.lw.internalmarkiting.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutInternalPromoBinding extends StaticLayoutBinding {

    public LayoutInternalPromoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
