/*
 * Runs the start screen. It initialises the Mobile Ads SDK, shows a banner when online, preloads
 * an interstitial ad, and fills a grid of apps from the "favourite_apps" array of the JSON
 * returned by loadAppListJson. Clicks on the start button and on grid items are handled by
 * listener classes that receive this activity. Back shows the loaded interstitial when online;
 * offline it needs a second press after a toast.
 */
package favourite.apps.muslimframes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppGridAdapter;
import unnamed.BaseActivity;
import unnamed.ExitResetTask;
import unnamed.InterstitialAdListener;
import unnamed.StartClickListener;
import unnamed.StartItemClickListener;
import unnamed.ThemeColors;

public class StartActivity extends BaseActivity {

    ImageView startButton;
    GridView appsGrid;
    AdView adView;
    TextView appNameView;
    /**
     * Stays null if the JSON cannot be parsed; the grid then has no adapter.
     */
    public JSONArray favouriteApps;
    int[] gridColors = ThemeColors.colors;
    /**
     * Set by the first offline back press. It is public, and ExitResetTask is handed this activity
     * 2000 ms later.
     */
    public boolean backPressedOnce = false;
    /**
     * Stays null if creating the ad throws; the try block in onBackPressed also covers that case.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        try {
            // The SDK is initialised with the app id from resources before any ad below is
            // requested.
            MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.app_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        adView = (AdView) findViewById(R.id.adView);
        appNameView = (TextView) findViewById(R.id.tv_app_name);
        if (hasNetworkConnection()) {
            appNameView.setVisibility(View.GONE);
            try {
                AdRequest request = new AdRequest.Builder().build();
                adView.loadAd(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adView.setVisibility(View.GONE);
            appNameView.setVisibility(View.VISIBLE);
        }
        // The interstitial is requested whatever the network state; only onBackPressed checks
        // connectivity before using it.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd = new InterstitialAd(StartActivity.this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_id));
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new InterstitialAdListener(StartActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        startButton = (ImageView) findViewById(R.id.btn_start);
        appsGrid = (GridView) findViewById(R.id.grid_apps_list_start);
        startButton.setOnClickListener(new StartClickListener(StartActivity.this));
        try {
            JSONObject obj = new JSONObject(loadAppListJson());
            // Getting JSON Array node
            favouriteApps = obj.getJSONArray("favourite_apps");
            AppGridAdapter gridAdapter = new AppGridAdapter(getApplicationContext(), gridColors, favouriteApps);
            appsGrid.setAdapter(gridAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The item listener is attached even when parsing failed and the grid is empty.
        appsGrid.setOnItemClickListener(new StartItemClickListener(StartActivity.this));
    }

    /**
     * Online: a loaded interstitial is shown and Back stops there. If it has not loaded yet or
     * show throws, the default Back runs at once. Offline: the first press only sets the flag and
     * shows a toast; a press while the flag is still true exits.
     */
    @Override
    public void onBackPressed() {
        if (hasNetworkConnection()) {
            // A loaded interstitial is shown first; InterstitialAdListener closes the screen when it closes.
            try {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onBackPressed();
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The Handler is created on the UI thread, so ExitResetTask runs there 2000 ms after
            // the first press.
            new Handler().postDelayed(new ExitResetTask(StartActivity.this), 2000);
        }
    }

    /**
     * True only when an active network exists and is connected; no active network gives false.
     */
    private boolean hasNetworkConnection() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }
}
