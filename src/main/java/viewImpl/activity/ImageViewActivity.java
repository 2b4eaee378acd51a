/*
 * onCreate binds the views, makes the close button finish the activity, and starts a Picasso load
 * into the zoomable view; the load's callback hides the progress bar whichever way it ends, and a
 * failed load shows the no_image drawable.
 */
package viewImpl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import model.vo.TouchImageView;

/**
 * Shows one picture full screen, zoomable, from the address in the BUNDLE_IMAGE_URL extra. The
 * progress bar shows until the picture has loaded or failed; the close button ends the screen.
 */
public class ImageViewActivity extends AppCompatActivity {

    @BindView(R.id.pb_homework)
    ProgressBar pbHomework;
    @BindView(R.id.base_layout)
    RelativeLayout baseLayout;
    @BindView(R.id.iv_homework_image)
    TouchImageView ivHomeworkImage;
    @BindView(R.id.img_close)
    ImageView imgClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        // Must follow setContentView, since the bound views are looked up in that layout.
        ButterKnife.bind(this);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String imageUrl = getIntent().getExtras().getString("BUNDLE_IMAGE_URL");
        pbHomework.setVisibility(View.VISIBLE);
        // Picasso fetches off the main thread and delivers the callback on it, so the callback may
        // change the progress bar directly.
        Picasso.get().load(imageUrl)
                .error(R.drawable.no_image)
                .into(ivHomeworkImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        pbHomework.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Hidden on failure too; otherwise the bar would keep spinning over the
                        // error picture.
                        pbHomework.setVisibility(View.GONE);
                    }
                });
    }
}
