package unnamed;

import android.view.View;
import android.widget.AdapterView;

import favourite.apps.muslimframes.StartActivity;

/**
 * Opens the store page of the tapped app on the launch screen, as the exit screen's grid does.
 */
public class StartItemClickListener
	implements AdapterView.OnItemClickListener
{

	final StartActivity activity;

	public StartItemClickListener(StartActivity startActivity)
	{
		activity = startActivity;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		MarketItemClickListener.openStorePage(activity, activity.favouriteApps, position);
	}
}
