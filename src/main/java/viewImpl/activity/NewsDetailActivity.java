/*
 * Detail screen for a single news item. It reads the NewsItem passed as the NEWS extra, shows its
 * title and description, and loads its image with Glide. The image view is hidden when the item
 * has no file path. The toolbar up arrow closes the screen.
 */
package viewImpl.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melmetra.des_atcovation.R;

import model.vo.NewsItem;

public class NewsDetailActivity extends AppCompatActivity {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_description)
	TextView tvDescription;
	@BindView(R.id.iv_news_image)
	ImageView ivNewsImage;

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_detail);

// Initialize butter-knife.
		ButterKnife.bind(this);

// Get application context.
		context = getApplicationContext();

// Initialise toolbar.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.lbl_news_deatil));

		// When the NEWS extra is absent, the views keep their layout defaults.
		NewsItem selectedItem= (NewsItem) getIntent().getSerializableExtra("NEWS");

		if (selectedItem!=null) {
			tvTitle.setText(selectedItem.getNewsTitle());
			tvDescription.setText(selectedItem.getNewsDescription());
			// A null or empty path hides the image view entirely.
			if (selectedItem.getFilePath()!=null && !selectedItem
					.getFilePath().isEmpty()) {
				ivNewsImage.setVisibility(View.VISIBLE);
				// Glide shows no_image while loading and again if loading fails, and center-crops
				// the result into the view.
				Glide.with(this)
						.load(selectedItem.getFilePath())
						.apply(RequestOptions.placeholderOf(R.drawable.no_image)
								.centerCrop().error(R.drawable.no_image))
						.into(ivNewsImage);

			} else {
				ivNewsImage.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The up arrow only finishes the activity; no result is returned.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
