/*
 * Drives the pick-and-crop flow. Home's gallery button sends a GET_CONTENT request, the test
 * answers it with a temporary JPEG's Uri, and Home starts CropImage with that Uri. The crop screen
 * sets its default window in the background, so startCrop idles the main looper until one appears.
 * Later tests move and resize the window with synthetic touches and rotate the image. The last
 * tests check CropWindow's hit codes and resize rules directly, on a 1000 x 1000 image shown 1:1.
 */
package favourite.apps.muslimframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CropImageView;
import unnamed.CropWindow;
import unnamed.SharedBitmaps;

@RunWith(RobolectricTestRunner.class)
public class HomeCropTest {

    private File imageFile;

    @Before
    public void clearCrop() {
        // defaultBitmap is static and outlives a test, so the cancel test's null check needs it
        // cleared first.
        SharedBitmaps.defaultBitmap = null;
    }

    @After
    public void removeImage() {
        // imageFile is set only by writeImage, so tests that never write an image skip the delete.
        if (imageFile != null) {
            imageFile.delete();
        }
    }

    /** Writes a plain w x h JPEG (no faces in it) and returns its file Uri. */
    private Uri writeImage(int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        imageFile = File.createTempFile("pick", ".jpg");
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(imageFile);
    }

    /** Starts the crop screen and idles the main looper until the background detection has given a window. */
    private static CropImage startCrop(Intent intent) throws InterruptedException {
        CropImage crop = Robolectric.buildActivity(CropImage.class, intent).setup().get();
        CropImageView view = CropImage.getImageView(crop);
        // The loop makes up to 500 passes of about 10 ms, roughly five seconds, before the window
        // count is checked.
        for (int i = 0; i < 500 && view.cropWindows.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Exactly one window is expected, the default one.
        assertEquals(1, view.cropWindows.size());
        return crop;
    }

    private static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t, and the move already carries the whole offset,
        // so the window sees the drag in one step.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    private static CropWindow window(CropImage crop) {
        return CropImage.getImageView(crop).cropWindows.get(0);
    }

    /** Taps Gallery on Home, answers the picker with the image and returns the crop screen's intent. */
    private static Intent pick(Home home, Uri uri) {
        home.findViewById(R.id.home_gallery).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult hands the picker's answer to Home as if the picker had returned it, and
        // Home should then start the crop screen.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent cropIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(CropImage.class.getName(), cropIntent.getComponent().getClassName());
        assertEquals(uri, cropIntent.getData());
        return cropIntent;
    }

    @Test
    public void pickedImageIsCroppedAndOpensEditor() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Intent cropIntent = pick(home, writeImage(1200, 800));

        CropImage crop = startCrop(cropIntent);
        Bitmap shown = CropImage.getBitmap(crop);
        // The 1200 x 800 pick is shown at half size, 600 x 400. The default window is 320 square,
        // four fifths of 400, placed at left (600 - 320) / 2 = 140 and top (400 - 320) / 2 = 40.
        assertEquals(600, shown.getWidth());
        assertEquals(400, shown.getHeight());
        assertEquals(Bitmap.Config.RGB_565, shown.getConfig());
        // The default window: four fifths of the shorter side, centred.
        assertEquals(new Rect(140, 40, 460, 360), window(crop).getCropRect());
        assertTrue(window(crop).getCropping());

