package unnamed;

import android.os.AsyncTask;

/**
 * Runs the given Runnables in order off the UI thread. onPrepare, onProgress (the count done
 * after each) and onFinish run on the UI thread and do nothing unless a subclass overrides them.
 */
public class TaskCallbackBase extends AsyncTask<Runnable, Integer, Void>
{

	@Override
	protected void onPreExecute()
	{
		onPrepare();
	}

	@Override
	protected Void doInBackground(Runnable... runnables)
	{
		for (int i = 0; i < runnables.length; i++)
		{
			runnables[i].run();
			publishProgress(i + 1);
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values)
	{
		onProgress(values[0]);
	}

	@Override
	protected void onPostExecute(Void result)
	{
		onFinish();
	}

	public void onPrepare()
	{
	}

	public void onProgress(int count)
	{
	}

	public void onFinish()
	{
	}
}
