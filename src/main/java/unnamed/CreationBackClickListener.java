/*
 * Routes the creations screen's back button through the activity's own onBackPressed, so the
 * button and hardware back act alike.
 */
package unnamed;

import android.view.View;

import favourite.apps.muslimframes.ViewCreationActivity;

public class CreationBackClickListener
	implements View.OnClickListener
{

	final ViewCreationActivity activity;

	public CreationBackClickListener(ViewCreationActivity creationActivity)
	{
		activity = creationActivity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
