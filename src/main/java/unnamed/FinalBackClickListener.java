/*
 * Click handler that routes a button press on the final screen through onBackPressed, so it acts
 * like the back key.
 */
package unnamed;

import android.view.View;

import favourite.apps.muslimframes.FinalActivity;

public class FinalBackClickListener
	implements View.OnClickListener
{

	final FinalActivity activity;

	public FinalBackClickListener(FinalActivity finalActivity)
	{
		activity = finalActivity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
