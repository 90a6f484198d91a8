package unnamed;

import android.view.View;

import favourite.apps.muslimframes.FinalActivity;

public class FinalSaveClickListener
	implements View.OnClickListener
{

	final FinalActivity activity;

	public FinalSaveClickListener(FinalActivity finalActivity)
	{
		activity = finalActivity;
	}

	@Override
	public void onClick(View view)
	{
		// The file is written in the background; FinalActivityCallback then shows the interstitial.
		// An array, since a lone Runnable would bind to the static AsyncTask.execute(Runnable),
		// which skips the callbacks.
		new FinalActivityCallback(activity).execute(new Runnable[] { new SaveBitmapRunnable(activity) });
	}
}
