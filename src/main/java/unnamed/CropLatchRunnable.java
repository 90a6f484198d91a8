/*
 * Background step of the crop screen: it takes the current bitmap, posts a CropLatchBitmapRunnable
 * with a one-count latch to the screen's handler, waits on that latch and then runs
 * runFaceDetection.
 */
package unnamed;

import android.graphics.Bitmap;

import favourite.apps.muslimframes.CropImage;

import java.util.concurrent.CountDownLatch;

public class CropLatchRunnable
	implements Runnable
{

	final CropImage cropImage;

	public CropLatchRunnable(CropImage image)
	{
		cropImage = image;
	}

	@Override
	public void run()
	{
		CountDownLatch latch = new CountDownLatch(1);
		Bitmap bitmap = CropImage.getBitmap(cropImage);
		CropImage.getHandler(cropImage).post(new CropLatchBitmapRunnable(this, bitmap, latch));
		try
		{
			// Blocks until the latch reaches zero, so this must not run on the handler's own
			// thread, or the posted runnable could never run.
			latch.await();
		}
		catch (InterruptedException interruptedexception)
		{
			// An interrupt while waiting is rethrown unchecked, so face detection is not run.
			throw new RuntimeException(interruptedexception);
		}
		cropImage.runFaceDetection.run();
	}
}
