package unnamed;

import android.view.View;

import favourite.apps.muslimframes.CropImage;

public class CropSaveClickListener
	implements android.view.View.OnClickListener
{

	final CropImage cropImage;

	public CropSaveClickListener(CropImage image)
	{
		cropImage = image;
	}

	@Override
	public void onClick(View view)
	{
		// Any failure while saving just closes the screen; the error is not reported.
		try
		{
			CropImage.saveCrop(cropImage);
		}
		catch (Exception exception)
		{
			cropImage.finish();
		}
	}
}
