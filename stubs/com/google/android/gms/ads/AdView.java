// Plain stand-in for the ads SDK's banner view: ads are not rebuilt here, and it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes a banner request; nothing is fetched or shown. */
    public void loadAd(AdRequest request) {
    }
}
