package unnamed;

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
	public void onClick(View view1)
	{
		// 0 is RESULT_CANCELED, so the caller receives no crop.
		cropImage.setResult(0);
		cropImage.finish();
	}
}
