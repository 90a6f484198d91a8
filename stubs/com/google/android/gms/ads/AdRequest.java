// Plain stand-in for the ads SDK's ad request: ads are not rebuilt here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /** Builds a request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
