/*
 * Click handler that asks Home to open the gallery through openGallery when clicked.
 */
package unnamed;

import android.view.View;

import favourite.apps.muslimframes.Home;

public class HomeButtonClickListener
	implements View.OnClickListener
{

	final Home home;

	public HomeButtonClickListener(Home homeActivity)
	{
		home = homeActivity;
	}

	@Override
	public void onClick(View view)
	{
		home.openGallery();
	}
}
