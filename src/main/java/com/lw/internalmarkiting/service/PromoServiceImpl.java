/*
 * Fetches promos from the promo server using Volley and turns the JSON responses into PromoApp
 * objects. fetchPromos builds a type-specific URL and posts a JSON request with a 30-second
 * timeout and one retry. On success it hands the response to an Observable on the Android main
 * thread, which parses each array entry and passes every parsed app to the callback before calling
 * onComplete. The fetch-by-id methods only enqueue GET requests whose responses are not read. All
 * URLs are derived once from a host value, and a queue obtained per call through
 * RequestQueueHolder is used.
 */
package com.lw.internalmarkiting.service;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import com.lw.internalmarkiting.RequestQueueHolder;
import com.lw.internalmarkiting.promo.model.PromoApp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lw.internalmarkiting.data.PromoCallback;
import com.lw.internalmarkiting.common.PromoSubscriber;

public class PromoServiceImpl implements PromoService {
    private Context context;
    /**
     * Scheme, host and port of the promo server; the system property "promo.host" points runs and
     * tests at another server.
     */
    private String host = System.getProperty("promo.host", "https://promo.example");
    /**
     * The URL fields are built in declaration order during field initialisation, so host must stay
     * above baseUrl and baseUrl above the four URLs that append to it.
     */
    private String baseUrl = host + "/androidpromo/json/";
    private String allAdsUrl = baseUrl + "getalladv.php?ad_type=";
    private String adByIdUrl = baseUrl + "getalladv.php?ad_id=";
    private String hotExitUrl = baseUrl + "gethotexit.php?type=";
    private String hotExitByIdUrl = baseUrl + "gethotexit.php?ad_id=";
    /**
     * These four are assigned in the constructor rather than at declaration, using the same host
     * value as the other URLs.
     */
    private String randomAdUrl;
    private String randomAdByIdUrl;
    private String hotAdUrl;
    private String hotAdByIdUrl;

    public PromoServiceImpl(Context context) {
        this.context = context;
        randomAdUrl = host + "/partner/json/getrandomadv.php?rand=1";
        randomAdByIdUrl = host + "/partner/json/getrandomadv.php?ad_id=";
        hotAdUrl = host + "/partner/json/gethotadv.php?hot=1";
        hotAdByIdUrl = host + "/partner/json/gethotadv.php?ad_id=";

    }

    /**
     * Reads the "application" array; a missing array throws out of this method, while a bad entry
     * only skips that entry. For example, three entries with the second lacking "featured" yield a
     * list of two.
     */
    private List<PromoApp> parseAllAds(String type, JSONObject response) throws JSONException {
        JSONArray resultArray = response.getJSONArray("application");
        List<PromoApp> apps = new ArrayList<>(resultArray.length());
        for (int i = 0; i < resultArray.length(); i++) {
            try {
                JSONObject jsonObject = resultArray.getJSONObject(i);

                Timber.d("All Promo : %s", jsonObject);

                PromoApp promoApp = new PromoApp();
                String appName = jsonObject.getString("app_name");
                String appDescription = jsonObject.getString("app_description");
                String appUrl = jsonObject.getString("url");
                // The key literally contains a space, matching the server's field name.
                String accountName = jsonObject.getString("account name");
                String appImage = jsonObject.getString("image");
                String featureImage = jsonObject.getString("featured");
                int adId = jsonObject.getInt("ad_id");

                promoApp.setAppName(appName);
                promoApp.setAppDescription(appDescription);
                promoApp.setImageUrl(appImage);
                promoApp.setFeatureUrl(featureImage);
                // The server's "url" value is stored as the package name, which equals, hashCode
                // and the store-listing action then use.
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
     * Same skip-on-error rule as parseAllAds, but hot and exit entries carry a "label" instead of
     * "app_name" and have no description or feature image, so those fields stay null.
     */
    private List<PromoApp> parseHotExitAds(String type, JSONObject response) throws JSONException {
        JSONArray resultArray = response.getJSONArray("application");
        List<PromoApp> apps = new ArrayList<>(resultArray.length());
        for (int i = 0; i < resultArray.length(); i++) {
            try {
                JSONObject jsonObject = resultArray.getJSONObject(i);

                Timber.d("Hot Exit Promo : %s", jsonObject);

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
     * The type chooses the parser and must match what buildUrl chose for the same request, since
     * the two response shapes differ.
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

    /**
     * For example, type "hot" gives the gethotexit.php URL ending in "?type=hot", while type
     * "featured" falls through to the getalladv.php URL ending in "?ad_type=featured".
     */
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
     * Sends a GET through the shared queue; the success and error callbacks do nothing with the
     * result.
     */
    private void enqueueRequest(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {

        }, error -> {

        });
        RequestQueueHolder.getRequestQueue(context).add(stringRequest);
    }

    /**
     * Runs inside Observable.create, so a JSONException from a missing "application" array reaches
     * the subscriber's error path and onComplete is not called. The emitter itself is never
     * signalled.
     */
    private void deliverPromos(JSONObject response, String type, PromoCallback<PromoApp> callback, ObservableEmitter<Object> emitter)
            throws Exception {
        Timber.d("Response : %s", response);
        List<PromoApp> apps = parseAds(type, response);

        // Both branches deliver the same apps in the same order; List.forEach needs API 24, hence
        // the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apps.forEach(promoApp -> {
                Timber.d("Downloaded promo : %s", promoApp);
                callback.onPromoReceived(promoApp);
            });
        } else {
            for (PromoApp promoApp : apps) {
                Timber.d("Downloaded promo : %s", promoApp);
                callback.onPromoReceived(promoApp);
            }
        }
        // Called once after every parsed app has been delivered, including when the list is empty.
        callback.onComplete();
    }

    /**
     * subscribeOn the main thread makes parsing and every callback run on the Android main thread.
     */
    private void scheduleDelivery(String type, PromoCallback<PromoApp> callback, JSONObject response) {
        Observable
                .create(emitter -> deliverPromos(response, type, callback, emitter))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new PromoSubscriber<>());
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
     * A null type makes the switch in buildUrl throw a NullPointerException.
     */
    @Override
    public void fetchPromos(String type, PromoCallback<PromoApp> callback) {
        RequestQueue requestQueue = RequestQueueHolder.getRequestQueue(context);
        String url = buildUrl(type);

        Timber.d("Promo url : %s", url);
        Timber.d("Promo type : %s", type);

        // The request is sent as POST with no body; the error listener ignores failures, so the
        // callback receives nothing when the request fails.
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null,
                response -> scheduleDelivery(type, callback, response),
                error -> {}
        );

        // Clears the queue's response cache before the request is added, so no earlier cached
        // response is reused.
        requestQueue.getCache().clear();
        requestQueue.cancelAll(jsonObjectRequest);
        // Waits up to 30000 ms for the first attempt and allows one retry with a backoff
        // multiplier of 1.0.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        requestQueue.add(jsonObjectRequest);
    }


    @Override
    public void fetchHotAdById(int adId) {
        enqueueRequest(hotAdByIdUrl + adId);
    }

}
