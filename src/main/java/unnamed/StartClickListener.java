/*
 * Click handler on the launch screen that opens Home with a slide transition, leaving the launch
 * screen running.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import favourite.apps.muslimframes.Home;
import favourite.apps.muslimframes.R;
import favourite.apps.muslimframes.StartActivity;

public class StartClickListener
	implements View.OnClickListener
{

	final StartActivity activity;

	public StartClickListener(StartActivity startActivity)
	{
		activity = startActivity;
	}

	@Override
	public void onClick(View view)
	{
		activity.startActivity(new Intent(activity, Home.class));
		// overridePendingTransition has to come right after startActivity so that it applies to
		// this switch of screens.
		activity.overridePendingTransition(R.anim.left_to_right_enter, R.anim.right_to_left_leave);
	}
}
