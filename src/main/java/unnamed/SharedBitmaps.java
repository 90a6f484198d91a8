package unnamed;

import android.graphics.Bitmap;

/**
 * The bitmaps the screens hand on: the cropped photo, the photo with its effect, and the capture.
 */
public class SharedBitmaps
{

	public static Bitmap defaultBitmap;
	public static Bitmap effectBitmap;
	public static Bitmap finalBitmap;
}
