package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;

import favourite.apps.muslimframes.R;

/**
 * One crop window. cropBounds is in bitmap coordinates and viewRect is the same area on screen via
 * imageMatrix. Moving and resizing stay within imageLimit.
 */
public class CropWindow {

    public Rect viewRect;
    public RectF cropBounds;
    public boolean cropping;
    public Matrix imageMatrix;
    boolean disabled;
    View view;
    private RectF imageLimit;
    private float aspectRatio;
    private Drawable cropWidthHandle;
    private Drawable cropHeightHandle;
    private Drawable indicatorDrawable;
    private CropMode mode = CropMode.None;
    private boolean fixAspect = false;
    private boolean circle = false;
    private final Paint dimPaint = new Paint();
    private final Paint dimPaintAlt = new Paint();
    private final Paint borderPaint = new Paint();

    public CropWindow(View view1)
    {
        view = view1;
    }

    private void loadDrawables() {
        Resources resources = view.getResources();
        cropWidthHandle = resources.getDrawable(R.drawable.camera_crop_width);
        cropHeightHandle = resources.getDrawable(R.drawable.camera_crop_height);
        indicatorDrawable = resources.getDrawable(R.drawable.indicator_autocrop);
    }

	public boolean getCropping()
	{
		return cropping;
	}

	public void setCropping(boolean flag)
	{
		cropping = flag;
	}

	public void setDisabled(boolean flag)
	{
		disabled = flag;
	}

	/**
	 * Disabled draws nothing. When not cropping it draws only a white border. When cropping it
	 * dims everything outside the window, and in Grow mode it also draws handles.
	 */
	public void draw(Canvas canvas)
	{
		if (!disabled)
		{
			Path path = new Path();
			if (!getCropping())
			{
				// -1 is opaque white as an ARGB int.
				borderPaint.setColor(-1);
				canvas.drawRect(viewRect, borderPaint);
			} else
			{
				Rect rect = new Rect();
				view.getDrawingRect(rect);
				if (circle)
				{
					canvas.save();
					float f = viewRect.width();
					float f1 = viewRect.height();
					path.addCircle((float)viewRect.left + f / 2.0F, (float)viewRect.top + f1 / 2.0F, f / 2.0F, Path.Direction.CW);
					borderPaint.setColor(-1);
					// Clipping out the disk leaves the dim fill on everything except the crop
					// circle.
					canvas.clipPath(path, Region.Op.DIFFERENCE);
					canvas.drawRect(rect, getCropping() ? dimPaint : dimPaintAlt);
					canvas.restore();
				} else
				{
					// Strips above, below, left and right cover the outside. The side strips span
					// only between the top and bottom strips, so corners are dimmed once. Empty
					// strips are skipped.
					Rect rect1 = new Rect(rect.left, rect.top, rect.right, viewRect.top);
					if (rect1.width() > 0 && rect1.height() > 0)
						canvas.drawRect(rect1, getCropping() ? dimPaint : dimPaintAlt);
					Rect rect2 = new Rect(rect.left, viewRect.bottom, rect.right, rect.bottom);
					if (rect2.width() > 0 && rect2.height() > 0)
						canvas.drawRect(rect2, getCropping() ? dimPaint : dimPaintAlt);
					Rect rect3 = new Rect(rect.left, rect1.bottom, viewRect.left, rect2.top);
					if (rect3.width() > 0 && rect3.height() > 0)
						canvas.drawRect(rect3, getCropping() ? dimPaint : dimPaintAlt);
					Rect rect4 = new Rect(viewRect.right, rect1.bottom, rect.right, rect2.top);
					if (rect4.width() > 0 && rect4.height() > 0)
						canvas.drawRect(rect4, getCropping() ? dimPaint : dimPaintAlt);
					path.addRect(new RectF(viewRect), android.graphics.Path.Direction.CW);
					borderPaint.setColor(-1);
				}
				canvas.drawPath(path, borderPaint);
				if (mode == CropMode.Grow)
				{
					if (circle)
					{
						int i1 = indicatorDrawable.getIntrinsicWidth();
						int j1 = indicatorDrawable.getIntrinsicHeight();
						// Places the indicator on the circle at the upper-right diagonal. For
						// example, radius 100 gives an offset of 71.
						int k1 = (int)Math.round(Math.cos(0.78539816339744828D) * ((double)viewRect.width() / 2D));
						int l1 = viewRect.left + viewRect.width() / 2 + k1 - i1 / 2;
						int i2 = viewRect.top + viewRect.height() / 2 - k1 - j1 / 2;
						indicatorDrawable.setBounds(l1, i2, l1 + indicatorDrawable.getIntrinsicWidth(), i2 + indicatorDrawable.getIntrinsicHeight());
						indicatorDrawable.draw(canvas);
					} else
					{
						// Handles are centred on the four edge midpoints, shifted by small fixed
						// pixel offsets.
						int j = viewRect.left + 1;
						int k = 1 + viewRect.right;
						int l = 4 + viewRect.top;
						int i1 = 3 + viewRect.bottom;
						int j1 = cropWidthHandle.getIntrinsicWidth() / 2;
						int k1 = cropWidthHandle.getIntrinsicHeight() / 2;
						int l1 = cropHeightHandle.getIntrinsicHeight() / 2;
						int i2 = cropHeightHandle.getIntrinsicWidth() / 2;
						int j2 = viewRect.left + (viewRect.right - viewRect.left) / 2;
						int k2 = viewRect.top + (viewRect.bottom - viewRect.top) / 2;
						cropWidthHandle.setBounds(j - j1, k2 - k1, j + j1, k2 + k1);
						cropWidthHandle.draw(canvas);
						cropWidthHandle.setBounds(k - j1, k2 - k1, k + j1, k2 + k1);
						cropWidthHandle.draw(canvas);
						cropHeightHandle.setBounds(j2 - i2, l - l1, j2 + i2, l + l1);
						cropHeightHandle.draw(canvas);
						cropHeightHandle.setBounds(j2 - i2, i1 - l1, j2 + i2, i1 + l1);
						cropHeightHandle.draw(canvas);
					}
				}
			}
		}
	}

