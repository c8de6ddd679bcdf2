/*
 * Plain data holder for a promoted app entry with an ad id, image URL, name, package name and a
 * random flag. Getters and setters read and write the fields directly with no validation.
 */
package com.lw.internalmarkiting.promo.model;

public class HotApp {

    /**
     * An unset ad id reads as 0.
     */
    private int adId;
    /**
     * Unlike appName and packageName, this starts as null rather than an empty string, so callers
     * must handle a missing image URL.
     */
    private String imageUrl;
    private boolean random;
    private String appName = "";
    private String packageName = "";

    public int getAdId() {
        return adId;
    }

    public String getAppName() {
        return appName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isRandom() {
        return random;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRandom(boolean random) {
        this.random = random;
    }

    @Override
    public String toString() {
        // Starts with "HotApp{" followed directly by a comma-led field, and lists adId last.
        return "HotApp{" +
               ", imageUrl='" + imageUrl + '\'' +
               ", appName='" + appName + '\'' +
               ", isRandom='" + random + '\'' +
               ", packageName='" + packageName + '\'' +
               ", adId=" + adId +
               '}';
    }
}
