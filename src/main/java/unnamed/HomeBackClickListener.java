/*
 * Click handler that routes a button press on Home through onBackPressed, like the back key.
 */
package unnamed;

import android.view.View;

import favourite.apps.muslimframes.Home;

public class HomeBackClickListener
	implements View.OnClickListener
{

	final Home home;

	public HomeBackClickListener(Home homeActivity)
	{
		home = homeActivity;
	}

	@Override
	public void onClick(View view)
	{
		home.onBackPressed();
	}
}
