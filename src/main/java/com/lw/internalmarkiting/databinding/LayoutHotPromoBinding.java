/*
 * Data binding for the hot promo badge: it writes the count it is given as text into its second
 * view. setCount records the value, sets dirty bit 0x1 and asks for a rebind; executeBindings
 * later takes and clears the bits under the lock and writes the count. Unlike the promo row, it
 * has no null case, so a count of 0 is written too.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lw.internalmarkiting.BindingIds;
import com.lw.internalmarkiting.BR;

/**
 * The hot promo badge: slot 0 is the root, 1 the view that shows the count.
 */
public class LayoutHotPromoBinding extends ViewDataBinding {
    @NonNull
    public final TextView hotAppsView;
    /**
     * Starts at 0, which is what the badge shows if a rebind runs before setCount is called.
     */
    private int mCount;
    private long mDirtyFlags = -1;

    public LayoutHotPromoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutHotPromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        hotAppsView = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        hotAppsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static LayoutHotPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, BindingIds.LAYOUT_HOT_PROMO, root, attachToRoot, null);
    }

    public void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets only 0x2; executeBindings checks 0x3, so either bit redraws the
            // count.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.count != variableId) return false;
        // Unboxing: a null variable throws here, and a value that is not an Integer fails the
        // cast.
        setCount((Integer) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3) != 0) {
            // The int is written as plain digits, e.g. 12 becomes "12", with no cap or formatting.
            TextViewBindingAdapter.setText(hotAppsView, String.valueOf(mCount));
        }
    }
}
