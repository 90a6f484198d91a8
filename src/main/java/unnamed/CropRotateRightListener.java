/*
 * Click handler that turns the crop screen's bitmap a quarter turn clockwise, shows the result and
 * reruns runFaceDetection on it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import favourite.apps.muslimframes.CropImage;

public class CropRotateRightListener
	implements View.OnClickListener
{

	final CropImage cropImage;

	public CropRotateRightListener(CropImage image)
	{
		cropImage = image;
	}

	@Override
	public void onClick(View view)
	{
		Matrix matrix = new Matrix();
		// +90 degrees turns the image clockwise; width and height swap, so a 400x300 bitmap
		// becomes 300x400.
		matrix.postRotate(90F);
		Bitmap bitmap = Bitmap.createBitmap(CropImage.getBitmap(cropImage), 0, 0, CropImage.getBitmap(cropImage).getWidth(), CropImage.getBitmap(cropImage).getHeight(), matrix, true);
		CropImage.setBitmap(cropImage, bitmap);
		CropImage.getImageView(cropImage).setImageBitmap(CropImage.getBitmap(cropImage));
		// Crop windows were laid out in the old bitmap's coordinates, so the detection step runs
		// again on the new one.
		cropImage.runFaceDetection.run();
	}
}
