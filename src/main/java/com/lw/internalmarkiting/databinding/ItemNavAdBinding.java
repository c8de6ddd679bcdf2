/*
 * Binding without variables; StaticLayoutBinding does all the work and keeps only the root view it
 * is given.
 */
package com.lw.internalmarkiting.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemNavAdBinding extends StaticLayoutBinding {

    public ItemNavAdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
