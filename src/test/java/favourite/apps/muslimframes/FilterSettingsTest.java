/*
 * Checks FilterSettings.apply on tiny bitmaps built from literal pixels and compares the returned
 * pixels exactly. Each test passes an effect by its number and pins one rule: the black threshold,
 * a colour tint, emboss weights and edges, contrast clamping, and the fall-through for an
 * unhandled number.
 */
package favourite.apps.muslimframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.FilterSettings;

@RunWith(RobolectricTestRunner.class)
public class FilterSettingsTest {

    /**
     * The height is pixels.length / width, so the pixel count must be a multiple of width; the
     * pixels fill rows from the top.
     */
    private static Bitmap bitmap(int width, int... pixels) {
        Bitmap bitmap = Bitmap.createBitmap(width, pixels.length / width, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, pixels.length / width);
        return bitmap;
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static int[] apply(int effect, int width, int... pixels) {
        return pixels(new FilterSettings().apply(bitmap(width, pixels), effect));
    }

    @Test
    public void blackSplitsOnTheMeanAt128AndKeepsAlphaAndTheInput() {
        // The means (127 + 127 + 128) / 3 = 127.3 and 128 fall on either side of the threshold.
        // The third pixel is half-transparent white, whose alpha must survive.
        Bitmap input = bitmap(3, Color.rgb(127, 127, 128), Color.rgb(128, 128, 128), 0x80FFFFFF);
        int[] before = pixels(input);
        int[] result = pixels(new FilterSettings().apply(input, 1));
        assertArrayEquals(new int[] {Color.BLACK, Color.WHITE, 0x80FFFFFF}, result);
        // Comparing the input afterwards shows that apply returns a new bitmap and leaves the one
        // passed in as it was.
        assertArrayEquals(before, pixels(input));
    }

    @Test
    public void colourRedHalvesGreenAndBlue() {
        assertArrayEquals(new int[] {Color.rgb(200, 50, 20)}, apply(6, 1, Color.rgb(200, 100, 40)));
    }

    @Test
    public void embossWeighsTheNeighboursAndCopiesTheEdges() {
        int edge = Color.rgb(10, 20, 30);
        // For the centre pixel, red is 160 - 40 + 127 = 247, green 160 - 80 + 127 = 207 and blue
        // 160 - 120 + 127 = 167.
        int[] result = apply(12, 3, edge, edge, edge, edge, Color.rgb(40, 40, 40), edge, edge, edge, edge);
        // 4 x 40 - 4 x edge + 127 in each channel; the eight edge pixels stay as they were.
        assertArrayEquals(new int[] {edge, edge, edge, edge, Color.rgb(247, 207, 167), edge, edge, edge, edge}, result);
    }

    @Test
    public void contrastClampsChannelsTo0And255() {
        // Effect 11 is expected to leave 0 at 0 and 128 at 128, and to bring 250 out at 255, the
        // top of the range.
        assertEquals(Color.rgb(0, 128, 255), apply(11, 1, Color.rgb(0, 128, 250))[0]);
    }

    @Test
    public void unknownNumberGivesThePhotoUnchanged() {
        // Number 3 is one that apply does not handle, so the pixel comes back unchanged.
        assertArrayEquals(new int[] {Color.rgb(200, 100, 40)}, apply(3, 1, Color.rgb(200, 100, 40)));
    }
}
