/*
 * Holds a single bitmap fixed at construction and paints it again on every onDraw pass,
 * recomputing the target rectangle from the current view size each time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws its bitmap scaled to fit the view and centred; draws nothing without a bitmap.
 */
public class PreviewView extends View
{

	final Bitmap bitmap;

	public PreviewView(Context context, Bitmap previewBitmap)
	{
		super(context);
		bitmap = previewBitmap;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (bitmap == null)
			return;
		// Taking the smaller ratio makes the bitmap fit both ways: a 200 x 100 bitmap in a 400 x
		// 400 view gets scale 2 and is drawn 400 x 200 with top 100.
		float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
		float width = bitmap.getWidth() * scale;
		float height = bitmap.getHeight() * scale;
		float left = (getWidth() - width) / 2;
		float top = (getHeight() - height) / 2;
		canvas.drawBitmap(bitmap, null, new RectF(left, top, left + width, top + height), null);
	}
}
