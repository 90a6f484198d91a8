/*
 * Shows the favourite-app list from the bundled JSON asset in a grid, coloured by ThemeColors.
 * Taps on a cell go to MarketItemClickListener, and a button leads back to Home.
 */
package favourite.apps.muslimframes;

import android.os.Bundle;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppGridAdapter;
import unnamed.BaseActivity;
import unnamed.ExitToHomeClickListener;
import unnamed.MarketItemClickListener;
import unnamed.ThemeColors;

/**
 * Exit screen: the same app grid as the launch screen and a button back to Home. Back leaves the
 * app.
 */
public class ExitActivity extends BaseActivity {

    GridView appsGrid;
    public JSONArray favouriteApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        appsGrid = (GridView) findViewById(R.id.grid_apps_list_exit);
        try {
            // Bad JSON or a missing "favourite_apps" key throws JSONException. That is caught, so
            // favouriteApps stays null and the grid gets no adapter.
            favouriteApps = new JSONObject(loadAppListJson()).getJSONArray("favourite_apps");
            appsGrid.setAdapter(new AppGridAdapter(getApplicationContext(), ThemeColors.colors, favouriteApps));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listeners are set even when parsing failed, so the Home button still works.
        appsGrid.setOnItemClickListener(new MarketItemClickListener(ExitActivity.this));
        findViewById(R.id.btn_home).setOnClickListener(new ExitToHomeClickListener(ExitActivity.this));
    }
}
