/*
 * On a grid tap, records the tapped file's path in the activity's selectedPath and shows that
 * image in a plain dialog.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import favourite.apps.muslimframes.ViewCreationActivity;

public class CreationItemClickListener
	implements AdapterView.OnItemClickListener
{

	final ViewCreationActivity activity;

	public CreationItemClickListener(ViewCreationActivity creationActivity)
	{
		activity = creationActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Shows the tapped file full size in a dialog.
		activity.selectedPath = (String) activity.imagePaths.get(position);
		ImageView imageView = new ImageView(activity);
		// Decodes at full resolution with no sampling; an unreadable file yields null, which
		// leaves the dialog's image view empty.
		imageView.setImageBitmap(BitmapFactory.decodeFile(activity.selectedPath));
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(imageView);
		dialog.show();
	}
}
