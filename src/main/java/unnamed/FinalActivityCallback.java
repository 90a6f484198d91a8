/*
 * Task callback for the final screen that shows the interstitial ad on finish if it has loaded;
 * progress is ignored.
 */
package unnamed;

import favourite.apps.muslimframes.FinalActivity;

public class FinalActivityCallback extends TaskCallbackBase
{

	final FinalActivity activity;

	public FinalActivityCallback(FinalActivity finalActivity)
	{
		activity = finalActivity;
	}

	@Override
	public void onFinish()
	{
		if(FinalActivity.getInterstitialAd(activity).isLoaded())
			FinalActivity.getInterstitialAd(activity).show();
	}

	@Override
	public void onProgress(int i)
	{
	}
}
