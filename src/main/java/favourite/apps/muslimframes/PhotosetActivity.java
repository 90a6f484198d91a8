/*
 * Runs the photo editing screen. The bitmap in SharedBitmaps.defaultBitmap is shown in a
 * PreviewView inside editorLayout, with a frame image on top and three tool panels (effects, bokeh
 * overlays, frames), one visible at a time. The layout's click handlers switch panels, swap the
 * frame drawable, start an EffectTask with a numeric code, or blend an overlay onto the current
 * effect bitmap and rebuild the preview. SharedBitmaps holds the shared state: effectBitmap is the
 * current edited image, and finalBitmap receives a rendering of captureLayout just before
 * FinalActivity starts. The banner ad is requested only when a network is connected; otherwise the
 * app name text takes its place.
 */
package favourite.apps.muslimframes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import unnamed.BaseActivity;
import unnamed.BackClickListener;
import unnamed.EffectTask;
import unnamed.FilterSettings;
import unnamed.PreviewView;
import unnamed.SharedBitmaps;

public class PhotosetActivity extends BaseActivity {

    ImageView backButton;
    TextView appNameView;
    RelativeLayout frameLayout,effectsLayout,bokehLayout;
    ImageView frameView;
    public FilterSettings filterSettings = new FilterSettings();
    /**
     * overlayBitmap holds the latest result of setOverlays, which is the blended image currently
     * in the preview.
     */
    Bitmap bitmap,overlayBitmap;
    public PreviewView previewView;
    public RelativeLayout editorLayout;
    RelativeLayout captureLayout;
    /**
     * Unedited source image taken from SharedBitmaps.defaultBitmap. buttonClicked does nothing but
     * show a toast while it is null, and no_effect restores the preview to it. Other classes can
     * read it through getOriginalBitmap.
     */
    private Bitmap originalBitmap = null;
    public Bitmap selectedBitmap = null;
    AdView adView;
    /**
     * Built once in onCreate with a fixed message and cannot be dismissed by the user. It is
     * public so code holding this activity can show or hide it.
     */
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoset);
        backButton = (ImageView)findViewById(R.id.iv_back);
        adView = (AdView)findViewById(R.id.adView);
        appNameView = (TextView)findViewById(R.id.tv_app_name);

        // The ad banner and the app name share the same place on screen, so exactly one of them is
        // made visible. A failed ad request is only logged and leaves the banner visible but
        // empty.
        if(hasNetworkConnection()) {
            appNameView.setVisibility(View.GONE);
            try {
                AdRequest request = new AdRequest.Builder().build();
                adView.loadAd(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            adView.setVisibility(View.GONE);
            appNameView.setVisibility(View.VISIBLE);
        }
        backButton.setOnClickListener(new BackClickListener(this));
        bitmap = SharedBitmaps.defaultBitmap;
        originalBitmap = SharedBitmaps.defaultBitmap;
        // effectBitmap starts as the unedited image. Until an effect replaces it, setOverlays
        // blends onto the original picture.
        SharedBitmaps.effectBitmap = originalBitmap;
        progressDialog = new ProgressDialog(PhotosetActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        frameView = (ImageView)findViewById(R.id.img_frame);
        editorLayout = (RelativeLayout)findViewById(R.id.rel);
        captureLayout = (RelativeLayout)findViewById(R.id.rel_saving);
        bokehLayout = (RelativeLayout)findViewById(R.id.rel_bokeh);
        effectsLayout = (RelativeLayout)findViewById(R.id.rel_effects);
        frameLayout = (RelativeLayout)findViewById(R.id.rel_frame);
        // The frame panel opens first and frame1 is preloaded, matching what setFrames does for
        // f1.
        frameLayout.setVisibility(View.VISIBLE);
        frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame1)));
        // The preview is the only child of editorLayout. Later handlers never update it in place;
        // they remove all views and add a new PreviewView with the new bitmap.
        previewView = new PreviewView(this,originalBitmap);
        editorLayout.addView(previewView);
    }

    /**
     * Shared click handler that switches on the clicked view's id. Any id not listed is ignored.
     * Each panel case shows one panel and hides the other two, so only one tool strip is ever
     * visible.
     */
    public void SetOnClick(View view) {

        switch (view.getId()) {

            case R.id.iv_effect:
                effectsLayout.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                bokehLayout.setVisibility(View.GONE);
                break;

            case R.id.iv_bokeh:
                bokehLayout.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                effectsLayout.setVisibility(View.GONE);
                break;

            case R.id.iv_frame:
                frameLayout.setVisibility(View.VISIBLE);
                effectsLayout.setVisibility(View.GONE);
                bokehLayout.setVisibility(View.GONE);
                break;

            case R.id.iv_next:
                // The layout is rendered before the next activity starts, so
                // SharedBitmaps.finalBitmap is already filled when FinalActivity is created.
                SharedBitmaps.finalBitmap = captureLayout();
                startActivity(new Intent(PhotosetActivity.this,FinalActivity.class));
                overridePendingTransition(R.anim.left_to_right_enter, R.anim.right_to_left_leave);
                break;
        }
    }

    /**
     * Each id fN decodes drawable frameN from resources on every tap; nothing is cached, so
     * tapping the same frame twice decodes it twice. An unknown id leaves the current frame
     * unchanged.
     */
    public void setFrames(View view) {
        switch (view.getId()) {
            case R.id.f1:


                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame1)));

                break;
            case R.id.f2:

                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame2)));

                break;
            case R.id.f3:

                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame3)));

                break;
            case R.id.f4:

                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame4)));

                break;
            case R.id.f5:

                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame5)));

                break;
            case R.id.f6:

                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame6)));

                break;
            case R.id.f7:

                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame7)));

                break;
            case R.id.f8:

                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame8)));

                break;
            case R.id.f9:

                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame9)));

                break;
            case R.id.f10:

                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame10)));

                break;
            case R.id.f11:

                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame11)));

                break;
            case R.id.f12:

                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame12)));

                break;
            case R.id.f13:

                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame13)));

                break;
            case R.id.f14:

                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame14)));

                break;
            case R.id.f15:

                frameView.setImageDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.frame15)));

                break;

            default:
                break;
        }
    }

    /**
     * Guarded by originalBitmap: with no source image, every button only shows a toast. no_effect
     * works on the spot on the UI thread. Every other id creates a new EffectTask with this
     * activity and an integer code and executes it.
     */
    public void buttonClicked(View view) {

        if (originalBitmap == null) {
            Toast.makeText(PhotosetActivity.this, "Please take image first..", Toast.LENGTH_SHORT).show();
        } else {
            EffectTask task;
            switch (view.getId()) {
                case R.id.no_effect:
                    SharedBitmaps.effectBitmap = originalBitmap;
                    editorLayout.removeAllViews();
                    previewView = new PreviewView(this, originalBitmap);
                    editorLayout.addView(previewView);
                    break;

                case R.id.effect_black:
                    // The codes do not follow the button order (for example effect_boost_3 passes
                    // 4, effect_color_red passes 6, effect_sepia_blue passes 24). Each id has its
                    // own code, so any change must keep this exact mapping.
                    task = new EffectTask(PhotosetActivity.this, 1);
                    task.execute();
                    break;

                case R.id.effect_boost_1:
                    task = new EffectTask(PhotosetActivity.this, 2);
                    task.execute();
                    break;

                case R.id.effect_boost_3:
                    task = new EffectTask(PhotosetActivity.this, 4);
                    task.execute();
                    break;
                case R.id.effect_color_blue:
                    task = new EffectTask(PhotosetActivity.this, 8);
                    task.execute();
                    break;
                case R.id.effect_color_red:
                    task = new EffectTask(PhotosetActivity.this, 6);
                    task.execute();
                    break;
                case R.id.effect_color_depth_32:
                    task = new EffectTask(PhotosetActivity.this, 10);
                    task.execute();
                    break;
                case R.id.effect_color_depth_64:
                    task = new EffectTask(PhotosetActivity.this, 9);
                    task.execute();
                    break;
                case R.id.effect_contrast:
                    task = new EffectTask(PhotosetActivity.this, 11);
                    task.execute();
                    break;
                case R.id.effect_emboss:
                    task = new EffectTask(PhotosetActivity.this, 12);
                    task.execute();
                    break;
                case R.id.effect_engrave:
                    task = new EffectTask(PhotosetActivity.this, 13);
                    task.execute();
                    break;
                case R.id.effect_flea:
                    task = new EffectTask(PhotosetActivity.this, 14);
                    task.execute();
                    break;
                case R.id.effect_gamma:
                    task = new EffectTask(PhotosetActivity.this, 16);
                    task.execute();
                    break;
                case R.id.effect_gaussian_blue:
                    task = new EffectTask(PhotosetActivity.this, 15);
                    task.execute();
                    break;
                case R.id.effect_grayscale:
                    task = new EffectTask(PhotosetActivity.this, 17);
                    task.execute();
                    break;
                case R.id.effect_hue:
                    task = new EffectTask(PhotosetActivity.this, 18);
                    task.execute();
                    break;
                case R.id.effect_invert:
                    task = new EffectTask(PhotosetActivity.this, 19);
                    task.execute();
                    break;
                case R.id.effect_mean_remove:
                    task = new EffectTask(PhotosetActivity.this, 20);
                    task.execute();
                    break;
                case R.id.effect_saturation:
                    task = new EffectTask(PhotosetActivity.this, 21);
                    task.execute();
                    break;
                case R.id.effect_sepia:
                    task = new EffectTask(PhotosetActivity.this, 22);
                    task.execute();
                    break;
                case R.id.effect_sepia_blue:
                    task = new EffectTask(PhotosetActivity.this, 24);
                    task.execute();
                    break;
                case R.id.effect_sepia_green:
                    task = new EffectTask(PhotosetActivity.this, 23);
                    task.execute();
                    break;
                case R.id.effect_sheding_cyan:
                    task = new EffectTask(PhotosetActivity.this, 26);
                    task.execute();
                    break;
                case R.id.effect_sheding_green:
                    task = new EffectTask(PhotosetActivity.this, 28);
                    task.execute();
                    break;
                case R.id.effect_sheding_yellow:
                    task = new EffectTask(PhotosetActivity.this, 27);
                    task.execute();
                    break;
                case R.id.effect_smooth:
                    task = new EffectTask(PhotosetActivity.this, 25);
                    task.execute();
                    break;
                case R.id.effect_tint:
                    task = new EffectTask(PhotosetActivity.this, 29);
                    task.execute();
                    break;
            }
        }
    }

    /**
     * Static accessor that lets other classes read the private originalBitmap of a given activity
     * instance.
     */
    public static Bitmap getOriginalBitmap(PhotosetActivity activity){
        return activity.originalBitmap;
    }

    /**
     * Picks one of twenty overlay drawables by view id, decodes it, and blends it at a fixed alpha
     * over the current image.
     */
    public void setOverlays(View view){
        int overlayId = 0;
        switch (view.getId()) {
            case R.id.imgOverlay1:
                overlayId = R.drawable.overlay1;
                break;
            case R.id.imgOverlay2:
                overlayId = R.drawable.overlay2;
                break;
            case R.id.imgOverlay3:
                overlayId = R.drawable.overlay3;
                break;
            case R.id.imgOverlay4:
                overlayId = R.drawable.overlay4;
                break;
            case R.id.imgOverlay5:
                overlayId = R.drawable.overlay5;
                break;
            case R.id.imgOverlay6:
                overlayId = R.drawable.overlay6;
                break;
            case R.id.imgOverlay7:
                overlayId = R.drawable.overlay7;
                break;
            case R.id.imgOverlay8:
                overlayId = R.drawable.overlay8;
                break;
            case R.id.imgOverlay9:
                overlayId = R.drawable.overlay9;
                break;
            case R.id.imgOverlay10:
                overlayId = R.drawable.overlay10;
                break;
            case R.id.imgOverlay11:
                overlayId = R.drawable.overlay11;
                break;
            case R.id.imgOverlay12:
                overlayId = R.drawable.overlay12;
                break;
            case R.id.imgOverlay13:
                overlayId = R.drawable.overlay13;
                break;
            case R.id.imgOverlay14:
                overlayId = R.drawable.overlay14;
                break;
            case R.id.imgOverlay15:
                overlayId = R.drawable.overlay15;
                break;
            case R.id.imgOverlay16:
                overlayId = R.drawable.overlay16;
                break;
            case R.id.imgOverlay17:
                overlayId = R.drawable.overlay17;
                break;
            case R.id.imgOverlay18:
                overlayId = R.drawable.overlay18;
                break;
            case R.id.imgOverlay19:
                overlayId = R.drawable.overlay19;
                break;
            case R.id.imgOverlay20:
                overlayId = R.drawable.overlay20;
                break;
        }
        Bitmap overlay = BitmapFactory.decodeResource(getResources(),overlayId);
        // Blending always starts from effectBitmap, or from originalBitmap when that is null,
        // never from the previous overlayBitmap. Overlays therefore replace each other instead of
        // stacking: choosing overlay 3 after overlay 1 shows only overlay 3 on top of the effect.
        if(SharedBitmaps.effectBitmap!=null) {
            // An alpha of 50 out of 255 draws the overlay at about 20% opacity.
            overlayBitmap = blendOverlay(SharedBitmaps.effectBitmap, overlay, 50);
        }else {
            overlayBitmap = blendOverlay(originalBitmap, overlay, 50);
        }
        // If rebuilding the preview throws a NullPointerException or runs out of memory, the user
        // sees a toast and the whole activity closes. Blending errors above are not caught here.
        try {
            editorLayout.removeAllViews();
            previewView = new PreviewView(this,overlayBitmap);
            editorLayout.addView(previewView);
        }catch (NullPointerException | OutOfMemoryError e){
            Toast.makeText(PhotosetActivity.this,"Something wrong! Try again!",Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    /**
     * Renders captureLayout, the area with the photo and its frame, into a new RGB_565 bitmap,
     * which has no alpha channel and uses 2 bytes per pixel. If the layout has not been measured
     * yet (height 0), it is measured and laid out at the origin first. Otherwise its current size
     * and position are used.
     */
    public Bitmap captureLayout() {

            Bitmap capture = null;

            if (captureLayout.getMeasuredHeight() <= 0) {
                captureLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                try {
                    // At full size a 1080x1920 layout needs 1080 × 1920 × 2 = 4,147,200 bytes.
                    // Running out of memory here leads to the quarter-size attempt, which has no
                    // fallback of its own.
                    capture = Bitmap.createBitmap(captureLayout.getMeasuredWidth(), captureLayout.getMeasuredHeight(), Bitmap.Config.RGB_565);
                }catch (OutOfMemoryError e){
                    // The retry allocates a quarter per side, e.g. 1080x1920 becomes 270x480, and
                    // the canvas is scaled down to match.
                    capture = Bitmap.createBitmap(captureLayout.getMeasuredWidth()/4, captureLayout.getMeasuredHeight()/4, Bitmap.Config.RGB_565);
                }
                Canvas canvas = new Canvas(capture);
                canvas.scale((float) capture.getWidth() / captureLayout.getMeasuredWidth(), (float) capture.getHeight() / captureLayout.getMeasuredHeight());
                captureLayout.layout(0, 0, captureLayout.getMeasuredWidth(), captureLayout.getMeasuredHeight());
                captureLayout.draw(canvas);
            } else {
                try {
                    // The same fallback as the unmeasured branch, but sized from the laid-out
                    // width and height instead of the measured ones.
                    capture = Bitmap.createBitmap(captureLayout.getWidth(), captureLayout.getHeight(), Bitmap.Config.RGB_565);
                }catch (OutOfMemoryError e){
                    capture = Bitmap.createBitmap(captureLayout.getWidth()/4, captureLayout.getHeight()/4, Bitmap.Config.RGB_565);
                }
                Canvas canvas = new Canvas(capture);
                // The ratio is 1.0 on the normal path and 0.25 after the fallback, so the whole
                // layout fits either bitmap.
                canvas.scale((float) capture.getWidth() / captureLayout.getWidth(), (float) capture.getHeight() / captureLayout.getHeight());
                captureLayout.layout(captureLayout.getLeft(), captureLayout.getTop(), captureLayout.getRight(),
                        captureLayout.getBottom());
                captureLayout.draw(canvas);
            }
            return capture;
    }

    /**
     * Returns a new ARGB_8888 bitmap the same size as sourceBitmap: the source is drawn first,
     * then the overlay on top with Paint alpha (0–255). The overlay is stretched to the source's
     * width and height without filtering. If scaling runs out of memory, the unscaled overlay is
     * drawn from the top-left corner instead.
     */
    public static Bitmap blendOverlay(Bitmap sourceBitmap, Bitmap overlayBitmap, int alpha) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        Bitmap blendedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        try {
            overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, width, height, false);
        } catch (OutOfMemoryError ignored) {
        }

        Canvas canvas = new Canvas(blendedBitmap);
        canvas.drawBitmap(sourceBitmap, 0f, 0f, null);

        Paint paint = new Paint();
        paint.setAlpha(alpha);
        canvas.drawBitmap(overlayBitmap, 0f, 0f, paint);
        return blendedBitmap;
    }

    /**
     * Every menu item acts as Back and is reported as handled. onBackPressed here already opens
     * Home and finishes this activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        this.finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * True only when an active network exists and reports itself connected. A null from
     * getActiveNetworkInfo, meaning no network, gives false.
     */
    private boolean hasNetworkConnection() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Back always opens Home as a new activity instead of returning to the previous screen, and
     * closes this editor.
     */
    @Override
    public void onBackPressed() {
            startActivity(new Intent(PhotosetActivity.this, Home.class));
            this.finish();
    }
}