	public void setMode(CropMode newMode)
	{
		if (newMode != mode)
		{
			mode = newMode;
			view.invalidate();
		}
	}

	// Returns 1 when outside, 32 when inside (move), otherwise edge bits 2/4/8/16
	public int getHitHandle(float f, float f1)
	{
		int i = 32;
		Rect rect = computeViewRect();
		if (circle)
		{
			float f2 = f - rect.centerX();
			float f3 = f1 - rect.centerY();
			int j = (int)Math.sqrt(f2 * f2 + f3 * f3);
			int l = viewRect.width() / 2;
			// Within 20 px of the rim, the larger offset axis picks the edge: top 8, bottom 16,
			// left 2, right 4.
			if (Math.abs(j - l) <= 20F)
				if (Math.abs(f3) > Math.abs(f2))
				{
					if (f3 < 0F)
						i = 8;
					else
						i = 16;
				} else
				if (f2 < 0F)
					i = 2;
				else
					i = 4;
			else
			if (j >= l)
				i = 1;
		} else
		{
			boolean flag1;
			boolean flag2;
			boolean flag3;
			int k;
			// An edge hit needs the touch within 20 px of that edge line and inside the 20 px band
			// along it.
			if (f1 >= (float)rect.top - 20F && f1 < (float)rect.bottom + 20F)
				flag1 = true;
			else
				flag1 = false;
			if (f >= (float)rect.left - 20F && f < (float)rect.right + 20F)
				flag2 = true;
			else
				flag2 = false;
			if (Math.abs((float)rect.left - f) < 20F && flag1)
				flag3 = true;
			else
				flag3 = false;
			// Bit 1 stays set alongside edge bits. For example, the left edge gives 3 and the
			// top-left corner gives 1|2|8 = 11.
			if (flag3)
				k = 3;
			else
				k = 1;
			if (Math.abs((float)rect.right - f) < 20F && flag1)
				k |= 4;
			if (Math.abs((float)rect.top - f1) < 20F && flag2)
				k |= 8;
			if (Math.abs((float)rect.bottom - f1) < 20F && flag2)
				k |= 0x10;
			// Only a touch near no edge and inside the rectangle becomes a move (32); otherwise
			// the result stays 1.
			if (k == 1 && rect.contains((int)f, (int)f1))
				i = 32;
			else
				i = k;
		}
		return i;
	}

	/**
	 * Code 1 is ignored. Screen deltas convert to bitmap units by the bounds-to-view ratio. For
	 * example, 200 px of bounds shown at 400 px turns a 10 px drag into 5.
	 */
	public void updateByHandle(int i, float f, float f1)
	{
		Rect rect = computeViewRect();
		if (i != 1)
		{
			if (i == 32)
			{
				moveBy((cropBounds.width() / (float)rect.width()) * f, (cropBounds.height() / (float)rect.height()) * f1);
			} else
			{
				float f4;
				// Axes with no touched edge are zeroed. Left and top flip the sign so dragging
				// outward still grows the window.
				if ((i & 0x18) == 0)
					f1 = 0.0F;
				if ((i & 6) == 0)
					f = 0.0F;
				float f5;
				if ((i & 2) == 0)
					f5 = 1.0F;
				else
					f5 = -1F;
				f4 = 1.0F;
				if ((i & 8) != 0)
					f4 = -1F;
				resizeBy(f5 * (f * (cropBounds.width() / (float)rect.width())), f4 * (f1 * (cropBounds.height() / (float)rect.height())));
			}
		}
	}

