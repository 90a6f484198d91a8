/*
 * Loads the photo named by the launching intent's data URI into a CropImageView, scaled down
 * first. The screen then cuts out the window the user left marked as cropping and returns it
 * through the static SharedBitmaps.defaultBitmap with RESULT_OK. onCreate reads the aspect, circle
 * and face-detection extras, then decodes the photo. It quits if decoding fails, otherwise it
 * starts CropImageTask. The public static getters and setters are how the listener, task and
 * runnable classes in the other package reach this screen's private state, so these fields also
 * change from outside this file.
 */
package favourite.apps.muslimframes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import java.io.IOException;
import java.io.InputStream;

import unnamed.BaseActivity;
import unnamed.CropCancelClickListener;
import unnamed.CropImageTask;
import unnamed.CropImageView;
import unnamed.CropLatchRunnable;
import unnamed.CropRotateLeftListener;
import unnamed.CropRotateRightListener;
import unnamed.CropSaveClickListener;
import unnamed.CropWindow;
import unnamed.FaceDetectionTask;
import unnamed.SharedBitmaps;

/**
 * Crop screen: shows the picked photo with crop windows (one per face found, else a default one)
 * and hands the cropped part back in SharedBitmaps.defaultBitmap.
 */
public class CropImage extends BaseActivity {

    /**
     * Upper bound for each side of the decoded bitmap; the sample size keeps doubling until both
     * divided sides fit under it.
     */
    static final int MAX_SIDE = 1024;

    /**
     * Created together with the instance, before onCreate runs, and left public so the helper
     * classes can reach it.
     */
    public FaceDetectionTask runFaceDetection = new FaceDetectionTask(this);
    /**
     * Bound to the main looper, so runnables posted from background threads run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The photo every crop is cut from; helper classes may replace it through setBitmap or
     * applyBitmap.
     */
    private Bitmap bitmap;
    private CropImageView imageView;
    private int aspectX;
    private int aspectY;
    private boolean circleCrop;
    private boolean faceDetection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        imageView = (CropImageView) findViewById(R.id.image);
        ((Button) findViewById(R.id.crop_cancel)).setOnClickListener(new CropCancelClickListener(this));
        ((Button) findViewById(R.id.crop_save)).setOnClickListener(new CropSaveClickListener(this));
        ((Button) findViewById(R.id.crop_rotate_left)).setOnClickListener(new CropRotateLeftListener(this));
        ((Button) findViewById(R.id.crop_rotate_right)).setOnClickListener(new CropRotateRightListener(this));
        Intent intent = getIntent();
        // Home sends only the data URI, so when launched from there both aspect values are 0,
        // circle crop is off and face detection is on.
        aspectX = intent.getIntExtra("aspectX", 0);
        aspectY = intent.getIntExtra("aspectY", 0);
        circleCrop = intent.getBooleanExtra("circleCrop", false);
        faceDetection = !intent.getBooleanExtra("noFaceDetection", false);
        bitmap = decodeBitmap(intent.getData());
        // Finishing without setResult hands back RESULT_CANCELED, which Home's result handler
        // ignores.
        if (bitmap == null) {
            finish();
            return;
        }
        // The latch runnable waits for the UI thread, so it must run in the background. An array,
        // since a lone Runnable would bind to the static AsyncTask.execute(Runnable).
        new CropImageTask(this).execute(new Runnable[] { new CropLatchRunnable(this) });
    }

    /**
     * Decodes as RGB_565 (what FaceDetector needs), sampled by powers of two until neither side
     * passes 1024 px. Returns null when the image cannot be read.
     */
    private Bitmap decodeBitmap(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels; it uses up the
            // stream, so the URI is opened a second time for the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Example: 3000x2000 fails at 1 and at 2 (1500 > 1024) and stops at 4, so the decode
            // yields about 750x500.
            while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
                sample *= 2;
            }
            // Fresh options clear inJustDecodeBounds; reusing the first ones would decode bounds
            // again and return no pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // RGB_565 takes two bytes per pixel, half of ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            in = getContentResolver().openInputStream(uri);
            // Null here, for data the decoder cannot read, reaches onCreate and closes the screen.
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return decoded;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * These static accessors let the listener, task and runnable classes in the other package read
     * and replace this screen's private fields.
     */
    public static Bitmap getBitmap(CropImage cropImage) {
        return cropImage.bitmap;
    }

    public static void setBitmap(CropImage cropImage, Bitmap bitmap) {
        cropImage.bitmap = bitmap;
    }

    public static CropImageView getImageView(CropImage cropImage) {
        return cropImage.imageView;
    }

    public static Handler getHandler(CropImage cropImage) {
        return cropImage.handler;
    }

    public static boolean isCircleCrop(CropImage cropImage) {
        return cropImage.circleCrop;
    }

    public static int getAspectX(CropImage cropImage) {
        return cropImage.aspectX;
    }

    public static int getAspectY(CropImage cropImage) {
        return cropImage.aspectY;
    }

    public static boolean isFaceDetectionEnabled(CropImage cropImage) {
        return cropImage.faceDetection;
    }

    /**
     * Keeps the bitmap and shows it in the crop view.
     */
    public static void applyBitmap(CropImage cropImage, Bitmap bitmap) {
        // Stores the bitmap before showing it, so saveCrop cuts from the same bitmap the user
        // sees.
        cropImage.bitmap = bitmap;
        cropImage.imageView.setImageBitmap(bitmap);
    }

    /**
     * Cuts the cropping window's rectangle out of the bitmap (a circle crop leaves the outside
     * transparent), hands it on in SharedBitmaps.defaultBitmap and returns OK.
     */
    public static void saveCrop(CropImage cropImage) {
        CropWindow window = null;
        // Takes the first window marked as cropping; touch handling and FaceCropRunnable are what
        // set that mark.
        for (CropWindow w : cropImage.imageView.cropWindows) {
            if (w.getCropping()) {
                window = w;
                break;
            }
        }
        Rect rect = window.getCropRect();
        Bitmap cropped;
        if (cropImage.circleCrop) {
            // ARGB_8888 because the RGB_565 source has no alpha channel to hold transparent
            // corners.
            cropped = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cropped);
            canvas.drawBitmap(cropImage.bitmap, rect, new Rect(0, 0, rect.width(), rect.height()), null);
            Path path = new Path();
            // The radius is half the width, so a 200x200 window gives a circle touching all four
            // sides.
            path.addCircle(rect.width() / 2F, rect.height() / 2F, rect.width() / 2F, Path.Direction.CW);
            // Clips to everything outside the circle, so the CLEAR fill wipes only the corners to
            // transparent.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        } else {
            // The rectangle must lie inside the bitmap, or createBitmap throws.
            cropped = Bitmap.createBitmap(cropImage.bitmap, rect.left, rect.top, rect.width(), rect.height());
        }
        // Handed over through a static field, since the result intent carries no data.
        SharedBitmaps.defaultBitmap = cropped;
        cropImage.setResult(RESULT_OK);
        cropImage.finish();
    }
}
