package com.lw.internalmarkiting.service;

import android.content.Context;
import android.os.Build;

import c.a.a.e_2;
import c.a.a.o;
import c.a.a.w.n;

import com.lw.internalmarkiting.RequestQueueHolder;
import com.lw.internalmarkiting.promo.model.PromoApp;

import e.a.c_2;
import e.a.d_2;

import java.util.ArrayList;
import java.util.List;

import k.a.a_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lw.internalmarkiting.common.PromoResultListener;
import com.lw.internalmarkiting.common.PromoSubscriber;

/**
 * Type "hot" or "exit" selects the hot-exit endpoint and parser; every other type selects the
 * all-ads endpoint and parser.
 */
public class PromoServiceImpl implements PromoService {
    private Context context;
    /**
     * The URLs below append to baseUrl in their initialisers, so it must stay declared above them.
     */
    private String baseUrl = "https://promo.example/androidpromo/json/";
    /**
     * The type or id is appended as is, e.g. type "game" gives ...getalladv.php?ad_type=game, so a
     * type needing escaping is sent unescaped.
     */
    private String allAdsUrl = baseUrl + "getalladv.php?ad_type=";
    private String adByIdUrl = baseUrl + "getalladv.php?ad_id=";
    private String hotExitUrl = baseUrl + "gethotexit.php?type=";
    private String hotExitByIdUrl = baseUrl + "gethotexit.php?ad_id=";
    private String randomAdUrl;
    private String randomAdByIdUrl;
    private String hotAdUrl;
    private String hotAdByIdUrl;

    public PromoServiceImpl(Context context) {
        this.context = context;
        randomAdUrl = "https://promo.example/partner/json/getrandomadv.php?rand=1";
        randomAdByIdUrl = "https://promo.example/partner/json/getrandomadv.php?ad_id=";
        hotAdUrl = "https://promo.example/partner/json/gethotadv.php?hot=1";
        hotAdByIdUrl = "https://promo.example/partner/json/gethotadv.php?ad_id=";

    }

    /**
     * A response without an "application" array throws out of the method. An entry with a missing
     * key or wrong type is logged and skipped, so the list can be shorter than the array. Note the
     * key "account name" contains a space.
     */
    private List<PromoApp> parseAllAds(String type, JSONObject response) throws JSONException {
        JSONArray resultArray = response.getJSONArray("application");
        List<PromoApp> apps = new ArrayList<>(resultArray.length());
        for (int i = 0; i < resultArray.length(); i++) {
            try {
                JSONObject jsonObject = resultArray.getJSONObject(i);

                a_2.a("All Promo : %s", jsonObject);

                PromoApp promoApp = new PromoApp();
                String appName = jsonObject.getString("app_name");
                String appDescription = jsonObject.getString("app_description");
                String appUrl = jsonObject.getString("url");
                String accountName = jsonObject.getString("account name");
                String appImage = jsonObject.getString("image");
                String featureImage = jsonObject.getString("featured");
                int adId = jsonObject.getInt("ad_id");

                promoApp.setAppName(appName);
                promoApp.setAppDescription(appDescription);
                promoApp.setImageUrl(appImage);
                promoApp.setFeatureUrl(featureImage);
                // The "url" field becomes packageName, which drives equals, hashCode and the store
                // listing.
                promoApp.setPackageName(appUrl);
                promoApp.setAccountName(accountName);
                promoApp.setAdId(adId);
                promoApp.setType(type);
                apps.add(promoApp);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return apps;
    }

    /**
     * Hot and exit entries use "label" for the name and carry no description or feature image, so
     * those stay null on the PromoApp.
     */
    private List<PromoApp> parseHotExitAds(String type, JSONObject response) throws JSONException {
        JSONArray resultArray = response.getJSONArray("application");
        List<PromoApp> apps = new ArrayList<>(resultArray.length());
        for (int i = 0; i < resultArray.length(); i++) {
            try {
                JSONObject jsonObject = resultArray.getJSONObject(i);

                a_2.a("Hot Exit Promo : %s", jsonObject);

                PromoApp promoApp = new PromoApp();
                String appUrl = jsonObject.getString("url");
                String appImage = jsonObject.getString("image");
                String appName = jsonObject.getString("label");
                String accountName = jsonObject.getString("account name");
                int adId = jsonObject.getInt("ad_id");
                promoApp.setPackageName(appUrl);
                promoApp.setImageUrl(appImage);
                promoApp.setAppName(appName);
                promoApp.setAdId(adId);
                promoApp.setType(type);
                promoApp.setAccountName(accountName);
                apps.add(promoApp);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return apps;
    }

    /**
     * type must not be null, since a switch on a null String throws NullPointerException; buildUrl
     * has the same rule.
     */
    private List<PromoApp> parseAds(String type, JSONObject response) throws JSONException {
        switch (type) {
            case "hot":
            case "exit":
                return parseHotExitAds(type, response);
            default:
                return parseAllAds(type, response);
        }
    }

    private String buildUrl(String type) {
        switch (type) {
            case "hot":
            case "exit":
                return hotExitUrl + type;
            default:
                return allAdsUrl + type;
        }
    }

    /**
     * Neither the response nor an error reaches the caller, so the by-id fetches that use this
     * report nothing back.
     */
    private void enqueueRequest(String url) {
        n stringRequest = new n(0, url, response -> {

        }, error -> {

        });
        RequestQueueHolder.getRequestQueue(context).a(stringRequest);
    }

    /**
     * Delivers promos in server order, then calls onComplete once. onComplete runs even for an
     * empty list, but not when parsing throws.
     */
    private void deliverPromos(JSONObject response, String type, PromoResultListener callback, d_2 emitter)
            throws Exception {
        a_2.a("Response : %s", response);
        List<PromoApp> apps = parseAds(type, response);

        // Both branches do the same work; List.forEach is only available on Android from API level
        // N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apps.forEach(promoApp -> {
                a_2.a("Downloaded promo : %s", promoApp);
                callback.onPromoDownloaded(promoApp);
            });
        } else {
            for (PromoApp promoApp : apps) {
                a_2.a("Downloaded promo : %s", promoApp);
                callback.onPromoDownloaded(promoApp);
            }
        }
        callback.onComplete();
    }

    private void scheduleDelivery(String type, PromoResultListener callback, JSONObject response) {
        c_2
                .c(emitter -> deliverPromos(response, type, callback, emitter))
                .i(e.a.o.a_2.a())
                .a(new PromoSubscriber<>());
    }

    @Override
    public void fetchAdById(int adId) {
        enqueueRequest(adByIdUrl + adId);
    }

    @Override
    public void fetchHotExitAdById(int adId) {
        enqueueRequest(hotExitByIdUrl + adId);
    }

    /**
     * On success the parsed promos go to callback. On error the callback gets neither items nor
     * onComplete.
     */
    @Override
    public void fetchPromos(String type, PromoResultListener callback) {
        o requestQueue = RequestQueueHolder.getRequestQueue(context);
        String url = buildUrl(type);

        a_2.a("Promo url : %s", url);
        a_2.a("Promo type : %s", type);

        c.a.a.n<JSONObject> jsonObjectRequest = new c.a.a.w.k_2(1, url, null,
                response -> scheduleDelivery(type, callback, response),
                error -> {}
        );

        requestQueue.e().clear();
        requestQueue.c(jsonObjectRequest);
        jsonObjectRequest.Z(new e_2(30000, 1, 1.0f));
        requestQueue.a(jsonObjectRequest);
    }


    @Override
    public void fetchHotAdById(int adId) {
        enqueueRequest(hotAdByIdUrl + adId);
    }

}
