/*
 * Feeds the creations grid from the activity's parallel imagePaths and imageNames lists, reading
 * them on every call rather than holding a copy. Each cell is built fresh from its file and shows
 * a scaled-down, bordered picture with the file's name.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import favourite.apps.muslimframes.R;
import favourite.apps.muslimframes.ViewCreationActivity;

public class ImageGridAdapter extends BaseAdapter
{

	final ViewCreationActivity activity;

	public ImageGridAdapter(ViewCreationActivity creationActivity)
	{
		activity = creationActivity;
	}

	@Override
	public int getCount()
	{
		// The count comes from imagePaths alone, so imageNames must hold at least as many entries
		// for getView to index it at the same position.
		return activity.imagePaths.size();
	}

	@Override
	public Object getItem(int position)
	{
		return activity.imagePaths.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new cell is inflated on every call and convertView is never reused.
		View cell = activity.getLayoutInflater().inflate(R.layout.item_creation, parent, false);
		// A quarter-size thumbnail with a white border; a file that does not decode leaves the cell empty.
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With a 5 px border, a 200 x 120 file decodes to 50 x 30 and is shown at 60 x 40, as the
		// gallery test checks.
		options.inSampleSize = 4;
		Bitmap bitmap = BitmapFactory.decodeFile((String) activity.imagePaths.get(position), options);
		// The name is set only when decoding succeeds, so a broken file's cell keeps the layout's
		// own text as well as an empty picture.
		if (bitmap != null)
		{
			((ImageView) cell.findViewById(R.id.iv_thumb)).setImageBitmap(ViewCreationActivity.borderedBitmap(activity, bitmap, 5));
			((TextView) cell.findViewById(R.id.tv_name)).setText((String) activity.imageNames.get(position));
		}
		return cell;
	}
}
