/*
 * Shows the short "Image saved" toast; the saving runnable posts it to the UI thread after writing
 * the file.
 */
package unnamed;

import android.widget.Toast;

import favourite.apps.muslimframes.FinalActivity;

public class SavedToastRunnable
	implements Runnable
{

	final FinalActivity activity;

	public SavedToastRunnable(FinalActivity finalActivity)
	{
		activity = finalActivity;
	}

	@Override
	public void run()
	{
		Toast.makeText(activity, "Image saved", Toast.LENGTH_SHORT).show();
	}
}
