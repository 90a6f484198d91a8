/*
 * Interactive crop rectangle drawn over an image view. The rectangle lives in bitmap coordinates
 * in cropBounds, and imageMatrix maps it to the view pixels kept in viewRect; setup must run
 * first, since it fills both, the limits and the drawables. Touch code asks getHitHandle which
 * part a point hits, then passes that code and a drag distance to updateByHandle, which converts
 * view pixels into bitmap units and calls moveBy or resizeBy; both keep the box inside imageLimit
 * and repaint. draw dims everything outside the box or circle and adds handles in Grow mode.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;

import favourite.apps.muslimframes.R;

public class CropWindow {

    /**
     * Crop box in view pixels, rounded from cropBounds through imageMatrix; recomputed after
     * setup, each move and each resize.
     */
    public Rect viewRect;
    /**
     * Crop box in bitmap coordinates; setup stores the caller's RectF itself, so moves and resizes
     * change that object too.
     */
    public RectF cropBounds;
    public boolean cropping;
    /**
     * Copy of the matrix given to setup; it maps bitmap coordinates to view pixels.
     */
    public Matrix imageMatrix;
    /**
     * When true, draw paints nothing.
     */
    boolean disabled;
    View view;
    /**
     * Bitmap bounds that moves and resizes keep cropBounds inside.
     */
    private RectF imageLimit;
    /**
     * Width over height of the bounds given to setup, e.g. 300x200 gives 1.5; only used when
     * fixAspect is set.
     */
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

    public CropWindow(View view)
    {
        this.view = view;
    }

    /**
     * Only setup calls this, so the handle drawables exist before draw reaches Grow mode.
     */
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

	public void setCropping(boolean cropping)
	{
		this.cropping = cropping;
	}

	public void setDisabled(boolean disabled)
	{
		this.disabled = disabled;
	}

	public void draw(Canvas canvas)
	{
		if (!disabled)
		{
			Path path = new Path();
			// Outside crop mode only the outline is drawn, with no dimming or handles.
			if (!getCropping())
			{
				borderPaint.setColor(Color.WHITE);
				canvas.drawRect(viewRect, borderPaint);
			} else
			{
				Rect drawingRect = new Rect();
				view.getDrawingRect(drawingRect);
				// Clipping out the circle and filling the whole view dims only what lies outside
				// it; save and restore drop the clip before the border is drawn.
				if (circle)
				{
					canvas.save();
					float width = viewRect.width();
					float height = viewRect.height();
					path.addCircle(viewRect.left + width / 2.0F, viewRect.top + height / 2.0F, width / 2.0F, Path.Direction.CW);
					borderPaint.setColor(Color.WHITE);
					canvas.clipPath(path, Region.Op.DIFFERENCE);
					canvas.drawRect(drawingRect, getCropping() ? dimPaint : dimPaintAlt);
					canvas.restore();
				} else
				{
					// The rectangular case dims four strips instead: full-width ones above and
					// below, then side strips between them; empty strips, e.g. when the box
					// touches the view edge, are skipped.
					Rect topStrip = new Rect(drawingRect.left, drawingRect.top, drawingRect.right, viewRect.top);
					if (topStrip.width() > 0 && topStrip.height() > 0)
						canvas.drawRect(topStrip, getCropping() ? dimPaint : dimPaintAlt);
					Rect bottomStrip = new Rect(drawingRect.left, viewRect.bottom, drawingRect.right, drawingRect.bottom);
					if (bottomStrip.width() > 0 && bottomStrip.height() > 0)
						canvas.drawRect(bottomStrip, getCropping() ? dimPaint : dimPaintAlt);
					Rect leftStrip = new Rect(drawingRect.left, topStrip.bottom, viewRect.left, bottomStrip.top);
					if (leftStrip.width() > 0 && leftStrip.height() > 0)
						canvas.drawRect(leftStrip, getCropping() ? dimPaint : dimPaintAlt);
					Rect rightStrip = new Rect(viewRect.right, topStrip.bottom, drawingRect.right, bottomStrip.top);
					if (rightStrip.width() > 0 && rightStrip.height() > 0)
						canvas.drawRect(rightStrip, getCropping() ? dimPaint : dimPaintAlt);
					path.addRect(new RectF(viewRect), Path.Direction.CW);
					borderPaint.setColor(Color.WHITE);
				}
				canvas.drawPath(path, borderPaint);
				if (mode == CropMode.Grow)
				{
					if (circle)
					{
						int indicatorWidth = indicatorDrawable.getIntrinsicWidth();
						int indicatorHeight = indicatorDrawable.getIntrinsicHeight();
						// cos 45 degrees times the radius is the offset of the circle's
						// upper-right diagonal point, e.g. width 200 gives radius 100 and offset
						// 71, so the indicator is centred 71 px right of and above the centre.
						int offset = (int)Math.round(Math.cos(Math.PI / 4) * (viewRect.width() / 2D));
						int indicatorLeft = viewRect.left + viewRect.width() / 2 + offset - indicatorWidth / 2;
						int indicatorTop = viewRect.top + viewRect.height() / 2 - offset - indicatorHeight / 2;
						indicatorDrawable.setBounds(indicatorLeft, indicatorTop, indicatorLeft + indicatorDrawable.getIntrinsicWidth(), indicatorTop + indicatorDrawable.getIntrinsicHeight());
						indicatorDrawable.draw(canvas);
					} else
					{
						int left = viewRect.left + 1;
						int right = 1 + viewRect.right;
						int top = 4 + viewRect.top;
						int bottom = 3 + viewRect.bottom;
						// Width handles sit centred on the left and right edges at mid height,
						// height handles on the top and bottom edges at mid width.
						int widthHandleHalfWidth = cropWidthHandle.getIntrinsicWidth() / 2;
						int widthHandleHalfHeight = cropWidthHandle.getIntrinsicHeight() / 2;
						int heightHandleHalfHeight = cropHeightHandle.getIntrinsicHeight() / 2;
						int heightHandleHalfWidth = cropHeightHandle.getIntrinsicWidth() / 2;
						int centerX = viewRect.left + (viewRect.right - viewRect.left) / 2;
						int centerY = viewRect.top + (viewRect.bottom - viewRect.top) / 2;
						cropWidthHandle.setBounds(left - widthHandleHalfWidth, centerY - widthHandleHalfHeight, left + widthHandleHalfWidth, centerY + widthHandleHalfHeight);
						cropWidthHandle.draw(canvas);
						cropWidthHandle.setBounds(right - widthHandleHalfWidth, centerY - widthHandleHalfHeight, right + widthHandleHalfWidth, centerY + widthHandleHalfHeight);
						cropWidthHandle.draw(canvas);
						cropHeightHandle.setBounds(centerX - heightHandleHalfWidth, top - heightHandleHalfHeight, centerX + heightHandleHalfWidth, top + heightHandleHalfHeight);
						cropHeightHandle.draw(canvas);
						cropHeightHandle.setBounds(centerX - heightHandleHalfWidth, bottom - heightHandleHalfHeight, centerX + heightHandleHalfWidth, bottom + heightHandleHalfHeight);
						cropHeightHandle.draw(canvas);
					}
				}
			}
		}
	}

	/**
	 * Repaints only on a real change, so calls with the current mode cause no redraw.
	 */
	public void setMode(CropMode newMode)
	{
		if (newMode != mode)
		{
			mode = newMode;
			view.invalidate();
		}
	}

	// Returns 1 when outside, 32 when inside (move), otherwise edge bits 2/4/8/16
	public int getHitHandle(float x, float y)
	{
		int hit = 32;
		Rect rect = computeViewRect();
		// On a circle, a point within 20 px of the ring is an edge grab whose code follows the
		// larger of dx and dy: up 8, down 16, left 2, right 4; farther out gives 1, farther in 32.
		if (circle)
		{
			float dx = x - rect.centerX();
			float dy = y - rect.centerY();
			int distance = (int)Math.sqrt(dx * dx + dy * dy);
			int radius = viewRect.width() / 2;
			if (Math.abs(distance - radius) <= 20F)
				if (Math.abs(dy) > Math.abs(dx))
				{
					if (dy < 0F)
						hit = 8;
					else
						hit = 16;
				} else
				if (dx < 0F)
					hit = 2;
				else
					hit = 4;
			else
			if (distance >= radius)
				hit = 1;
		} else
		{
			boolean inRows;
			boolean inColumns;
			boolean nearLeft;
			int edges;
			if (y >= rect.top - 20F && y < rect.bottom + 20F)
				inRows = true;
			else
				inRows = false;
			if (x >= rect.left - 20F && x < rect.right + 20F)
				inColumns = true;
			else
				inColumns = false;
			if (Math.abs(rect.left - x) < 20F && inRows)
				nearLeft = true;
			else
				nearLeft = false;
			// In a rectangle, edges starts at 1 and gains 2, 4, 8 or 16 for each edge within 20
			// px, so bit 1 stays set on edge hits; for rect (100,100,300,300), point (105,200)
			// gives 3, (105,105) gives 11, (200,200) gives 32 and (50,200) gives 1.
			if (nearLeft)
				edges = 3;
			else
				edges = 1;
			if (Math.abs(rect.right - x) < 20F && inRows)
				edges |= 4;
			if (Math.abs(rect.top - y) < 20F && inColumns)
				edges |= 8;
			if (Math.abs(rect.bottom - y) < 20F && inColumns)
				edges |= 0x10;
			if (edges == 1 && rect.contains((int)x, (int)y))
				hit = 32;
			else
				hit = edges;
		}
		return hit;
	}

	/**
	 * Code 1 is ignored. Drags arrive in view pixels and are scaled by box size over view size
	 * into bitmap units, e.g. a 400-unit box shown 200 px wide turns a 10 px drag into 20.
	 */
	public void updateByHandle(int handle, float dx, float dy)
	{
		Rect rect = computeViewRect();
		if (handle != 1)
		{
			if (handle == 32)
			{
				moveBy((cropBounds.width() / rect.width()) * dx, (cropBounds.height() / rect.height()) * dy);
			} else
			{
				float ySign;
				// Axes whose edges were not grabbed drop their part of the drag, so a side handle
				// resizes along one axis only.
				if ((handle & 0x18) == 0)
					dy = 0.0F;
				if ((handle & 6) == 0)
					dx = 0.0F;
				float xSign;
				// Left and top drags are negated, because moving those edges toward smaller
				// coordinates enlarges the box.
				if ((handle & 2) == 0)
					xSign = 1.0F;
				else
					xSign = -1F;
				ySign = 1.0F;
				if ((handle & 8) != 0)
					ySign = -1F;
				resizeBy(xSign * (dx * (cropBounds.width() / rect.width())), ySign * (dy * (cropBounds.height() / rect.height())));
			}
		}
	}

	/**
	 * After the shift each axis is pushed back inside imageLimit; e.g. limit 0..1000, box
	 * 900..1000 and dx 50 give 950..1050, which is pulled back to 900..1000.
	 */
	void moveBy(float dx, float dy)
	{
		// The old view box is kept so the repaint covers both where the box was and where it is
		// now.
		Rect dirtyRect = new Rect(viewRect);
		cropBounds.offset(dx, dy);
		cropBounds.offset(Math.max(0.0F, imageLimit.left - cropBounds.left), Math.max(0.0F, imageLimit.top - cropBounds.top));
		cropBounds.offset(Math.min(0.0F, imageLimit.right - cropBounds.right), Math.min(0.0F, imageLimit.bottom - cropBounds.bottom));
		viewRect = computeViewRect();
		dirtyRect.union(viewRect);
		// Widens the repaint area by 10 px on each side so that drawing at the edge is covered.
		dirtyRect.inset(-10, -10);
		view.invalidate(dirtyRect);
	}

	/**
	 * dx and dy are added to each side, so the box grows by twice each around its centre; a width
	 * under 25 bitmap units is widened back to 25.
	 */
	void resizeBy(float dx, float dy)
	{
		float minHeight = 25F;
		// With a fixed aspect, a nonzero dx sets dy, and dy only counts when dx is zero.
		if (fixAspect)
		{
			if (dx != 0.0F)
				dy = dx / aspectRatio;
			else
			if (dy != 0.0F)
				dx = dy * aspectRatio;
		}
		RectF newBounds = new RectF(cropBounds);
		// Growth is capped at the limit's size; e.g. limit 1000, width 900 and dx 80 would give
		// 1060, so dx becomes 50 and the width exactly 1000.
		if (dx > 0.0F && 2.0F * dx + newBounds.width() > imageLimit.width())
		{
			dx = (imageLimit.width() - newBounds.width()) / 2.0F;
			if (fixAspect)
				dy = dx / aspectRatio;
		}
		if (dy > 0.0F && 2.0F * dy + newBounds.height() > imageLimit.height())
		{
			dy = (imageLimit.height() - newBounds.height()) / 2.0F;
			if (fixAspect)
				dx = aspectRatio * dy;
		}
		newBounds.inset(-dx, -dy);
		if (newBounds.width() < 25F)
			newBounds.inset(-(25F - newBounds.width()) / 2.0F, 0.0F);
		if (fixAspect)
			minHeight = 25F / aspectRatio;
		if (newBounds.height() < minHeight)
			newBounds.inset(0.0F, -(minHeight - newBounds.height()) / 2.0F);
		// Growing around the centre can push one side past the limit; the box is shifted back, not
		// shrunk.
		if (newBounds.left < imageLimit.left)
			newBounds.offset(imageLimit.left - newBounds.left, 0.0F);
		else
		if (newBounds.right > imageLimit.right)
			newBounds.offset(-(newBounds.right - imageLimit.right), 0.0F);
		if (newBounds.top < imageLimit.top)
			newBounds.offset(0.0F, imageLimit.top - newBounds.top);
		else
		if (newBounds.bottom > imageLimit.bottom)
			newBounds.offset(0.0F, -(newBounds.bottom - imageLimit.bottom));
		cropBounds.set(newBounds);
		viewRect = computeViewRect();
		view.invalidate();
	}

	public Rect getCropRect()
	{
		// The casts truncate toward zero, e.g. 10.7 becomes 10.
		return new Rect((int)cropBounds.left, (int)cropBounds.top, (int)cropBounds.right, (int)cropBounds.bottom);
	}

	private Rect computeViewRect()
	{
		RectF mapped = new RectF(cropBounds.left, cropBounds.top, cropBounds.right, cropBounds.bottom);
		imageMatrix.mapRect(mapped);
		return new Rect(Math.round(mapped.left), Math.round(mapped.top), Math.round(mapped.right), Math.round(mapped.bottom));
	}

	/**
	 * After imageMatrix or cropBounds, both public, are changed from outside, viewRect stays stale
	 * until this runs.
	 */
	public void updateViewRect()
	{
		viewRect = computeViewRect();
	}

	public void setup(Matrix matrix, Rect imageRect, RectF bounds, boolean circleCrop, boolean fixedAspect)
	{
		// A circle crop always keeps its aspect ratio.
		if (circleCrop)
			fixedAspect = true;
		imageMatrix = new Matrix(matrix);
		cropBounds = bounds;
		imageLimit = new RectF(imageRect);
		fixAspect = fixedAspect;
		circle = circleCrop;
		aspectRatio = cropBounds.width() / cropBounds.height();
		viewRect = computeViewRect();
		// Both dim paints are the same translucent grey; the border is a 5 px anti-aliased
		// outline.
		dimPaint.setARGB(125, 50, 50, 50);
		dimPaintAlt.setARGB(125, 50, 50, 50);
		borderPaint.setStrokeWidth(5F);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		mode = CropMode.None;
		loadDrawables();
	}
}
