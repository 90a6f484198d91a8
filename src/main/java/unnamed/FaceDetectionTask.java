/*
 * Places crop windows on the image, one per detected face or a centred default. run reads the
 * view's matrix, shrinks a copy of the bitmap to at most 256 px wide, finds up to three faces when
 * detection is enabled and posts a FaceCropRunnable built from this task. addFaceCrop and
 * setDefaultCrop build CropWindow objects from the shared imageMatrix, faces and scale, so run
 * must come first; it inverts scale to map copy coordinates back to the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;

import favourite.apps.muslimframes.CropImage;

public class FaceDetectionTask implements Runnable
{

	Matrix imageMatrix;
	/**
	 * Array length also caps how many faces findFaces can report.
	 */
	FaceDetector.Face faces[];
	int faceCount;
	final CropImage cropImage;
	/**
	 * Copy over bitmap size during detection, then its inverse once run has flipped it.
	 */
	float scale;

	public FaceDetectionTask(CropImage image)
	{
		cropImage = image;
		scale = 1.0F;
		faces = new FaceDetector.Face[3];
	}

	final void addFaceCrop(FaceDetector.Face face)
	{
		PointF midPoint = new PointF();
		// Scaled eye distance times two is half the square's side; eye distance 20 with scale 4
		// gives 160, so a 320-unit square around the midpoint.
		int halfSize = (int)(face.eyesDistance() * scale) * 2;
		face.getMidPoint(midPoint);
		midPoint.x *= scale;
		midPoint.y *= scale;
		int centerX = (int)midPoint.x;
		int centerY = (int)midPoint.y;
		CropWindow window = new CropWindow(CropImage.getImageView(cropImage));
		int width = CropImage.getBitmap(cropImage).getWidth();
		int height = CropImage.getBitmap(cropImage).getHeight();
		Rect imageRect = new Rect(0, 0, width, height);
		RectF bounds = new RectF(centerX, centerY, centerX, centerY);
		bounds.inset(-halfSize, -halfSize);
		// An overflowing edge shrinks the square on every side by the overflow, keeping it
		// centred; centre x 100 with half size 160 gives left -60, so the square becomes 200 wide
		// from 0.
		if (bounds.left < 0.0F)
			bounds.inset(-bounds.left, -bounds.left);
		if (bounds.top < 0.0F)
			bounds.inset(-bounds.top, -bounds.top);
		if (bounds.right > imageRect.right)
			bounds.inset(bounds.right - imageRect.right, bounds.right - imageRect.right);
		if (bounds.bottom > imageRect.bottom)
			bounds.inset(bounds.bottom - imageRect.bottom, bounds.bottom - imageRect.bottom);
		window.setup(imageMatrix, imageRect, bounds, CropImage.isCircleCrop(cropImage), CropImage.getAspectX(cropImage) != 0 && CropImage.getAspectY(cropImage) != 0);
		CropImage.getImageView(cropImage).addCropWindow(window);
	}

	final void setDefaultCrop()
	{
		CropWindow window = new CropWindow(CropImage.getImageView(cropImage));
		int width = CropImage.getBitmap(cropImage).getWidth();
		int height = CropImage.getBitmap(cropImage).getHeight();
		Rect imageRect = new Rect(0, 0, width, height);
		// Side is four fifths of the shorter dimension and the aspect sets the other side;
		// 1000x600 at 16:9 gives 480x270 placed at (260,165).
		int side = (4 * Math.min(width, height)) / 5;
		int cropHeight = 0;
		int cropWidth = 0;
		if (CropImage.getAspectX(cropImage) == 0 || CropImage.getAspectY(cropImage) == 0)
		{
			cropHeight = side;
			cropWidth = side;
		} else
		if (CropImage.getAspectX(cropImage) > CropImage.getAspectY(cropImage))
		{
			cropWidth = side;
			cropHeight = CropImage.getAspectY(cropImage) * side / CropImage.getAspectX(cropImage);
		} else
		{
			cropHeight = side;
			cropWidth = CropImage.getAspectX(cropImage) * side / CropImage.getAspectY(cropImage);
		}
		int left = (width - cropWidth) / 2;
		int top = (height - cropHeight) / 2;
		RectF bounds = new RectF(left, top, left + cropWidth, top + cropHeight);
		window.setup(imageMatrix, imageRect, bounds, CropImage.isCircleCrop(cropImage), CropImage.getAspectX(cropImage) != 0 && CropImage.getAspectY(cropImage) != 0);
		// Existing windows are cleared so only the default remains.
		CropImage.getImageView(cropImage).cropWindows.clear();
		CropImage.getImageView(cropImage).addCropWindow(window);
	}

	private Bitmap createScaledBitmap()
	{
		Bitmap bitmap;
		if (CropImage.getBitmap(cropImage) == null)
		{
			bitmap = null;
		} else
		{
			// Images 256 px wide or less keep the current scale.
			if (CropImage.getBitmap(cropImage).getWidth() > 256)
				scale = 256F / CropImage.getBitmap(cropImage).getWidth();
			Matrix matrix = new Matrix();
			matrix.setScale(scale, scale);
			bitmap = Bitmap.createBitmap(CropImage.getBitmap(cropImage), 0, 0, CropImage.getBitmap(cropImage).getWidth(), CropImage.getBitmap(cropImage).getHeight(), matrix, true);
		}
		return bitmap;
	}

	@Override
	public void run()
	{
		imageMatrix = CropImage.getImageView(cropImage).getImageMatrix();
		Bitmap bitmap = createScaledBitmap();
		// e.g. a 1024-wide bitmap gave 0.25, which becomes 4 here.
		scale = 1.0F / scale;
		if (bitmap != null && CropImage.isFaceDetectionEnabled(cropImage))
		{
			// When detection is skipped, faceCount keeps its previous value, zero at first.
			FaceDetector detector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), faces.length);
			faceCount = detector.findFaces(bitmap, faces);
		}
		// createBitmap may return the source itself when nothing is scaled, so only a separate
		// copy is recycled.
		if (bitmap != null && bitmap != CropImage.getBitmap(cropImage))
			bitmap.recycle();
		CropImage.getHandler(cropImage).post(new FaceCropRunnable(this));
	}
}
