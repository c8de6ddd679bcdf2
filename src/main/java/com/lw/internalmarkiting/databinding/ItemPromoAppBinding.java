/*
 * Data binding for one promo row: it maps three views out of the inflated layout and, once a
 * PromoApp is set, loads its image into the AnimatingAdView and puts its app name into the text
 * view. setPromoApp marks the binding dirty and asks for a rebind; executeBindings later reads and
 * clears the dirty bits under the lock and applies the promo. Until a promo is set, nothing is
 * written to the views.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lw.internalmarkiting.BindingIds;
import com.lw.internalmarkiting.BR;
import com.lw.internalmarkiting.adapters.PromoAdapter;
import com.lw.internalmarkiting.promo.model.PromoApp;
import com.lw.internalmarkiting.ui.view.AnimatingAdView;

/**
 * One promo row: slot 0 is the container, 1 the promo's image and 2 its name.
 */
public class ItemPromoAppBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    private final AnimatingAdView imageView;
    private final TextView nameText;
    private PromoApp mPromoApp;
    /**
     * -1 sets every bit, so the binding counts as pending from the start; 0x1 means the promo
     * changed and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    public ItemPromoAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 3 tagged views into an array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemPromoAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (FrameLayout) bindings[0];
        imageView = (AnimatingAdView) bindings[1];
        nameText = (TextView) bindings[2];
        // The tags used to find the views are cleared once mapped, and setRootTag records this
        // binding on the root.
        container.setTag(null);
        imageView.setTag(null);
        nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemPromoAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, BindingIds.LAYOUT_ITEM_PROMO_APP, root, attachToRoot, null);
    }

    public void setPromoApp(@Nullable PromoApp promoApp) {
        this.mPromoApp = promoApp;
        synchronized (this) {
            // Under the lock because executeBindings reads and clears the same flags there.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.promoApp);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them: 0x2 alone is enough, since
            // executeBindings checks 0x3.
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
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.promoApp != variableId) return false;
        setPromoApp((PromoApp) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside a PromoApp does not redraw the row;
        // setPromoApp has to be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromoApp promoApp = mPromoApp;
        // Example: after invalidateAll the flags are 0x2, 0x2 & 0x3 is nonzero, so the views
        // update if a promo is set; with a null promo the previous image and name are left as they
        // were.
        if ((dirtyFlags & 0x3) != 0 && promoApp != null) {
            PromoAdapter.loadImage(imageView, promoApp.getImageUrl());
            TextViewBindingAdapter.setText(nameText, promoApp.getAppName());
        }
    }
}
