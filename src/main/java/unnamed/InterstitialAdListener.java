package unnamed;

import com.google.android.gms.ads.AdListener;

import favourite.apps.muslimframes.StartActivity;

/**
 * Hears the launch screen's interstitial close, and then finishes the launch screen.
 */
public class InterstitialAdListener extends AdListener
{

	final StartActivity activity;

	public InterstitialAdListener(StartActivity startActivity)
	{
		activity = startActivity;
	}

	@Override
	public void onAdClosed()
	{
		activity.finish();
	}
}
