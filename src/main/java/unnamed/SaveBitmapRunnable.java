package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import favourite.apps.muslimframes.FinalActivity;

public class SaveBitmapRunnable
	implements Runnable
{

	final FinalActivity activity;

	public SaveBitmapRunnable(FinalActivity finalActivity)
	{
		activity = finalActivity;
	}

	@Override
	public void run()
	{
		// Writes the capture as a JPEG under a new, time-based name into the folder the gallery reads.
		try
		{
			File folder = new File("/sdcard/2131099699/");
			if (!folder.exists())
				folder.mkdirs();
			File file = new File(folder, "Image-" + System.currentTimeMillis() + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			SharedBitmaps.finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			activity.runOnUiThread(new SavedToastRunnable(activity));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
