/*
 * Runs a gallery of files found in one fixed folder. loadFiles collects each entry's absolute path
 * and name into two public parallel lists. An ImageGridAdapter and a click listener, both given
 * this activity, drive the grid. When no files are found, a placeholder image fills the
 * background. A static helper lets other classes add a white border to a bitmap using this
 * activity's private method.
 */
package favourite.apps.muslimframes;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CreationBackClickListener;
import unnamed.CreationItemClickListener;
import unnamed.ImageGridAdapter;

public class ViewCreationActivity extends BaseActivity {

    public String selectedPath;
    GridView gridView;
    ImageView backButton;
    TextView appNameView;
    AdView adView, topAdView;
    File imageFolder, imageFiles[];
    Bitmap placeholderBitmap;
    /**
     * imagePaths and imageNames are parallel lists: index i in both refers to the same file, so
     * both must be added to in the same order.
     */
    public ArrayList imagePaths = new ArrayList();
    public ArrayList imageNames = new ArrayList();
    private ImageGridAdapter gridAdapter;
    RelativeLayout creationLayout;

    /**
     * Static entry point to the private addWhiteBorder for code that holds an instance of this
     * activity.
     */
    public static Bitmap borderedBitmap(ViewCreationActivity activity, Bitmap bitmap, int borderSize) {
        return activity.addWhiteBorder(bitmap, borderSize);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_creation);
        backButton = (ImageView) findViewById(R.id.iv_back);
        topAdView = (AdView) findViewById(R.id.adView_top);
        adView = (AdView) findViewById(R.id.adView);
        appNameView = (TextView) findViewById(R.id.tv_app_name);

        if (hasNetworkConnection()) {
            appNameView.setVisibility(View.GONE);
            try {
                AdRequest request = new AdRequest.Builder().build();
                topAdView.loadAd(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            topAdView.setVisibility(View.GONE);
            appNameView.setVisibility(View.VISIBLE);
        }

        // The network check runs again: online, topAdView gets another load request; offline, it
        // is hidden.
        try {
            if (hasNetworkConnection()) {
                AdRequest request = new AdRequest.Builder().build();
                topAdView.loadAd(request);
            } else {
                topAdView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        backButton.setOnClickListener(new CreationBackClickListener(ViewCreationActivity.this));
        gridView = (GridView) findViewById(R.id.grid);
        creationLayout = (RelativeLayout) findViewById(R.id.rel_creation);
        // loadFiles runs only if this path exists; otherwise both lists stay empty and the
        // placeholder background appears.
        imageFolder = new File("/sdcard/2131099699/");
        if (imageFolder.exists()) {
            loadFiles();
        }
        placeholderBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.no_image);
        // This check runs after loadFiles, so it reflects whether any file was actually found.
        if (imagePaths.size() == 0) {
            creationLayout.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.no_image)));
        }

        // The adapter and the item listener receive only the activity, and both are created after
        // the lists are filled.
        gridAdapter = new ImageGridAdapter(ViewCreationActivity.this);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new CreationItemClickListener(ViewCreationActivity.this));

    }

    private boolean hasNetworkConnection() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Adds every entry that listFiles returns, including subfolders and files of any type, in the
     * order listFiles gives. listFiles returns null on an I/O error; the NullPointerException that
     * follows is caught and the lists stay as they were. Calling it again adds every file a second
     * time.
     */
    public void loadFiles() {
        try {
            if (imageFolder.isDirectory()) {
                imageFiles = imageFolder.listFiles();

                for (int i = 0; i < imageFiles.length; i++) {
                    imagePaths.add(imageFiles[i].getAbsolutePath());
                    imageNames.add(imageFiles[i].getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a bitmap larger by borderSize on each side with the source's config, fills it white,
     * and draws the source offset by borderSize. For example, 100x80 with border 5 gives 110x90,
     * with the image at (5,5).
     */
    private Bitmap addWhiteBorder(Bitmap bitmap, int borderSize) {
        Bitmap bmpWithBorder = Bitmap.createBitmap(bitmap.getWidth() + borderSize * 2, bitmap.getHeight() + borderSize * 2, bitmap.getConfig());
        Canvas canvas = new Canvas(bmpWithBorder);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, borderSize, borderSize, null);
        return bmpWithBorder;
    }

    /**
     * Every menu item closes this screen and is reported as handled.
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
     * Back only closes this screen, so the user returns to the activity below it.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }
}
