package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;

import favourite.apps.muslimframes.CropImage;

/**
 * Finds faces on a copy at most 256 px wide, then posts the window-building step to the handler.
 */
public class FaceDetectionTask implements Runnable
{

	Matrix imageMatrix;
	FaceDetector.Face faces[];
	int faceCount;
	final CropImage cropImage;
	float scale;

	public FaceDetectionTask(CropImage image)
	{
		cropImage = image;
		scale = 1.0F;
		// Array length 3 caps how many faces findFaces can report.
		faces = new FaceDetector.Face[3];
	}

	final void addFaceCrop(FaceDetector.Face face)
	{
		PointF pointf = new PointF();
		// Half-size is twice the eye distance in full-bitmap pixels. For example, eyes 20 px apart
		// at scale 4 give 160, a 320 px square.
		int i = (int)((float)face.eyesDistance() * scale) * 2;
		face.getMidPoint(pointf);
		pointf.x *= scale;
		pointf.y *= scale;
		int j = (int)pointf.x;
		int k = (int)pointf.y;
		CropWindow cropwindow = new CropWindow(CropImage.getImageView(cropImage));
		int l = CropImage.getBitmap(cropImage).getWidth();
		int i1 = CropImage.getBitmap(cropImage).getHeight();
		Rect rect = new Rect(0, 0, l, i1);
		RectF rectf = new RectF(j, k, j, k);
		rectf.inset(-i, -i);
		// Each clamp shrinks the square evenly on all sides rather than shifting it, so it stays
		// square and centred. For example, left at -30 shrinks every side by 30.
		if (rectf.left < 0.0F)
			rectf.inset(-rectf.left, -rectf.left);
		if (rectf.top < 0.0F)
			rectf.inset(-rectf.top, -rectf.top);
		if (rectf.right > (float)rect.right)
			rectf.inset(rectf.right - (float)rect.right, rectf.right - (float)rect.right);
		if (rectf.bottom > (float)rect.bottom)
			rectf.inset(rectf.bottom - (float)rect.bottom, rectf.bottom - (float)rect.bottom);
		cropwindow.setup(imageMatrix, rect, rectf, CropImage.isCircleCrop(cropImage), CropImage.getAspectX(cropImage) != 0 && CropImage.getAspectY(cropImage) != 0);
		CropImage.getImageView(cropImage).addCropWindow(cropwindow);
	}

	final void setDefaultCrop()
	{
		CropWindow cropwindow = new CropWindow(CropImage.getImageView(cropImage));
		int i = CropImage.getBitmap(cropImage).getWidth();
		int j = CropImage.getBitmap(cropImage).getHeight();
		Rect rect = new Rect(0, 0, i, j);
		// Default window is four fifths of the shorter side, centred. For example, 1000x600 gives
		// 480; with a 16:9 aspect that is 480 wide and 270 tall. A zero aspect gives a square.
		int k = (4 * Math.min(i, j)) / 5;
		int i1 = 0;
		int j1 = 0;
		if (CropImage.getAspectX(cropImage) == 0 || CropImage.getAspectY(cropImage) == 0)
		{
			i1 = k;
			j1 = k;
		} else
		if (CropImage.getAspectX(cropImage) > CropImage.getAspectY(cropImage))
		{
			j1 = k;
			i1 = CropImage.getAspectY(cropImage) * k / CropImage.getAspectX(cropImage);
		} else
		{
			i1 = k;
			j1 = CropImage.getAspectX(cropImage) * k / CropImage.getAspectY(cropImage);
		}
		int k1 = (i - j1) / 2;
		int l1 = (j - i1) / 2;
		RectF rectf = new RectF(k1, l1, k1 + j1, l1 + i1);
		cropwindow.setup(imageMatrix, rect, rectf, CropImage.isCircleCrop(cropImage), CropImage.getAspectX(cropImage) != 0 && CropImage.getAspectY(cropImage) != 0);
		// Clears existing windows so only the default remains.
		CropImage.getImageView(cropImage).cropWindows.clear();
		CropImage.getImageView(cropImage).addCropWindow(cropwindow);
	}

	private Bitmap createScaledBitmap()
	{
		Bitmap bitmap;
		if (CropImage.getBitmap(cropImage) == null)
		{
			bitmap = null;
		} else
		{
			// Only bitmaps wider than 256 px shrink, e.g. 1024 wide gives scale 0.25. Otherwise
			// scale stays 1.
			if (CropImage.getBitmap(cropImage).getWidth() > 256)
				scale = 256F / (float)CropImage.getBitmap(cropImage).getWidth();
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
		FaceDetector.Face aface[] = faces;
		Bitmap bitmap = createScaledBitmap();
		// Inverted so face coordinates map from the copy back to the full bitmap, e.g. 0.25
		// becomes 4.
		scale = 1.0F / scale;
		if (bitmap != null && CropImage.isFaceDetectionEnabled(cropImage))
		{
			FaceDetector facedetector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), aface.length);
			faceCount = facedetector.findFaces(bitmap, aface);
		}
		// createBitmap may return the source itself, which must not be recycled.
		if (bitmap != null && bitmap != CropImage.getBitmap(cropImage))
			bitmap.recycle();
		// Posted even when detection was skipped, with faceCount unchanged.
		CropImage.getHandler(cropImage).post(new FaceCropRunnable(this));
	}
}
