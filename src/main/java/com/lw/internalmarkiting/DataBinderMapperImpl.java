/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for nine
 * layouts, and answers the reverse and name lookups that the data binding runtime asks of a
 * mapper. getDataBinder first converts the layout id through the static layoutIds table into a
 * small index from 1 to 9. It then checks the root view's tag against the tag string expected for
 * that index before constructing the binding. getLayoutId goes the other way, from tag string back
 * to layout id, and convertBrIdToString names the bindable property ids. collectDependencies gives
 * the runtime one more mapper to consult.
 */
package com.lw.internalmarkiting;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lw.internalmarkiting.databinding.DialogInterstitialBinding;
import com.lw.internalmarkiting.databinding.DialogStartPromoBinding;
import com.lw.internalmarkiting.databinding.ExitPromoBinding;
import com.lw.internalmarkiting.databinding.InterstitialBindingImpl;
import com.lw.internalmarkiting.databinding.ItemNavAdBinding;
import com.lw.internalmarkiting.databinding.ItemPromoAppBinding;
import com.lw.internalmarkiting.databinding.LayoutHotPromoBinding;
import com.lw.internalmarkiting.databinding.LayoutInternalPromoBinding;
import com.lw.internalmarkiting.databinding.ListBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local binding index used below
    private static final SparseIntArray layoutIds = new SparseIntArray(9);

    static {
        // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which leaves
        // 0 free to mean a layout this mapper does not own; these nine indexes must match the nine
        // case labels in getDataBinder.
        layoutIds.put(BindingIds.LAYOUT_ACTIVITY_INTERSTITIAL, 1);
        layoutIds.put(BindingIds.LAYOUT_ACTIVITY_NEW_HOT_APPS, 2);
        layoutIds.put(BindingIds.LAYOUT_DIALOG_INTERSTITIAL, 3);
        layoutIds.put(BindingIds.LAYOUT_DIALOG_START_PROMO, 4);
        layoutIds.put(BindingIds.LAYOUT_EXIT_PROMO, 5);
        layoutIds.put(BindingIds.LAYOUT_ITEM_NAV_AD, 6);
        layoutIds.put(BindingIds.LAYOUT_ITEM_PROMO_APP, 7);
        layoutIds.put(BindingIds.LAYOUT_HOT_PROMO, 8);
        layoutIds.put(BindingIds.LAYOUT_INTERNAL_PROMO, 9);
    }

    /**
     * Returns a list with one element, the base adapters mapper, and sizes the list for that
     * single add.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: a layoutId equal to BindingIds.LAYOUT_EXIT_PROMO becomes index 5, and a view tagged
     * "layout/exit_promo_0" yields a new ExitPromoBinding. The same layout with any other tag
     * throws IllegalArgumentException naming exit_promo and the tag it received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A layout missing from the table gives 0 here and goes straight to the null return,
        // telling the caller that this mapper has no binding for it.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each index from 1 to 9 has a case that either returns or throws, so a known layout
            // whose view has a tag never reaches the final null.
            switch(localizedLayoutId) {
                case 1: {
                    if("layout/activity_interstitial_0".equals(tag)) {
                        return new InterstitialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_interstitial is invalid. Received: " + tag);
                }
                case 2: {
                    if("layout/activity_new_hot_apps_0".equals(tag)) {
                        return new ListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_new_hot_apps is invalid. Received: " + tag);
                }
                case 3: {
                    if("layout/dialog_interstitial_0".equals(tag)) {
                        return new DialogInterstitialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_interstitial is invalid. Received: " + tag);
                }
                case 4: {
                    if("layout/dialog_start_promo_0".equals(tag)) {
                        return new DialogStartPromoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_start_promo is invalid. Received: " + tag);
                }
                case 5: {
                    if("layout/exit_promo_0".equals(tag)) {
                        return new ExitPromoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for exit_promo is invalid. Received: " + tag);
                }
                case 6: {
                    if("layout/item_nav_ad_0".equals(tag)) {
                        return new ItemNavAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_nav_ad is invalid. Received: " + tag);
                }
                case 7: {
                    if("layout/item_promo_app_0".equals(tag)) {
                        return new ItemPromoAppBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_promo_app is invalid. Received: " + tag);
                }
                case 8: {
                    if("layout/layout_hot_promo_0".equals(tag)) {
                        return new LayoutHotPromoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_hot_promo is invalid. Received: " + tag);
                }
                case 9: {
                    if("layout/layout_internal_promo_0".equals(tag)) {
                        return new LayoutInternalPromoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_internal_promo is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, because reading it would throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Switching on a null String throws NullPointerException, so null is replaced first and
        // then falls to default like any unknown tag. Each case string is the same tag that
        // getDataBinder checks for that layout, so the id returned leads back to the same binding.
        switch (tag == null ? "" : tag) {
            case "layout/activity_interstitial_0": return BindingIds.LAYOUT_ACTIVITY_INTERSTITIAL;
            case "layout/activity_new_hot_apps_0": return BindingIds.LAYOUT_ACTIVITY_NEW_HOT_APPS;
            case "layout/dialog_interstitial_0": return BindingIds.LAYOUT_DIALOG_INTERSTITIAL;
            case "layout/dialog_start_promo_0": return BindingIds.LAYOUT_DIALOG_START_PROMO;
            case "layout/exit_promo_0": return BindingIds.LAYOUT_EXIT_PROMO;
            case "layout/item_nav_ad_0": return BindingIds.LAYOUT_ITEM_NAV_AD;
            case "layout/item_promo_app_0": return BindingIds.LAYOUT_ITEM_PROMO_APP;
            case "layout/layout_hot_promo_0": return BindingIds.LAYOUT_HOT_PROMO;
            case "layout/layout_internal_promo_0": return BindingIds.LAYOUT_INTERNAL_PROMO;
            // 0 is the same not-found value that layoutIds.get returns, so callers can treat both
            // lookups alike.
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The BR values used as case labels must be compile-time constants, distinct from each
        // other and from 0, or this switch does not compile; any id not listed gives null.
        switch (localId) {
            case 0: return "_all";
            case BR.adapter: return "adapter";
            case BR.promoApp: return "promoApp";
            case BR.count: return "count";
            default: return null;
        }
    }
}
