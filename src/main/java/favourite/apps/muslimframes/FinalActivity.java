/*
 * Shows SharedBitmaps.finalBitmap and loads an interstitial ad as the screen opens. The save
 * button starts FinalActivityCallback, which writes the file in the background and then uses the
 * ad that getInterstitialAd exposes. The back button goes to FinalBackClickListener.
 */
package favourite.apps.muslimframes;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.BaseActivity;
import unnamed.FinalBackClickListener;
import unnamed.FinalSaveClickListener;
import unnamed.SharedBitmaps;

/**
 * Final screen: shows the captured picture and saves it into the creations folder.
 */
public class FinalActivity extends BaseActivity {

    ImageView backButton, finalImage;
    Button saveButton;
    /**
     * Loaded in onCreate and shown later by the save callback through getInterstitialAd; it is
     * null if ad setup threw.
     */
    private InterstitialAd interstitialAd;

    /**
     * Static entry point to the interstitial, for the callbacks.
     */
    public static InterstitialAd getInterstitialAd(FinalActivity activity) {
        return activity.interstitialAd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        // Every ad failure is caught, so the picture and buttons still come up without an ad.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd = new InterstitialAd(FinalActivity.this);
            // The ad unit id comes from a string resource.
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_id));
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        backButton = (ImageView) findViewById(R.id.iv_back);
        finalImage = (ImageView) findViewById(R.id.iv_final);
        saveButton = (Button) findViewById(R.id.btn_save);
        // finalBitmap must be set before this screen opens; a null bitmap leaves the view empty.
        finalImage.setImageBitmap(SharedBitmaps.finalBitmap);
        backButton.setOnClickListener(new FinalBackClickListener(FinalActivity.this));
        saveButton.setOnClickListener(new FinalSaveClickListener(FinalActivity.this));
    }
}
