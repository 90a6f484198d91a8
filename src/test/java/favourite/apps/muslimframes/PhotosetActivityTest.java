/*
 * Drives the editor with a flat 40 x 30 photo put in SharedBitmaps.defaultBitmap before the screen
 * is built. Taps go through click, which idles the main looper so that posted work finishes. The
 * effect test also waits for a background job to replace effectBitmap. Results are read by drawing
 * the capture area into a bitmap and sampling its middle pixel, or by comparing with drawables
 * decoded from resources. A small per-channel tolerance is allowed where colours are blended.
 */
package favourite.apps.muslimframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SharedBitmaps;

@RunWith(RobolectricTestRunner.class)
public class PhotosetActivityTest {

    /**
     * A single flat colour makes the sampled pixels independent of exactly where the photo lands.
     */
    private static final int PHOTO = Color.rgb(200, 100, 40);
    private Bitmap photo;
    private PhotosetActivity activity;

    @Before
    public void setUp() {
        photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        // The photo must be in the static field before setup builds the activity.
        SharedBitmaps.defaultBitmap = photo;
        activity = Robolectric.buildActivity(PhotosetActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour the preview shows at the middle of the captured area. */
    private int shown() {
        View rel = activity.findViewById(R.id.rel);
        Bitmap shot = Bitmap.createBitmap(rel.getWidth(), rel.getHeight(), Bitmap.Config.ARGB_8888);
        rel.draw(new Canvas(shot));
        // Drawing rel into a new bitmap of its laid-out size captures everything layered there,
        // the frame included.
        return shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
    }

    private int drawableColour(int drawable) {
        // Pixel (0, 0) serves as a fingerprint of a drawable, compared with a copy decoded the
        // same way.
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(0, 0);
    }

    private static void assertColour(int expected, int actual, int tolerance) {
        // Each colour channel may differ by up to the tolerance, and alpha is not compared; the
        // actual colour in hex is the failure message.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance);
    }

    private void applyInvert() {
        click(R.id.iv_effect);
        click(R.id.effect_invert);
        long end = SystemClock.uptimeMillis() + 10000;
        // Until the background job is done, effectBitmap is still the original photo object. The
        // loop yields and idles the looper for at most ten seconds of uptime.
        while (SharedBitmaps.effectBitmap == photo && SystemClock.uptimeMillis() < end) {
            Thread.yield();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void frameTapSwapsTheFrame() {
        ImageView frame = activity.findViewById(R.id.img_frame);
        assertEquals(drawableColour(R.drawable.frame1), ((BitmapDrawable) frame.getDrawable()).getBitmap().getPixel(0, 0));
        click(R.id.f7);
        assertEquals(drawableColour(R.drawable.frame7), ((BitmapDrawable) frame.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void effectTapShowsTheProcessedPhoto() {
        applyInvert();
        // Invert gives 255 minus each channel of 200, 100, 40, which is 55, 155, 215.
        int inverted = Color.rgb(55, 155, 215);
        assertEquals(inverted, SharedBitmaps.effectBitmap.getPixel(5, 5));
        // The source photo itself is left unchanged.
        assertEquals(PHOTO, photo.getPixel(5, 5));
        assertEquals(inverted, shown());
        // The progress dialog shown during processing is gone by the end.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void noEffectResetsToThePhoto() {
        applyInvert();
        click(R.id.no_effect);
        // No effect puts back the very same photo object, not a copy.
        assertSame(photo, SharedBitmaps.effectBitmap);
        assertEquals(PHOTO, shown());
    }

    @Test
    public void overlayTapShowsThePhotoBlendedWithTheOverlay() {
        click(R.id.iv_bokeh);
        click(R.id.imgOverlay3);
        int overlay = drawableColour(R.drawable.overlay3);
        // The expected blend per channel is (photo * 205 + overlay * 50) / 255, compared within 2.
        int blended = Color.rgb((Color.red(PHOTO) * 205 + Color.red(overlay) * 50) / 255,
                (Color.green(PHOTO) * 205 + Color.green(overlay) * 50) / 255,
                (Color.blue(PHOTO) * 205 + Color.blue(overlay) * 50) / 255);
        assertColour(blended, shown(), 2);
    }

    @Test
    public void panelButtonsShowOnePanelAndHideTheOthers() {
        int[] buttons = {R.id.iv_effect, R.id.iv_bokeh, R.id.iv_frame};
        int[] panels = {R.id.rel_effects, R.id.rel_bokeh, R.id.rel_frame};
        for (int b = 0; b < buttons.length; b++) {
            click(buttons[b]);
            for (int p = 0; p < panels.length; p++) {
                // Each button leaves only its own panel VISIBLE and sets the other two to GONE.
                assertEquals(p == b ? View.VISIBLE : View.GONE, activity.findViewById(panels[p]).getVisibility());
            }
        }
    }

    @Test
    public void nextCapturesTheComposedPictureAndOpensFinal() {
        View saving = activity.findViewById(R.id.rel_saving);
        click(R.id.iv_next);
        Bitmap capture = SharedBitmaps.finalBitmap;
        // The capture has rel_saving's size. Its corner should match the default frame1 and its
        // centre the photo, within 8 per channel.
        assertEquals(saving.getWidth(), capture.getWidth());
        assertEquals(saving.getHeight(), capture.getHeight());
        assertColour(drawableColour(R.drawable.frame1), capture.getPixel(0, 0), 8);
        assertColour(PHOTO, capture.getPixel(capture.getWidth() / 2, capture.getHeight() / 2), 8);
        // Next then opens the final screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backOpensHome() {
        // Back opens Home and finishes the editor.
        click(R.id.iv_back);
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
