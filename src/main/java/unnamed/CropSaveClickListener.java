package unnamed;

import android.view.View;
import android.widget.Toast;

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
		// A failure while saving is logged and reported, then the screen closes.
		try
		{
			CropImage.saveCrop(cropImage);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			Toast.makeText(cropImage, "Something wrong! Try again!", Toast.LENGTH_SHORT).show();
			cropImage.finish();
		}
	}
}
