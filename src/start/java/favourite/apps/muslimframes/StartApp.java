/*
 * Uses the JUnit runner only to drive the app, not to assert anything. The manifest's launcher
 * entry, read through the package manager, names the screen to start. The decor view is then
 * measured and laid out at a fixed 480 x 800. The view tree is printed depth first by print and
 * drawn into a bitmap of the same size. Output goes to standard out and to a PNG file.
 */
package favourite.apps.muslimframes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): does the host's part of starting the app under Robolectric. It
 * resolves the launcher activity from the manifest, starts it as Android does, prints each visible
 * view and writes a picture of the window to target/start.png. It checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Taking the component from the launch intent means the started screen follows the
        // manifest instead of being named here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through its create-to-resume lifecycle as Android would, and
        // visible shows its window.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // Measuring with EXACTLY specs and laying out at 0, 0, 480, 800 gives every view real
        // bounds. These match the bitmap below, so the printed tree and the picture agree.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("Started " + screen.getName());
        print(root);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // mkdirs does nothing when target already exists, and try-with-resources closes the stream
        // even if compress throws.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png");
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without a positive id prints as a dash. Otherwise its resource entry name is
        // printed, for example id=grid.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
        // Any TextView subclass, a Button included, also prints its text in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(view.getClass().getSimpleName() + " id=" + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
