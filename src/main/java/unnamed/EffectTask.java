/*
 * Shows the progress dialog and runs FilterSettings.apply in the background. It then stores the
 * result in SharedBitmaps.effectBitmap and swaps the editor layout's content for a new
 * PreviewView, before dismissing the dialog.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import favourite.apps.muslimframes.PhotosetActivity;

/**
 * Applies one numbered effect to the editor's photo off the UI thread, then shows the result.
 */
public class EffectTask extends AsyncTask<Void, Void, Bitmap>
{

	final PhotosetActivity activity;
	final int effect;

	public EffectTask(PhotosetActivity photosetActivity, int number)
	{
		activity = photosetActivity;
		effect = number;
	}

	@Override
	protected void onPreExecute()
	{
		activity.progressDialog.show();
	}

	@Override
	protected Bitmap doInBackground(Void... params)
	{
		// Always starts from the original bitmap, so picking effects one after another replaces
		// the previous one instead of stacking.
		return activity.filterSettings.apply(PhotosetActivity.getOriginalBitmap(activity), effect);
	}

	@Override
	protected void onPostExecute(Bitmap result)
	{
		SharedBitmaps.effectBitmap = result;
		// Clears the layout first, so only one preview is ever shown.
		activity.editorLayout.removeAllViews();
		activity.previewView = new PreviewView(activity, result);
		activity.editorLayout.addView(activity.previewView);
		activity.progressDialog.dismiss();
	}
}