	/**
	 * The offset is applied, then pushed back inside imageLimit. The old and new screen areas plus
	 * 10 px are redrawn.
	 */
	void moveBy(float f, float f1)
	{
		Rect rect = new Rect(viewRect);
		cropBounds.offset(f, f1);
		cropBounds.offset(Math.max(0.0F, imageLimit.left - cropBounds.left), Math.max(0.0F, imageLimit.top - cropBounds.top));
		cropBounds.offset(Math.min(0.0F, imageLimit.right - cropBounds.right), Math.min(0.0F, imageLimit.bottom - cropBounds.bottom));
		viewRect = computeViewRect();
		rect.union(viewRect);
		rect.inset(-10, -10);
		view.invalidate(rect);
	}

	/**
	 * Each side moves by the delta, so size changes by twice the delta. With a fixed aspect, x
	 * drives y. Growth is capped to imageLimit, e.g. limit 1000 and box 900 cap a delta of 80 to
	 * 50. The minimum is 25 px wide, or 25/aspect tall when the aspect is fixed. The window is
	 * then shifted back inside.
	 */
	void resizeBy(float f, float f1)
	{
		float f2;
		f2 = 25F;
		if (fixAspect)
		{
			if (f != 0.0F)
				f1 = f / aspectRatio;
			else
			if (f1 != 0.0F)
				f = f1 * aspectRatio;
		}
		RectF rectf = new RectF(cropBounds);
		if (f > 0.0F && 2.0F * f + rectf.width() > imageLimit.width())
		{
			f = (imageLimit.width() - rectf.width()) / 2.0F;
			if (fixAspect)
				f1 = f / aspectRatio;
		}
		if (f1 > 0.0F && 2.0F * f1 + rectf.height() > imageLimit.height())
		{
			f1 = (imageLimit.height() - rectf.height()) / 2.0F;
			if (fixAspect)
				f = aspectRatio * f1;
		}
		rectf.inset(-f, -f1);
		if (rectf.width() < 25F)
			rectf.inset(-(25F - rectf.width()) / 2.0F, 0.0F);
		if (fixAspect)
			f2 = 25F / aspectRatio;
		if (rectf.height() < f2)
			rectf.inset(0.0F, -(f2 - rectf.height()) / 2.0F);
		if (rectf.left < imageLimit.left)
			rectf.offset(imageLimit.left - rectf.left, 0.0F);
		else
		if (rectf.right > imageLimit.right)
			rectf.offset(-(rectf.right - imageLimit.right), 0.0F);
		if (rectf.top < imageLimit.top)
			rectf.offset(0.0F, imageLimit.top - rectf.top);
		else
		if (rectf.bottom > imageLimit.bottom)
			rectf.offset(0.0F, -(rectf.bottom - imageLimit.bottom));
		cropBounds.set(rectf);
		viewRect = computeViewRect();
		view.invalidate();
	}

	public Rect getCropRect()
	{
		// Casting truncates each edge toward zero rather than rounding.
		return new Rect((int)cropBounds.left, (int)cropBounds.top, (int)cropBounds.right, (int)cropBounds.bottom);
	}

	private Rect computeViewRect()
	{
		RectF rectf = new RectF(cropBounds.left, cropBounds.top, cropBounds.right, cropBounds.bottom);
		imageMatrix.mapRect(rectf);
		return new Rect(Math.round(rectf.left), Math.round(rectf.top), Math.round(rectf.right), Math.round(rectf.bottom));
	}

	public void updateViewRect()
	{
		viewRect = computeViewRect();
	}

	public void setup(Matrix matrix, Rect rect, RectF rectf, boolean flag, boolean flag1)
	{
		// A circle always keeps its aspect fixed.
		if (flag)
			flag1 = true;
		// Copies the matrix, so later changes to the view's matrix do not reach this window until
		// setup runs again.
		imageMatrix = new Matrix(matrix);
		cropBounds = rectf;
		imageLimit = new RectF(rect);
		fixAspect = flag1;
		circle = flag;
		// The ratio comes from the initial bounds, which must have nonzero height.
		aspectRatio = cropBounds.width() / cropBounds.height();
		viewRect = computeViewRect();
		dimPaint.setARGB(125, 50, 50, 50);
		dimPaintAlt.setARGB(125, 50, 50, 50);
		borderPaint.setStrokeWidth(5F);
		borderPaint.setStyle(android.graphics.Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		mode = CropMode.None;
		loadDrawables();
	}
}
