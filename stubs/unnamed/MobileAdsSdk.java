// Plain stand-in for the ads SDK's entry point: ads are not rebuilt here.
package unnamed;

import android.content.Context;

public class MobileAdsSdk {

    /** Takes the app id; there is nothing to start. */
    public static void a(Context context, String appId) {
    }
}
