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
	public void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		openStorePage(activity, activity.favouriteApps, i);
	}

	/**
	 * Opens the store page of entry i of apps; the launch screen's grid uses it too.
	 */
	static void openStorePage(Activity activity, JSONArray apps, int i)
	{
		try
		{
			// The click position indexes the JSON array. A missing entry or package_name key is
			// logged and the click does nothing.
			JSONObject jsonobject = apps.getJSONObject(i);
			String s = jsonobject.getString("package_name");
			String s1 = "market://details?id=" + s;
			Uri uri = Uri.parse(s1);
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			intent.addFlags(0x48080000);
			// If no app handles market: links, the web store page opens instead.
			try
			{
				activity.startActivity(intent);
			}
			catch (ActivityNotFoundException activitynotfoundexception)
			{
				Uri uri1 = Uri.parse("http://play.google.com/store/apps/details?id=" + s);
				Intent intent1 = new Intent("android.intent.action.VIEW", uri1);
				activity.startActivity(intent1);
			}
		}
		catch (JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
	}
}
