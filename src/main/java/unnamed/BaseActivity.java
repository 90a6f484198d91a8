/*
 * Gives every screen a helper that reads the bundled app-list JSON asset into one UTF-8 string, or
 * returns null when the asset cannot be opened or read.
 */
package unnamed;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;

/**
 * The base of every screen: a plain Activity.
 */
public class BaseActivity extends Activity {

    public String loadAppListJson() {
        String json = null;
        try {

            InputStream is = getApplicationContext().getAssets().open("app_list_favourite.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            // Callers get null on any read failure, so they must check the result before parsing
            // it.
            return null;
        }
        return json;
    }
}
