package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The crop screen's image view: draws the crop windows over the photo and moves or resizes them
 * by touch.
 */
public class CropImageView extends ImageView
{

	public List<CropWindow> cropWindows = new ArrayList<CropWindow>();
	CropWindow motionWindow;
	int motionHandle;
	float lastX;
	float lastY;

	public CropImageView(Context context)
	{
		super(context);
	}

	public CropImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void addCropWindow(CropWindow window)
	{
		cropWindows.add(window);
		invalidate();
	}

	/**
	 * The image matrix changes when the view is laid out, so every window takes it again.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		for (CropWindow window : cropWindows)
		{
			window.imageMatrix.set(getImageMatrix());
			window.updateViewRect();
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		for (CropWindow window : cropWindows)
			window.draw(canvas);
	}

	/**
	 * Down picks the first window hit (code other than 1) and makes it the cropping one; move
	 * hands the finger's travel to it; up ends the gesture.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			for (CropWindow window : cropWindows)
			{
				int handle = window.getHitHandle(x, y);
				if (handle != 1)
				{
					motionWindow = window;
					motionHandle = handle;
					lastX = x;
					lastY = y;
					for (CropWindow other : cropWindows)
						other.setCropping(other == window);
					window.setMode(handle == 32 ? CropMode.Move : CropMode.Grow);
					invalidate();
					break;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (motionWindow != null)
			{
				motionWindow.updateByHandle(motionHandle, x - lastX, y - lastY);
				lastX = x;
				lastY = y;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (motionWindow != null)
				motionWindow.setMode(CropMode.None);
			motionWindow = null;
			break;
		}
		return true;
	}
}
