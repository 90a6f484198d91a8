/*
 * Exercises the final screen and the creations gallery against the same folder path the save
 * writes into. Before each test, the fixture records whether the sdcard root and that folder exist
 * and which names are already there. After each test, it deletes only the new names, removes
 * directories it created, and renames back a folder that was moved aside. The save test waits for
 * the interstitial and the background write by idling the main looper in a bounded loop.
 */
package favourite.apps.muslimframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SharedBitmaps;

/** Final screen and creations gallery: save, list, show, empty gallery, back. */
@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {

    private static final File SDCARD = new File("/sdcard");
    private static final File FOLDER = new File("/sdcard/2131099699/");
    private static final File ASIDE = new File("/sdcard/2131099699.aside");
    /**
     * JUnit builds a fresh instance for every test, so these snapshots, and the before list, start
     * empty each time.
     */
    private boolean hadSdcard, hadFolder;
    private List<String> before = new ArrayList<>();

    @Before
    public void remember() {
        hadSdcard = SDCARD.exists();
        hadFolder = FOLDER.exists();
        if (hadFolder) {
            before.addAll(Arrays.asList(FOLDER.list()));
        }
    }

    @After
    public void removeWrittenFiles() {
        String[] now = FOLDER.list();
        // list returns null when the folder is missing, and the null check in the loop guard
        // covers that.
        for (int i = 0; now != null && i < now.length; i++) {
            if (!before.contains(now[i])) {
                new File(FOLDER, now[i]).delete();
            }
        }
        // File.delete removes only an empty directory, so this runs after the new files are gone.
        if (!hadFolder) {
            FOLDER.delete();
        }
        // This undoes the rename made by the empty-gallery test, once the folder name has been
        // freed.
        if (ASIDE.exists()) {
            ASIDE.renameTo(FOLDER);
        }
        // Deleting the sdcard root succeeds only while it is empty, so a tree that was there
        // already stays.
        if (!hadSdcard) {
            SDCARD.delete();
        }
    }

    /**
     * listFiles gives null without the folder, so this is called only after a save has created it.
     */
    private List<File> newFiles() {
        List<File> files = new ArrayList<>();
        for (File file : FOLDER.listFiles()) {
            if (!before.contains(file.getName())) {
                files.add(file);
            }
        }
        return files;
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void saveWritesJpegShowsInterstitialAndGalleryListsAndShowsIt() throws Exception {
        // The final screen takes its capture from the static SharedBitmaps field, so that field
        // must be set before the activity is built.
        SharedBitmaps.finalBitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        SharedBitmaps.finalBitmap.eraseColor(Color.RED);
        FinalActivity activity = Robolectric.buildActivity(FinalActivity.class).setup().get();
        assertEquals(200, bitmapOf((ImageView) activity.findViewById(R.id.iv_final)).getWidth());
        InterstitialAd ad = FinalActivity.getInterstitialAd(activity);
        assertTrue(ad.isLoaded());

        activity.findViewById(R.id.btn_save).performClick();
        // The loop idles the main looper every 10 ms, for up to about ten seconds, until the
        // interstitial is no longer loaded. This also lets the posted toast run.
        for (int i = 0; i < 1000 && ad.isLoaded(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(ad.isLoaded());
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        // Exactly one new file shows that the save wrote once, under a fresh name.
        assertEquals(1, newFiles().size());
        File saved = newFiles().get(0);
        Bitmap decoded = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(200, decoded.getWidth());
        assertEquals(120, decoded.getHeight());

        // A file that is not an image checks that the gallery still lists it but leaves its
        // thumbnail empty.
        File broken = new File(FOLDER, "not-an-image.txt");
        FileOutputStream out = new FileOutputStream(broken);
        out.write("text".getBytes());
        out.close();
        ViewCreationActivity gallery = Robolectric.buildActivity(ViewCreationActivity.class).setup().get();
        // A null background means the no-image placeholder is not used while the folder holds
        // files.
        assertNull(gallery.findViewById(R.id.rel_creation).getBackground());
        GridView grid = (GridView) gallery.findViewById(R.id.grid);
        // The cell is looked up by the saved file's index, because the folder may also hold
        // earlier files in any order.
        int at = gallery.imagePaths.indexOf(saved.getAbsolutePath());
        View cell = grid.getAdapter().getView(at, null, grid);
        Bitmap thumb = bitmapOf((ImageView) cell.findViewById(R.id.iv_thumb));
        // 200 / 4 + 10 = 60, which is the quarter-size decode plus 5 px of border on each side;
        // 120 likewise gives 40.
        assertEquals(200 / 4 + 10, thumb.getWidth());
        assertEquals(120 / 4 + 10, thumb.getHeight());
        // Pixel (0, 0) lies in the border, so it is white.
        assertEquals(Color.WHITE, thumb.getPixel(0, 0));
        assertEquals(saved.getName(), ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
        View brokenCell = grid.getAdapter().getView(gallery.imagePaths.indexOf(broken.getAbsolutePath()), null, grid);
        assertNull(((ImageView) brokenCell.findViewById(R.id.iv_thumb)).getDrawable());

        // The click stores the cell's path and opens a dialog whose content shows the full-size
        // image, 200 px wide.
        grid.performItemClick(cell, at, at);
        assertEquals(saved.getAbsolutePath(), gallery.selectedPath);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
        assertEquals(200, bitmapOf((ImageView) content.getChildAt(0)).getWidth());
    }

    @Test
    public void galleryWithoutFolderIsEmptyAndShowsNoImage() {
        if (FOLDER.exists()) {
            // The existing folder is moved aside so that the gallery finds none; it is renamed
            // back after the test.
            assertTrue(FOLDER.renameTo(ASIDE));
        }
        ViewCreationActivity gallery = Robolectric.buildActivity(ViewCreationActivity.class).setup().get();
        assertEquals(0, ((GridView) gallery.findViewById(R.id.grid)).getAdapter().getCount());
        Bitmap background = ((BitmapDrawable) gallery.findViewById(R.id.rel_creation).getBackground()).getBitmap();
        // sameAs compares the background pixel by pixel with the no_image drawable decoded the
        // same way.
        assertTrue(background.sameAs(BitmapFactory.decodeResource(gallery.getResources(), R.drawable.no_image)));
    }

    @Test
    public void backButtonsCloseBothScreens() {
        FinalActivity finalScreen = Robolectric.buildActivity(FinalActivity.class).setup().get();
        // isFinishing turns true once the back view's handler has called finish.
        finalScreen.findViewById(R.id.iv_back).performClick();
        assertTrue(finalScreen.isFinishing());
        ViewCreationActivity gallery = Robolectric.buildActivity(ViewCreationActivity.class).setup().get();
        gallery.findViewById(R.id.iv_back).performClick();
        assertTrue(gallery.isFinishing());
    }
}
