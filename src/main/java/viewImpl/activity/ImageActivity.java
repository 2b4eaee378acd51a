/*
 * Shows an image that the caller passes as encoded bytes in the USER_IMAGE intent extra, and
 * closes when the user touches outside the window.
 */
package viewImpl.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

public class ImageActivity extends AppCompatActivity {

    @BindView(R.id.iv_messanger)
    ImageView ivMessanger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(true);
        byte[] byteArray = getIntent().getByteArrayExtra("USER_IMAGE");
        // If the bytes cannot be decoded, the bitmap is null and the view shows nothing.
        Bitmap bm = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        ivMessanger.setImageBitmap(bm);
    }
}
