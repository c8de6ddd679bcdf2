/*
 * Attaches a PromoAdapter to the list screen's RecyclerView. The constructor resolves 9 views into
 * an array, clears the tags on the root and RecyclerView and marks everything dirty. setAdapter
 * stores the adapter, sets a dirty bit and requests a rebind. executeBindings takes and clears the
 * flags under the object's lock and, if either bit is set, hands the adapter to the RecyclerView.
 */
package com.lw.internalmarkiting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lw.internalmarkiting.BR;
import com.lw.internalmarkiting.ViewIds;
import com.lw.internalmarkiting.adapters.PromoAdapter;

public class ListBindingImpl extends AbstractListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the ids of views with no binding expression to slots 2 to 8; slot 0 is the root
        // layout and slot 1 the RecyclerView, both found from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.listContentLayout, 4);
        sViewsWithIds.put(ViewIds.subtitleText, 5);
        sViewsWithIds.put(ViewIds.titleText, 6);
        sViewsWithIds.put(ViewIds.messageText, 7);
        sViewsWithIds.put(ViewIds.progressBar, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks an adapter change and 0x2 a full invalidation; the initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the array for slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, so titleText comes from slot 6 and
        // subtitleText from slot 5 even though subtitleText is mapped first.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5],
                (AppBarLayout) bindings[2], (ConstraintLayout) bindings[4], (ProgressBar) bindings[8],
                (RecyclerView) bindings[1], (AppCompatTextView) bindings[7], (Toolbar) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Only the root and RecyclerView carried binding tags, so only they are cleared.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 forces the adapter to be applied on the next pass even if setAdapter was
            // never called, in which case the RecyclerView receives null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the adapter variable is accepted; any other id returns false and leaves state
        // unchanged.
        if (BR.adapter != variableId) return false;
        setAdapter((PromoAdapter) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(@Nullable PromoAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // ORing keeps a pending 0x2 intact, so a full invalidation is not lost when the
            // adapter is set before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        PromoAdapter promoAdapter = this.mAdapter;
        // The mask 0x3 covers both bits; for example flags 0x2 after construction or 0x1 after
        // setAdapter both set the adapter once.
        if ((dirtyFlags & 0x3) != 0) {
            this.recyclerView.setAdapter(promoAdapter);
        }
    }

}
