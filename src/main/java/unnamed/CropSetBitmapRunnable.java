/*
 * Runnable that passes a fixed bitmap to CropImage.applyBitmap when run, so the call can be
 * queued, for example through a Handler.
 */
package unnamed;

import android.graphics.Bitmap;

import favourite.apps.muslimframes.CropImage;

public class CropSetBitmapRunnable implements Runnable
{

	final CropImage cropImage;
	final Bitmap bitmap;

	public CropSetBitmapRunnable(CropImage image, Bitmap bitmap)
	{
		cropImage = image;
		this.bitmap = bitmap;
	}

	@Override
	public void run()
	{
		CropImage.applyBitmap(cropImage, bitmap);
	}
}
