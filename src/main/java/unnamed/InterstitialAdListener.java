package unnamed;

import favourite.apps.muslimframes.StartActivity;

/**
 * Hears the launch screen's interstitial close, and then finishes the launch screen.
 */
public class InterstitialAdListener
{

	final StartActivity activity;

	public InterstitialAdListener(StartActivity startActivity)
	{
		activity = startActivity;
	}

	public void onAdClosed()
	{
		activity.finish();
	}
}
