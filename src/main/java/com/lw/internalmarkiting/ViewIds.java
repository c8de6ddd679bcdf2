/*
 * Constants that give the library's classes the app's R.id view ids under two naming styles. The
 * camelCase constants carry the same name as their resource. The upper-case constants group the
 * ids of one kind of layout part, and their names may differ from the resource name.
 */
package com.lw.internalmarkiting;

/**
 * View ids, by the names the library's classes use.
 */
public final class ViewIds {
    /**
     * A renamed id in a layout must be renamed here as well, since each constant reads its R.id
     * entry by the same name.
     */
    public static final int contentLayout = R.id.contentLayout;
    public static final int guidelineStart = R.id.guidelineStart;
    public static final int guidelineEnd = R.id.guidelineEnd;
    public static final int guidelineMiddle = R.id.guidelineMiddle;
    public static final int guidelineCenter = R.id.guidelineCenter;
    public static final int ratingBar = R.id.ratingBar;
    public static final int thumbnailImage = R.id.thumbnailImage;
    public static final int appBarLayout = R.id.appBarLayout;
    public static final int toolbar = R.id.toolbar;
    public static final int listContentLayout = R.id.listContentLayout;
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int messageText = R.id.messageText;
    public static final int progressBar = R.id.progressBar;

    /**
     * Upper-case names do not always match the resource: TITLE_TEXT is titleTextView, a different
     * view from titleText above.
     */
    public static final int TITLE_CONTAINER = R.id.titleContainer;
    public static final int TITLE_TEXT = R.id.titleTextView;
    public static final int ICON_IMAGE = R.id.iconImage;
    public static final int CONTENT_CONTAINER = R.id.contentContainer;
    /**
     * BUTTON_ONE to BUTTON_THREE and the two dividers are separate ids, so each button and divider
     * is looked up on its own.
     */
    public static final int BUTTON_CONTAINER = R.id.buttonContainer;
    public static final int BUTTON_ONE = R.id.buttonOne;
    public static final int BUTTON_TWO = R.id.buttonTwo;
    public static final int BUTTON_THREE = R.id.buttonThree;
    public static final int BUTTON_DIVIDER_ONE = R.id.buttonDividerOne;
    public static final int BUTTON_DIVIDER_TWO = R.id.buttonDividerTwo;

    /**
     * The three exit promo images get an id each, numbered ONE to THREE after their resource
     * names.
     */
    public static final int EXIT_PROMO_IMAGE_ONE = R.id.exitPromoImageOne;
    public static final int EXIT_PROMO_IMAGE_TWO = R.id.exitPromoImageTwo;
    public static final int EXIT_PROMO_IMAGE_THREE = R.id.exitPromoImageThree;

    /**
     * The AD_ ids all come from R.id like the rest; AD_ICON and AD_ICON_CONTAINER are two separate
     * ids.
     */
    public static final int NATIVE_AD_VIEW = R.id.nativeAdView;
    public static final int AD_MEDIA = R.id.adMedia;
    public static final int AD_HEADLINE = R.id.adHeadline;
    public static final int AD_BODY = R.id.adBody;
    public static final int AD_CALL_TO_ACTION = R.id.adCallToAction;
    public static final int AD_ICON = R.id.adIcon;
    public static final int AD_ICON_CONTAINER = R.id.adIconContainer;
    public static final int AD_PRICE = R.id.adPrice;
    public static final int AD_STORE = R.id.adStore;
}
