/*
 * Application subclass whose onCreate only runs MarketingApplication's startup.
 */
package com.miravio.cartoonphotoeditor.pencilsketch.pencilart.sketchapp;

import com.lw.internalmarkiting.MarketingApplication;

public class App extends MarketingApplication{

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
