package unnamed;

import favourite.apps.muslimframes.CropImage;

/**
 * Posted to the UI thread after detection: a window per face found, or the default window when
 * none was; the first window becomes the cropping one.
 */
public class FaceCropRunnable
	implements Runnable
{

	final FaceDetectionTask task;

	public FaceCropRunnable(FaceDetectionTask detectionTask)
	{
		task = detectionTask;
	}

	@Override
	public void run()
	{
		CropImageView view = CropImage.getImageView(task.cropImage);
		if (task.faceCount > 0)
		{
			// Windows from an earlier detection (before a rotation) give way to the new ones.
			view.cropWindows.clear();
			for (int i = 0; i < task.faceCount; i++)
				task.addFaceCrop(task.faces[i]);
		} else
		{
			task.setDefaultCrop();
		}
		if (!view.cropWindows.isEmpty())
			view.cropWindows.get(0).setCropping(true);
		view.invalidate();
	}
}
