/*
 * Click handler on the exit screen that starts Home and finishes the exit screen, so back does not
 * return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import favourite.apps.muslimframes.ExitActivity;
import favourite.apps.muslimframes.Home;

public class ExitToHomeClickListener
	implements View.OnClickListener
{

	final ExitActivity activity;

	public ExitToHomeClickListener(ExitActivity exitActivity)
	{
		activity = exitActivity;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(activity, Home.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
