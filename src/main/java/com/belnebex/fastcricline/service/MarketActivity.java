/*
 * Shows a list of promoted apps across two RecyclerViews, with a native app-install ad above them.
 * onCreate inflates the layout, then initViews wires the back icon and picks a data source. When
 * online, fetchMarketData downloads the app feed, refills the shared AdConfig.appItems list and
 * caches it. When offline, or when the download fails, the cached list is read instead.
 * showGridList then shows the first six entries and showLinearList the rest; both read
 * AdConfig.appItems, so it must be filled before they run.
 */
package com.belnebex.fastcricline.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.belnebex.fastcricline.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;
import java.util.List;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AppList;
import unnamed.AppListAdapter;
import unnamed.GridAppAdapter;
import unnamed.RequestQueueProvider;

public class MarketActivity extends Activity implements View.OnClickListener{
    
    ImageView backButton;
    RecyclerView listView,gridView;
    AppListAdapter listAdapter;
    GridAppAdapter gridAdapter;
    /**
     * Set to this activity in initViews; the Volley callbacks and both list builders use it for
     * connectivity checks, the cache and the adapters.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        initViews();
        loadNativeAd();
    }
    
    
    /**
     * Requests one native app-install ad for AdConfig.adUnitId. The loaded-listener runs later,
     * after this method returns, and swaps the ad into ad_container.
     */
    public void loadNativeAd(){
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.adUnitId);
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                RelativeLayout adContainer = findViewById(R.id.ad_container);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.ad_app_install_video, null);
                populateAdView(appInstallAd, adView);
                // Clearing first means a later loaded ad replaces the earlier one rather than
                // stacking beside it.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            // A failed load does nothing, so the container keeps whatever the layout already put
            // in it.
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * The child views are registered on the NativeAppInstallAdView before the setNativeAd call at
     * the end, which binds the ad to those registered views.
     */
    private void populateAdView(NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setImageView(adView.findViewById(R.id.appinstall_image));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

        ((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(appInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(appInstallAd.getIcon().getDrawable());
        List<NativeAd.Image> images = appInstallAd.getImages();
        // An ad with no images leaves the image view as inflated; when there are several images,
        // only the first is shown.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        adView.setNativeAd(appInstallAd);

    }

    private void initViews(){
        context = this;
        listView = findViewById(R.id.recyclerview_linear);
        backButton = findViewById(R.id.clear_search);
        gridView = findViewById(R.id.recyclerview_grid);
        backButton.setOnClickListener(this);
        try {
            loadNativeAd();
        }catch (Exception e){
        }


        // Online, the lists are built only once the response or error arrives; offline, both are
        // built right away from the cache.
        try {
            if (AdConfig.isOnline(context)) {
               
                fetchMarketData();
            } else {
               
                try {
                    showGridList();
                } catch (Exception e) {
                   
                }
               
                showLinearList();
            }
        } catch (Exception e) {
           
        }
    }

    private void fetchMarketData() {
        // Sends a GET with no body to the address returned by CipherClient.services(), and the
        // reply is parsed as a JSON object.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, CipherClient.services(), null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("Suceess", "" + response.toString());
                        try {
                            // A missing data array, or any row lacking one of the four keys,
                            // throws JSONException and jumps to the catch. In that case appItems
                            // is left partly filled, nothing is saved and neither list is redrawn.
                            JSONArray jsonArray = response.getJSONArray("data");
                            // Cleared first, so a later visit replaces the list instead of adding
                            // every app again.
                            AdConfig.appItems.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                AppList.AppItem item = new AppList.AppItem();
                                item.appId = object.getString("id");
                                item.appName = object.getString("app_name");
                                item.appIcon = object.getString("app_icon");
                                item.appLink = object.getString("app_link");
                                // That whole list, rows of this response only, is what gets cached.
                                AdConfig.appItems.add(item);
                            }
                            // The cache is written before the lists are drawn, so a later offline
                            // visit reads back this same list.
                            AdConfig.saveApps(context,AdConfig.appItems, AdConfig.cacheKey);
                            try {
                                showGridList();
                            } catch (Exception e) {
                            }
                            try {
                                showLinearList();
                            } catch (Exception e) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error", "" + error.toString());
                // The feed failed, so both lists show the cached apps instead.
                AdConfig.appItems = AdConfig.loadApps(context, AdConfig.cacheKey);
                showGridList();
                showLinearList();

            }
        });
        // Volley delivers both listeners on the main thread once the request completes, which lets
        // them touch the views directly.
        RequestQueueProvider.getInstance(this).add(jsObjRequest);
    }

    // apps after the first six, shown as a list
    private void showLinearList() {
        // When online, this uses appItems as fetchMarketData or its error path left it; when
        // offline, it reloads appItems from the cache first.
        if( AdConfig.isOnline(context)) {
            AdConfig.extraItems = new ArrayList<>();
            // Only indices 6 and up are kept. With 10 apps, indices 6 to 9 give four rows; with
            // six or fewer apps, the list is empty.
            for(int i = 0;i < AdConfig.appItems.size();i++){
                if(i >= 6){
                    AdConfig.extraItems.add(AdConfig.appItems.get(i));
                }
            }
            LinearLayoutManager manager = new LinearLayoutManager(context);
            listView.setLayoutManager(manager);
            listAdapter = new AppListAdapter(context, AdConfig.extraItems);
            listView.setAdapter(listAdapter);
        }else{
            AdConfig.appItems = AdConfig.loadApps(context,AdConfig.cacheKey);
            AdConfig.extraItems = new ArrayList<>();
            for(int i = 0;i < AdConfig.appItems.size();i++){
                if(i >= 6){
                    AdConfig.extraItems.add(AdConfig.appItems.get(i));
                }
            }
            LinearLayoutManager manager = new LinearLayoutManager(context);
            listView.setLayoutManager(manager);
            listAdapter = new AppListAdapter(context, AdConfig.extraItems);
            listView.setAdapter(listAdapter);
        }
    }

    // first six apps, shown in a three-column grid
    private void showGridList() {
        if( AdConfig.isOnline(context)) {
            // A new list is assigned rather than the old one cleared. The grid runs first, so its
            // adapter keeps its own six-item list when showLinearList later reassigns this field.
            AdConfig.extraItems = new ArrayList<>();
            for (int i = 0; i < AdConfig.appItems.size(); i++) {
                if (i < 6) {
                    AdConfig.extraItems.add(AdConfig.appItems.get(i));
                }
            }

            // Three columns hold at most six items in two rows; for example, four apps give one
            // full row and a second row with one item.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            gridView.setLayoutManager(manager);
            gridAdapter = new GridAppAdapter(context,AdConfig.extraItems);
            gridView.setAdapter(gridAdapter);
        }else{
            AdConfig.extraItems = new ArrayList<>();
            AdConfig.appItems = AdConfig.loadApps(context,AdConfig.cacheKey);
            for(int i = 0;i < AdConfig.appItems.size();i++){
                if(i< 6){
                    AdConfig.extraItems.add(AdConfig.appItems.get(i));
                }
            }
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            gridView.setLayoutManager(manager);
            gridAdapter = new GridAppAdapter(context,AdConfig.extraItems);
            gridView.setAdapter(gridAdapter);
        }
    }

    /**
     * Only the back icon with id clear_search uses this listener, and it closes the activity the
     * same way the system back key does.
     */
    @Override
    public void onClick(View v) {
        
        if(v.getId() == R.id.clear_search) {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
