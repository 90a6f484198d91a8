package favourite.apps.muslimframes;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import unnamed.BaseActivity;
import unnamed.HomeBackClickListener;
import unnamed.HomeButtonClickListener;
import unnamed.HomeCreateClickListener;

/**
 * Home screen: pick a photo from the gallery, crop it, then edit it; or view the saved creations.
 */
public class Home extends BaseActivity {

    static final int PICK_IMAGE = 1;
    static final int CROP_IMAGE = 2;

    ImageView backButton;
    Button galleryButton;
    Button creationsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        backButton = (ImageView) findViewById(R.id.home_back);
        galleryButton = (Button) findViewById(R.id.home_gallery);
        creationsButton = (Button) findViewById(R.id.home_creations);
        backButton.setOnClickListener(new HomeBackClickListener(this));
        galleryButton.setOnClickListener(new HomeButtonClickListener(this));
        creationsButton.setOnClickListener(new HomeCreateClickListener(this));
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    /**
     * A picked image goes to the crop screen; a crop that comes back OK opens the editor.
     * Anything cancelled leaves this screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PICK_IMAGE) {
            Intent intent = new Intent(this, CropImage.class);
            intent.setData(data.getData());
            startActivityForResult(intent, CROP_IMAGE);
        } else if (requestCode == CROP_IMAGE) {
            startActivity(new Intent(this, PhotosetActivity.class));
            overridePendingTransition(R.anim.left_to_right_enter, R.anim.right_to_left_leave);
        }
    }

    /**
     * Back opens the exit screen and closes this one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
