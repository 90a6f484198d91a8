/*
 * Robolectric tests that build StartActivity and ExitActivity and check their favourite-apps grid,
 * store links, start and home buttons, and back-press exit. The two helpers are shared: start()
 * builds a fully set-up StartActivity, optionally with no network, and tapCell() drives a grid's
 * item click. Each test builds its own activity, so no state carries over between tests.
 */
package favourite.apps.muslimframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.InterstitialAdListener;

@RunWith(RobolectricTestRunner.class)
public class StartExitTest {

    /**
     * With online false, the active network is cleared first, so the activity already sees no
     * connection while setup() runs its creation callbacks; with true, Robolectric's default
     * network stays in place.
     */
    private static StartActivity start(boolean online) {
        if (!online) {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static void tapCell(Activity activity, int id, int position) {
        GridView grid = (GridView) activity.findViewById(id);
        // The clicked view is null and the position doubles as the row id, so the item listener
        // must work from the position alone.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void offlineLaunchShowsNameHidesBannerAndListsApps() {
        StartActivity activity = start(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_app_name).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        GridView grid = (GridView) activity.findViewById(R.id.grid_apps_list_start);
        // The grid holds one cell per entry of favouriteApps.
        assertEquals(activity.favouriteApps.length(), grid.getAdapter().getCount());
        // A cell built with no view to reuse is a TextView whose text is the entry's app_name.
        TextView cell = (TextView) grid.getAdapter().getView(1, null, grid);
        assertEquals(activity.favouriteApps.optJSONObject(1).optString("app_name"), cell.getText().toString());
    }

    @Test
    public void gridTapOpensStorePageOrWebPage() throws Exception {
        StartActivity activity = start(true);
        String pkg = activity.favouriteApps.getJSONObject(2).getString("package_name");
        tapCell(activity, R.id.grid_apps_list_start, 2);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + pkg), market.getData());

        // With no store app, the web page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg));
        // Registering a resolver for the web intent lets the fallback launch pass the check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        tapCell(activity, R.id.grid_apps_list_start, 2);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void startButtonOpensHome() {
        StartActivity activity = start(true);
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineBackNeedsSecondPressWithinTwoSeconds() {
        StartActivity activity = start(false);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());

        // After the reset task has run, a press counts as a first one again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // A second press inside the window finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineBackShowsInterstitialThenCloses() {
        final StartActivity activity = start(true);
        // The interstitial is a private field, so it is read by reflection.
        InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitialAd");
        // The InterstitialAd used here counts as loaded once loadAd has run, which the activity
        // did during setup.
        assertTrue(ad.isLoaded());
        // The ad shows while the screen is still open; closing the ad closes the screen.
        final boolean[] openWhenShown = {false};
        // The array holder lets the anonymous listener write a result back; it records whether the
        // activity was still open when the ad closed, then keeps the activity's own close
        // handling.
        ad.setAdListener(new InterstitialAdListener(activity) {
            @Override
            public void onAdClosed() {
                openWhenShown[0] = !activity.isFinishing();
                super.onAdClosed();
            }
        });
        // The InterstitialAd used here shows and closes synchronously, so every effect is visible
        // once onBackPressed returns.
        activity.onBackPressed();
        assertTrue(openWhenShown[0]);
        assertTrue(activity.isFinishing());
        // show() cleared the loaded flag, and closing did not request a new ad.
        assertFalse(ad.isLoaded());
    }

    @Test
    public void exitScreenListsAppsAndGoesHome() throws Exception {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.grid_apps_list_exit);
        assertEquals(activity.favouriteApps.length(), grid.getAdapter().getCount());
        tapCell(activity, R.id.grid_apps_list_exit, 0);
        assertEquals(Uri.parse("market://details?id=" + activity.favouriteApps.getJSONObject(0).getString("package_name")),
                shadowOf(activity).getNextStartedActivity().getData());

        activity.findViewById(R.id.btn_home).performClick();
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The grid tap's intent was already taken, so the home button started exactly one
        // activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
