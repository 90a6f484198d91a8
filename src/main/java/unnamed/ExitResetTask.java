package unnamed;

import favourite.apps.muslimframes.StartActivity;

/**
 * Clears the first back press, so a press after the delay counts as a first one again.
 */
public class ExitResetTask
	implements Runnable
{

	final StartActivity activity;

	public ExitResetTask(StartActivity startActivity)
	{
		activity = startActivity;
	}

	@Override
	public void run()
	{
		activity.backPressedOnce = false;
	}
}
