/*
 * Constants that give the library's classes the app's R.layout ids, so binding classes and screens
 * look up layouts through one place.
 */
package com.lw.internalmarkiting;

/**
 * Layout ids, by the names the library's classes use; two names of one layout point at the same
 * layout.
 */
public final class BindingIds {
    /**
     * Each pair, such as LAYOUT_ACTIVITY_INTERSTITIAL and INTERSTITIAL_LAYOUT, holds the same
     * value, so pointing a screen at another layout means changing both lines of the pair.
     */
    public static final int LAYOUT_ACTIVITY_INTERSTITIAL = R.layout.activity_interstitial;
    public static final int INTERSTITIAL_LAYOUT = R.layout.activity_interstitial;
    public static final int LAYOUT_ACTIVITY_NEW_HOT_APPS = R.layout.activity_new_hot_apps;
    public static final int HOT_APPS_LAYOUT = R.layout.activity_new_hot_apps;
    public static final int LAYOUT_EXIT_PROMO = R.layout.exit_promo;
    public static final int EXIT_PROMO_LAYOUT = R.layout.exit_promo;
    public static final int LAYOUT_DIALOG_INTERSTITIAL = R.layout.dialog_interstitial;
    public static final int LAYOUT_DIALOG_START_PROMO = R.layout.dialog_start_promo;
    public static final int LAYOUT_ITEM_NAV_AD = R.layout.item_nav_ad;
    /**
     * ItemPromoAppBinding.inflate and LayoutHotPromoBinding.inflate read LAYOUT_ITEM_PROMO_APP and
     * LAYOUT_HOT_PROMO.
     */
    public static final int LAYOUT_ITEM_PROMO_APP = R.layout.item_promo_app;
    public static final int LAYOUT_HOT_PROMO = R.layout.layout_hot_promo;
    public static final int LAYOUT_INTERNAL_PROMO = R.layout.layout_internal_promo;
    /**
     * DIALOG_LAYOUT and DIALOG_MESSAGE_LAYOUT point at dialog_promo and dialog_promo_message, not
     * at the two dialog layouts above.
     */
    public static final int DIALOG_LAYOUT = R.layout.dialog_promo;
    public static final int DIALOG_MESSAGE_LAYOUT = R.layout.dialog_promo_message;
    public static final int NATIVE_AD_LAYOUT = R.layout.layout_native_ad;
}
