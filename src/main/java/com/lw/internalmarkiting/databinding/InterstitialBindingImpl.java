/*
 * Binds a PromoApp to the interstitial layout and turns clicks into tracking calls. The
 * constructor resolves the 13 views into an array, clears their binding tags, creates two click
 * listeners and marks everything dirty. Setting the app ORs a bit into a dirty-flag word and
 * requests a rebind. executeBindings then takes and clears that word under the object's lock and
 * updates only the views the set bits cover. Clicks come back through handleClick with the source
 * id given to each listener.
 */
package com.lw.internalmarkiting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lw.internalmarkiting.BR;
import com.lw.internalmarkiting.ViewIds;
import com.lw.internalmarkiting.generated.callback.PromoClickListener;
import com.lw.internalmarkiting.promo.model.PromoApp;
import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

/**
 * Implements PromoClickListener.ClickHandler so both click listeners can call back into
 * handleClick with their own source id.
 */
public class InterstitialBindingImpl extends AbstractInterstitialBinding implements PromoClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to slots 6 to 12 of the binding array; slots
     * 0 to 5 are filled by the binding library from views tagged in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contentLayout, 6);
        sViewsWithIds.put(ViewIds.guidelineCenter, 7);
        sViewsWithIds.put(ViewIds.guidelineStart, 8);
        sViewsWithIds.put(ViewIds.guidelineMiddle, 9);
        sViewsWithIds.put(ViewIds.guidelineEnd, 10);
        sViewsWithIds.put(ViewIds.ratingBar, 11);
        sViewsWithIds.put(ViewIds.thumbnailImage, 12);
    }

    /**
     * The root card of the layout, kept only here because the base class exposes no field for it.
     */
    @NonNull
    private final CardView cardView;
    /**
     * Created once in the constructor and reused on every rebind, so setting it again only
     * replaces the same listener object.
     */
    private final View.OnClickListener installClickListener;
    private final View.OnClickListener accountClickListener;
    /**
     * Bit 0x1 means the app changed and bit 0x4 means a full rebind; the initial -1 is overwritten
     * by invalidateAll before any binding runs.
     */
    private long mDirtyFlags = -1;

    public InterstitialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 sizes the array for slots 0 to 12, one more than the highest index used
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private InterstitialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes match sViewsWithIds, for example guidelineStart at 8 and ratingBar at 11,
        // while slots 1 to 5 are the tagged content views.
        super(bindingComponent, root, 0, (Guideline) bindings[8], (Guideline) bindings[10],
                (Guideline) bindings[9], (Guideline) bindings[7], (AppCompatButton) bindings[5],
                (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[6], (AppCompatRatingBar) bindings[11],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        // Clearing the tags after mapping leaves the views untagged so the tags are not read
        // again.
        this.installButton.setTag(null);
        this.featureImage.setTag(null);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        this.accountText.setTag(null);
        this.descriptionText.setTag(null);
        this.appNameText.setTag(null);

        // Tags the root with this binding so the binding library can find it again from the view.
        setRootTag(root);
        // Source id 2 routes install clicks to trackInstall and id 1 routes account clicks to
        // trackClick in handleClick.
        this.installClickListener = new PromoClickListener(this, 2);
        this.accountClickListener = new PromoClickListener(this, 1);

        // Must run last, after the listeners exist, because the first binding pass attaches them.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags, so any pending 0x1 is absorbed into 0x4, which the
     * checks below treat as covering everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do.
     */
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
        // Only promoApp is accepted; the listener variable and any other id return false so the
        // caller knows it was not applied.
        if (BR.promoApp != variableId) return false;
        setPromoApp((PromoApp) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so no
        // change can arrive here.
        return false;
    }

    @Override
    public void setPromoApp(@Nullable PromoApp promoApp) {
        this.mPromoApp = promoApp;
        synchronized (this) {
            // Set under the same lock that executeBindings() uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers before the rebind is requested; the views update only when
        // executeBindings runs later.
        notifyPropertyChanged(BR.promoApp);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setPromoApp that races with this
            // pass leaves its bit set for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        PromoApp promoApp = this.mPromoApp;
        String description = null;
        String accountName = null;
        String appName = null;
        String imageUrl = null;

        // Values are read only when the app is non-null; with a null app the four locals stay null
        // and the views below are cleared. For example, flags 0x1 with an app present copy all
        // four strings.
        if ((dirtyFlags & 0x5) != 0 & promoApp != null) {
            description = promoApp.getAppDescription();
            accountName = promoApp.getAccountName();
            appName = promoApp.getAppName();
            imageUrl = promoApp.getImageUrl();
        }
        // Only a full invalidation (0x4) attaches the click listeners, so a plain app change (0x1)
        // skips this block.
        if ((dirtyFlags & 0x4) != 0) {
            this.installButton.setOnClickListener(this.installClickListener);
            this.accountText.setOnClickListener(this.accountClickListener);
        }
        // Runs for 0x1 or 0x4 even when the app is null, so the image loader and text views then
        // receive null.
        if ((dirtyFlags & 0x5) != 0) {

            InterstitialActivity.loadImage(this.featureImage, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, accountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameText, appName);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        // Each case rereads mPromoApp at click time, so a click uses the latest app set rather
        // than the one bound at the last rebind.
        switch (sourceId) {
            // Account text click: opens the account link through trackClick.
            case 1: {
                PromoApp promoApp = this.mPromoApp;
                boolean canRun = false;
                // promoApp != null
                if (promoApp != null) {

                    canRun = true;
                }
                if (canRun) {
                    promoApp.trackClick();
                }
                break;
            }
            // Install button click: opens the store listing and logs the install through
            // trackInstall.
            case 2: {
                PromoApp promoApp = this.mPromoApp;
                boolean canRun = false;
                // promoApp != null
                if (promoApp != null) {

                    canRun = true;
                }
                if (canRun) {
                    promoApp.trackInstall();
                }
                break;
            }
        }

    }

    @Override
    public void setListener(@Nullable InterstitialActivity.Placeholder placeholder) {
        // Only stores the value; no dirty bit is set and no rebind is requested, since no view
        // binding reads the listener.
        this.mListener = placeholder;

    }

}
