/*
 * Click handler for the crop screen's cancel control; it sets the cancelled result code before
 * finish, so that result is the one returned when the screen closes.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import favourite.apps.muslimframes.CropImage;

public class CropCancelClickListener implements View.OnClickListener
{

	final CropImage cropImage;

	public CropCancelClickListener(CropImage image)
	{
		cropImage = image;
	}

	@Override
	public void onClick(View view)
	{
		// The caller receives no crop.
		cropImage.setResult(Activity.RESULT_CANCELED);
		cropImage.finish();
	}
}
