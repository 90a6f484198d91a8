/*
 * Opens the store page of the app the user taps in the exit screen's list. The tapped position
 * indexes the JSON array of apps, whose package_name builds a market: link; if no app handles that
 * scheme, the same page opens as a web link.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import favourite.apps.muslimframes.ExitActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketItemClickListener
	implements AdapterView.OnItemClickListener
{

	final ExitActivity activity;

	public MarketItemClickListener(ExitActivity exitActivity)
	{
		activity = exitActivity;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// The adapter position is used directly as the array index, so list order must match array
		// order.
		openStorePage(activity, activity.favouriteApps, position);
	}

	/**
	 * Opens the store page of the entry at position in apps; the launch screen's grid uses it too.
	 */
	static void openStorePage(Activity activity, JSONArray apps, int position)
	{
		try
		{
			// An out-of-range position or a missing package_name throws JSONException, which is
			// printed below and nothing opens.
			JSONObject jsonobject = apps.getJSONObject(position);
			String packageName = jsonobject.getString("package_name");
			String marketLink = "market://details?id=" + packageName;
			Uri uri = Uri.parse(marketLink);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// NO_HISTORY keeps the store screen off the back stack; MULTIPLE_TASK with
			// NEW_DOCUMENT opens it in its own task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			try
			{
				activity.startActivity(intent);
			}
			catch (ActivityNotFoundException activitynotfoundexception)
			{
				// Fallback when nothing on the device handles market: links.
				Uri webUri = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
				Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
				activity.startActivity(webIntent);
			}
		}
		catch (JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
	}
}
