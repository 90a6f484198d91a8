/*
 * Backs a GridView with a JSONArray read live, with no copy. The count is the array length, and
 * each cell is an inflated item_app TextView showing that entry's app_name. Cell backgrounds cycle
 * through the colour array.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import favourite.apps.muslimframes.R;

import org.json.JSONArray;

/**
 * One cell a JSON entry: its app_name on the colour colors[position % colors.length].
 */
public class AppGridAdapter extends BaseAdapter
{

	final Context context;
	final int[] colors;
	final JSONArray apps;

	public AppGridAdapter(Context context, int[] colors, JSONArray apps)
	{
		this.context = context;
		this.colors = colors;
		this.apps = apps;
	}

	@Override
	public int getCount()
	{
		return apps.length();
	}

	@Override
	public Object getItem(int position)
	{
		// opt returns null for a position outside the array instead of throwing.
		return apps.opt(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Reuses a recycled cell when the grid offers one; the cast requires the item_app layout's
		// root to be a TextView.
		TextView cell = (TextView) convertView;
		if (cell == null)
		{
			cell = (TextView) LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
		}
		// optString gives an empty string when an entry lacks app_name.
		cell.setText(apps.optJSONObject(position).optString("app_name"));
		// Example: with 5 colours, position 7 takes colors[2]; an empty colour array makes the
		// modulo throw ArithmeticException.
		cell.setBackgroundColor(colors[position % colors.length]);
		return cell;
	}
}