        crop.findViewById(R.id.crop_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
        // The saved crop has the window's 320 x 320 size in shown-bitmap pixels, not the size it
        // would have in the original file.
        assertEquals(320, SharedBitmaps.defaultBitmap.getWidth());
        assertEquals(320, SharedBitmaps.defaultBitmap.getHeight());

        // Home is told that the crop succeeded and moves on to the editor with the slide
        // transition.
        shadowOf(home).receiveResult(cropIntent, Activity.RESULT_OK, null);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotosetActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(R.anim.left_to_right_enter, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.right_to_left_leave, shadowOf(home).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void dragMovesAndResizesWindowAndRotateRightTurnsImage() throws Exception {
        // This test starts the crop screen directly from an intent carrying the Uri, without going
        // through Home.
        CropImage crop = startCrop(new Intent().setData(writeImage(600, 400)));
        CropImageView view = CropImage.getImageView(crop);
        // Laid out again smaller, the windows follow the new image matrix.
        view.layout(0, 0, view.getWidth() / 2, view.getHeight() / 2);
        // MSCALE_X is the image-to-view scale, so a 320 px wide window measures 320 * toView in
        // view pixels.
        float[] m = new float[9];
        view.getImageMatrix().getValues(m);
        float toView = m[Matrix.MSCALE_X];
        assertEquals(320 * toView, window(crop).viewRect.width(), 1F);

        // Inside: the window moves, same size; a long drag stops at the image edge.
        Rect r = window(crop).viewRect;
        // A 20 px drag in view space moves the left edge by 20 / toView image pixels, starting
        // from 140.
        drag(view, r.centerX(), r.centerY(), 20, 0);
        RectF b = window(crop).cropBounds;
        assertEquals(140 + 20 / toView, b.left, 1F);
        assertEquals(320F, b.width(), 0.01F);
        r = window(crop).viewRect;
        // A 1000 px drag would overshoot, so the window stops with its right edge on the 600 px
        // image edge.
        drag(view, r.centerX(), r.centerY(), 1000, 0);
        assertEquals(600F, window(crop).cropBounds.right, 0.01F);

        // Right edge: dragging in narrows both sides, the height stays; dragging out stops at the image.
        r = window(crop).viewRect;
        // Pulling the right edge in by 10 view pixels takes 10 / toView off each side, 2 * 10 /
        // toView in all.
        drag(view, r.right, r.centerY(), -10, 0);
        b = window(crop).cropBounds;
        assertEquals(320 - 2 * 10 / toView, b.width(), 1F);
        assertEquals(320F, b.height(), 0.01F);
        r = window(crop).viewRect;
        // Left 0 and right 600 show that the growth on both sides was capped by the image edges.
        drag(view, r.right, r.centerY(), 1000, 0);
        b = window(crop).cropBounds;
        assertEquals(0F, b.left, 0.01F);
        assertEquals(600F, b.right, 0.01F);
        assertEquals(320F, b.height(), 0.01F);

        // Rotating right turns the 600 x 400 bitmap into 400 x 600 and sets a fresh default
        // window: 320 square at (400 - 320) / 2 = 40 and (600 - 320) / 2 = 140. The main looper is
        // idled so that the posted rotation runs.
        crop.findViewById(R.id.crop_rotate_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(400, CropImage.getBitmap(crop).getWidth());
        assertEquals(600, CropImage.getBitmap(crop).getHeight());
        assertEquals(1, view.cropWindows.size());
        assertEquals(new Rect(40, 140, 360, 460), window(crop).getCropRect());
    }

    @Test
    public void cancelReturnsNoCropAndHomeStays() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Intent cropIntent = pick(home, writeImage(300, 200));
        CropImage crop = startCrop(cropIntent);
        crop.findViewById(R.id.crop_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
        // Cancel must leave the shared crop unset, and Home then starts nothing for the cancelled
        // result.
        assertNull(SharedBitmaps.defaultBitmap);

        shadowOf(home).receiveResult(cropIntent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void backOnHomeOpensExitScreen() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Back on Home opens the exit screen and finishes Home.
        home.findViewById(R.id.home_back).performClick();
        assertEquals(ExitActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    // The rules the crop rests on, on a window shown 1:1 over a 1000 x 1000 image.

    private static CropWindow cropWindow(RectF bounds, boolean fixAspect) {
        // An identity matrix makes view and image coordinates the same, so the hit points and
        // deltas below are in image pixels.
        CropWindow w = new CropWindow(new View(RuntimeEnvironment.getApplication()));
        w.setup(new Matrix(), new Rect(0, 0, 1000, 1000), bounds, false, fixAspect);
        return w;
    }

    @Test
    public void hitHandleCodes() {
        CropWindow w = cropWindow(new RectF(100, 100, 300, 300), false);
        // Read as bits, an edge code keeps 1 and adds 2 for left, 4 for right, 8 for top and 16
        // for bottom. A corner combines two edges: 1 + 2 + 8 = 11 is top-left and 1 + 4 + 16 = 21
        // is bottom-right. 32 means inside, and 1 alone is a miss.
        assertEquals(1, w.getHitHandle(500, 500));
        // At x = 79, 21 px left of the edge, the touch misses; at 85, 15 px off, it hits, so the
        // edge tolerance lies between 15 and 21 px.
        assertEquals(1, w.getHitHandle(79, 200));
        assertEquals(3, w.getHitHandle(85, 200));
        assertEquals(5, w.getHitHandle(310, 200));
        assertEquals(9, w.getHitHandle(200, 100));
        assertEquals(17, w.getHitHandle(200, 300));
        assertEquals(11, w.getHitHandle(100, 100));
        assertEquals(21, w.getHitHandle(300, 300));
        assertEquals(32, w.getHitHandle(200, 200));
    }

    @Test
    public void resizeKeepsMinimumSizeAndStaysInImage() {
        CropWindow w = cropWindow(new RectF(100, 100, 300, 300), false);
        // Dragging the left edge far right shrinks to the 25 px minimum about the centre.
        w.updateByHandle(3, 500, 0);
        // 187.5 to 212.5 is 25 px centred on 200, the old centre; the height is unchanged.
        assertEquals(new RectF(187.5F, 100, 212.5F, 300), w.cropBounds);

        w = cropWindow(new RectF(50, 50, 950, 950), false);
        // Growth is capped to the image: 80 each side becomes 50.
        w.updateByHandle(5, 80, 0);
        // From 50 to 950, adding 80 on each side would reach -30 and 1030, so each side is held to
        // 50, giving 0 to 1000.
        assertEquals(new RectF(0, 50, 1000, 950), w.cropBounds);
        // A window at the border grows inward: shifted back inside.
        w = cropWindow(new RectF(0, 0, 200, 200), false);
        w.updateByHandle(17, 0, 30);
        // The bottom handle moved 30 grows the window 30 each way, to -30..230. It is then shifted
        // 30 down to lie inside, giving 0..260.
        assertEquals(new RectF(0, 0, 200, 260), w.cropBounds);
    }

    @Test
    public void fixedAspectFromExtrasHoldsWhileResizing() throws Exception {
        // aspectX 2 and aspectY 1 fix the window at twice as wide as it is high.
        Intent intent = new Intent().setData(writeImage(600, 400))
                .putExtra("aspectX", 2).putExtra("aspectY", 1);
        CropImage crop = startCrop(intent);
        // The default 2:1 window is 320 wide and 160 high, centred at left 140 and top (400 - 160)
        // / 2 = 120.
        assertEquals(new Rect(140, 120, 460, 280), window(crop).getCropRect());
        // viewRect height over 160 is the view scale, so this is a 20 image pixel drag. The height
        // grows 20 each way to 200 and the width follows at 400: 140..460 becomes 100..500 and
        // 120..280 becomes 100..300.
        window(crop).updateByHandle(17, 0, window(crop).viewRect.height() * 20 / 160F);
        assertEquals(new RectF(100, 100, 500, 300), window(crop).cropBounds);
        // The minimum height follows the aspect: 25 / 2.
        window(crop).updateByHandle(3, 2000, 0);
        // The left-edge drag of 2000 collapses the window to the minimum width of 25, with the
        // height following the aspect.
        assertEquals(25F, window(crop).cropBounds.width(), 0.01F);
        assertEquals(12.5F, window(crop).cropBounds.height(), 0.01F);
    }
}
