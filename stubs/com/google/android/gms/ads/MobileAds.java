// Plain stand-in for the ads SDK's entry point: ads are not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Takes the app id; there is nothing to start. */
    public static void initialize(Context context, String appId) {
    }
}
