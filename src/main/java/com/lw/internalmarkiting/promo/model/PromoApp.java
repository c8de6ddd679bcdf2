/*
 * Data holder for one promoted app that also drives the actions taken when a user interacts with
 * it. Two instances are equal when their package names match, and hashCode uses the same field, so
 * sets and maps deduplicate by package name. trackClick opens the account link. trackInstall opens
 * the store listing and then records the install through analytics and promo logging, using the
 * type and ad id copied from the server response.
 */
package com.lw.internalmarkiting.promo.model;

import com.lw.internalmarkiting.data.AnalyticsTracker;
import com.lw.internalmarkiting.links.ClickUrlBuilder;
import com.lw.internalmarkiting.utils.StringUtils;
import com.lw.internalmarkiting.dialogs.AdActions;
import com.lw.internalmarkiting.dialogs.PromoAnalytics;

public class PromoApp {

    /**
     * packageName and accountName start as empty strings so equals, hashCode and the link builders
     * get a non-null value until set; passing null to a setter removes that guarantee.
     */
    private String packageName = "";
    private String accountName = "";
    /**
     * Stays "none" unless the parser copies in the request type, and it is reported to analytics
     * on install.
     */
    private String type = "none";
    private int adId;
    private String appName;
    private String appDescription;
    private String imageUrl;
    private String featureUrl;

    public String getAccountName() {
        return accountName;
    }

    public int getAdId() {
        return adId;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppName() {
        return appName;
    }

    public String getFeatureUrl() {
        return featureUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getType() {
        return type;
    }

    /**
     * Only exact PromoApp instances compare equal; a subclass instance fails the getClass check
     * even with the same package name.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        else if (obj != null && PromoApp.class == obj.getClass()) {
            PromoApp promoApp = (PromoApp) obj;
            // Other fields are ignored, so two entries with different ad ids but the same package
            // name are equal.
            return getPackageName().equals(promoApp.getPackageName());
        }
        return false;
    }

    /**
     * A package name of "" or, if assigned, null counts as absent.
     */
    public boolean hasPackageName() {
        return !StringUtils.isEmpty(packageName);
    }

    /**
     * Builds a link from accountName and opens it; no analytics call is made on this path.
     */
    public void trackClick() {
        AdActions.openUrl(ClickUrlBuilder.buildAccountUrl(accountName));
    }

    /**
     * The store listing is opened first, then three tracking calls follow in order using type,
     * adId, package name and app name.
     */
    public void trackInstall() {
        AdActions.openStoreListing(getPackageName());
        AnalyticsTracker.trackAd(type, adId);
        PromoAnalytics.logPromoClick(getPackageName(), getAppName());
        PromoAnalytics.logEvent(getPackageName(), getAppName(), type);
    }


    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFeatureUrl(String featureUrl) {
        this.featureUrl = featureUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PromoApp{" +
               "packageName='" + packageName + '\'' +
               ", adId=" + adId +
               ", appName='" + appName + '\'' +
               ", appDescription='" + appDescription + '\'' +
               ", type='" + type + '\'' +
               ", imageUrl='" + imageUrl + '\'' +
               ", featureUrl='" + featureUrl + '\'' +
               '}';
    }

    /**
     * Consistent with equals because both use only the package name; it relies on the package name
     * being non-null.
     */
    @Override
    public int hashCode() {
        return getPackageName().hashCode();
    }
}
