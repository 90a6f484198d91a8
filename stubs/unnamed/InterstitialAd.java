// Plain stand-in for the ads SDK's interstitial: ads are not rebuilt here, and it serves no ad.
// A request makes it count as loaded; showing it ends at once, telling the listener it closed.
package unnamed;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String unitId) {
    }

    /** Requests an ad; from then on it counts as loaded. */
    public void a(AdRequest request) {
        loaded = true;
    }

    public void a(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Whether it is loaded. */
    public boolean a() {
        return loaded;
    }

    public boolean isLoaded() {
        return a();
    }

    /** Shows the ad, which this stand-in closes at once. */
    public void b() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void show() {
        b();
    }
}
