// Plain stand-in for the ads SDK's ad listener: ads are not rebuilt here.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when a shown ad has been closed. */
    public void onAdClosed() {
    }
}
