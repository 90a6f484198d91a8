/*
 * Click handler on Home that opens ViewCreationActivity with a left-to-right slide animation; Home
 * stays open underneath.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import favourite.apps.muslimframes.Home;
import favourite.apps.muslimframes.R;
import favourite.apps.muslimframes.ViewCreationActivity;

public class HomeCreateClickListener
	implements View.OnClickListener
{

	final Home home;

	public HomeCreateClickListener(Home homeActivity)
	{
		home = homeActivity;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(home.getApplicationContext(), ViewCreationActivity.class);
		home.startActivity(intent);
		// Must follow startActivity to apply to that transition.
		home.overridePendingTransition(R.anim.left_to_right_enter, R.anim.right_to_left_leave);
	}
}
