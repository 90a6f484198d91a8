/*
 * Copies the pixels into an int array, then works on that copy. Kernel effects (12, 13, 15, 20,
 * 25) go through convolve, and all other numbers go pixel by pixel through point. The result is
 * always a new ARGB_8888 bitmap, even for an unknown number.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * The editor's effects, by the numbers PhotosetActivity passes. Each works on a copy of the
 * pixels: the input bitmap is never changed, alpha is kept and channels are clamped to 0..255.
 * A number without an effect gives the photo unchanged.
 */
public class FilterSettings
{

	public Bitmap apply(Bitmap source, int effect)
	{
		int width = source.getWidth();
		int height = source.getHeight();
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		switch (effect)
		{
			case 12:
				// The kernel weights sum to 0, so a flat area comes out as 127 grey and only edges
				// stand out.
				pixels = convolve(pixels, width, height, new int[] {-1, 0, -1, 0, 4, 0, -1, 0, -1}, 1, 127);
				break;
			case 13:
				// Also sums to 0, with offset 95; a flat area becomes 95 grey.
				pixels = convolve(pixels, width, height, new int[] {-2, 0, 0, 0, 2, 0, 0, 0, 0}, 1, 95);
				break;
			case 15:
				// The weights sum to 16 and the divisor is 16, so this blur keeps overall
				// brightness.
				pixels = convolve(pixels, width, height, new int[] {1, 2, 1, 2, 4, 2, 1, 2, 1}, 16, 0);
				break;
			case 20:
				pixels = convolve(pixels, width, height, new int[] {-1, -1, -1, -1, 9, -1, -1, -1, -1}, 1, 0);
				break;
			case 25:
				// The weights sum to 13, matching the divisor, so a flat area keeps its colour.
				pixels = convolve(pixels, width, height, new int[] {1, 1, 1, 1, 5, 1, 1, 1, 1}, 13, 0);
				break;
			default:
				// Unseeded, so effect 14's noise differs on every run.
				Random random = new Random();
				for (int i = 0; i < pixels.length; i++)
					pixels[i] = point(pixels[i], effect, random);
		}
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		return result;
	}

	/**
	 * The 3x3 kernel effects: each inner pixel's channels weighted over its neighbours, divided
	 * and offset; pixels on the edge are copied unchanged.
	 */
	static int[] convolve(int[] pixels, int width, int height, int[] kernel, int divisor, int offset)
	{
		int[] result = pixels.clone();
		// Loops skip the outer rows and columns; an image under 3 pixels wide or high comes back
		// unchanged.
		for (int y = 1; y < height - 1; y++)
		{
			for (int x = 1; x < width - 1; x++)
			{
				double r = 0, g = 0, b = 0;
				for (int k = 0; k < 9; k++)
				{
					// k runs over the 3x3 block row by row: k=0 is up-left, k=4 the pixel itself,
					// k=8 down-right.
					int color = pixels[(y + k / 3 - 1) * width + x + k % 3 - 1];
					r += Color.red(color) * kernel[k];
					g += Color.green(color) * kernel[k];
					b += Color.blue(color) * kernel[k];
				}
				result[y * width + x] = Color.argb(Color.alpha(pixels[y * width + x]),
						clamp(r / divisor + offset), clamp(g / divisor + offset), clamp(b / divisor + offset));
			}
		}
		return result;
	}

	/**
	 * The effects that change each pixel on its own.
	 */
	static int point(int color, int effect, Random random)
	{
		int alpha = Color.alpha(color);
		double r = Color.red(color);
		double g = Color.green(color);
		double b = Color.blue(color);
		double gray = 0.299 * r + 0.587 * g + 0.114 * b;
		float[] hsv = new float[3];
		switch (effect)
		{
			case 1:
				// Example: (100+150+200)/3 = 150, which is at least 128, so the pixel turns white.
				r = g = b = (r + g + b) / 3 < 128 ? 0 : 255;
				break;
			case 2:
				r *= 1.5;
				break;
			case 4:
				b *= 1.5;
				break;
			case 6:
				g /= 2;
				b /= 2;
				break;
			case 8:
				r /= 2;
				g /= 2;
				break;
			case 9:
			case 10:
				int step = effect == 9 ? 64 : 32;
				// Example with step 64: 100/64 ≈ 1.56 rounds to 2, giving 128; 255 rounds to 256
				// and is clamped to 255.
				r = Math.round(r / step) * step;
				g = Math.round(g / step) * step;
				b = Math.round(b / step) * step;
				break;
			case 11:
				// Example: 200 becomes 236 and 50 becomes 11, spreading values away from 128.
				r = (r - 128) * 1.5 + 128;
				g = (g - 128) * 1.5 + 128;
				b = (b - 128) * 1.5 + 128;
				break;
			case 14:
				if (random.nextInt(10) == 0)
					r = g = b = 255;
				break;
			case 16:
				// Brightens midtones: 64 becomes about 118, while 0 and 255 stay put.
				r = 255 * Math.pow(r / 255, 1 / 1.8);
				g = 255 * Math.pow(g / 255, 1 / 1.8);
				b = 255 * Math.pow(b / 255, 1 / 1.8);
				break;
			case 17:
				r = g = b = gray;
				break;
			case 18:
				Color.colorToHSV(color, hsv);
				// Example: pure red (hue 0) becomes yellow (hue 60).
				hsv[0] = (hsv[0] + 60) % 360;
				return Color.HSVToColor(alpha, hsv);
			case 19:
				r = 255 - r;
				g = 255 - g;
				b = 255 - b;
				break;
			case 21:
				Color.colorToHSV(color, hsv);
				hsv[1] = Math.min(1, hsv[1] * 1.5f);
				return Color.HSVToColor(alpha, hsv);
			case 22:
				r = gray + 40;
				g = gray + 20;
				b = gray;
				break;
			case 23:
				r = b = gray;
				g = gray + 40;
				break;
			case 24:
				r = g = gray;
				b = gray + 40;
				break;
			case 26:
				// These masks keep the alpha byte; this one clears red, the next clears blue, and
				// the last keeps only green.
				return color & 0xFF00FFFF;
			case 27:
				return color & 0xFFFFFF00;
			case 28:
				return color & 0xFF00FF00;
			case 29:
				// Example: 100,100,100 becomes 147,118,70.
				r += (255 - r) * 0.3;
				g += (160 - g) * 0.3;
				b -= b * 0.3;
				break;
			default:
				return color;
		}
		return Color.argb(alpha, clamp(r), clamp(g), clamp(b));
	}

	static int clamp(double value)
	{
		// Rounds first, then limits the value to 0..255.
		return (int) Math.max(0, Math.min(255, Math.round(value)));
	}
}
