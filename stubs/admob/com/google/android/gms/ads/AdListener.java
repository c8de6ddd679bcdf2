/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves. Written only
 * from this app's calls. It does no real ad serving and no network access.
 */
package com.google.android.gms.ads;

/**
 * Ad event callbacks. Every method does nothing; subclasses override the ones they need. The
 * stand-in never calls them.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void k() {
    }

    public void h() {
    }

    public void r() {
    }
}
