/*
 * Forwards a click on the view it is attached to into the photoset screen's own back handling, so
 * that view behaves like the back key.
 */
package unnamed;

import android.view.View;

import favourite.apps.muslimframes.PhotosetActivity;

public class BackClickListener
	implements View.OnClickListener
{

	final PhotosetActivity activity;

	public BackClickListener(PhotosetActivity photosetActivity)
	{
		activity = photosetActivity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
