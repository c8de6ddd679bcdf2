/*
 * Variable-free binding: StaticLayoutBinding handles every hook, so this class just passes the
 * root view on.
 */
package com.lw.internalmarkiting.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ExitPromoBinding extends StaticLayoutBinding {

    public ExitPromoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
