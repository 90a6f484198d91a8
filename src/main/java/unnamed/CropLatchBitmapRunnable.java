package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

/**
 * Posted to the UI thread: applies the bitmap to the crop screen, then releases the waiting
 * latch runnable.
 */
public class CropLatchBitmapRunnable
	implements Runnable
{

	final CropLatchRunnable latchRunnable;
	final Bitmap bitmap;
	final CountDownLatch latch;

	public CropLatchBitmapRunnable(CropLatchRunnable runnable, Bitmap bitmap, CountDownLatch latch)
	{
		latchRunnable = runnable;
		this.bitmap = bitmap;
		this.latch = latch;
	}

	@Override
	public void run()
	{
		new CropSetBitmapRunnable(latchRunnable.cropImage, bitmap).run();
		latch.countDown();
	}
}
