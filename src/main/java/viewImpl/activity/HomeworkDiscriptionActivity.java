/*
 * Shows one homework entry: its description, a "Date - " line and its attached images. onCreate
 * reads a HomeWork object and two strings from the intent extras, and reformats the date through
 * formatDate. It then chooses how to show the image URLs: a horizontal list for several, one
 * Picasso-loaded image for a single picture link, and nothing otherwise.
 */
package viewImpl.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;
import com.squareup.picasso.Picasso;

import app.adapter.ImageEventAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.vo.HomeWork;

public class HomeworkDiscriptionActivity extends AppCompatActivity {

  private List<String> imageUrls;
  private HomeWork homework;
  private TextView descriptionView;
  private TextView dateView;
  private RecyclerView recyclerView;
  private LinearLayoutManager layoutManager;
  private ImageEventAdapter adapter;
  private ImageView imageView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_event_description_new);
    MyApplication.getInstance().trackScreenView(getString(
        R.string.title_homework_detail));
    setSupportActionBar((Toolbar) findViewById(R.id.tbl_common_fragment));
    getSupportActionBar().setTitle(getString(
        R.string.title_homework_detail));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    imageView = (ImageView) findViewById(R.id.iv_eventImage);
    descriptionView = (TextView) findViewById(R.id.tv_description);
    dateView = (TextView) findViewById(R.id.tv_homework_date);
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    layoutManager
        = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);
    // The HomeWork object is stored under the IMAGE_URL key. Without it, the description, the date
    // and the images all stay as the layout sets them.
    homework =
        (HomeWork) getIntent().getExtras().getSerializable("IMAGE_URL");
    if (homework != null) {


      imageUrls = homework.getImgUrls();
      descriptionView.setText(getIntent().getExtras()
          .getString("HOMEWORK_DESCRIPTION"));
      String date_str = formatDate(getIntent().getExtras()
          .getString("HOMEWORK_DATE"));
      date_str = "Date - " + date_str;
      dateView.setText(date_str);
      // Two or more URLs go to the horizontal RecyclerView without any check of their content, and
      // the single image view keeps its layout visibility.
      if (imageUrls != null && imageUrls.size() > 1) {
        adapter = new ImageEventAdapter(HomeworkDiscriptionActivity.this,
            imageUrls, getSupportFragmentManager());
        recyclerView.setAdapter(adapter);
      } else if (imageUrls != null && imageUrls.size() == 1 && !imageUrls.get(0)
          .equals("") && (imageUrls.get(0).contains
          (".png")
          || imageUrls.get(0)
          .contains(".jpg") || imageUrls
          .get(0).contains(".jpeg"))) {
        // Reached only when the one URL is non-empty and contains .png, .jpg or .jpeg anywhere;
        // for example, a single link ending in .jpg loads here, with no_image as the placeholder.
        Picasso.get().load(imageUrls
            .get(0))
            .placeholder(R.drawable.no_image)
            .into(imageView);
        imageView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
      } else {
        recyclerView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
      }

    }
  }

  // Falls back to the HW_DATE extra when the date is missing or can't be parsed
  private String formatDate(String oldDate) {
    if (oldDate != null) {
      // Input is month/day/year with 12-hour time, seconds and an AM/PM marker. Output drops the
      // seconds and uses an abbreviated month name. The input reads the marker in English; the
      // output uses the default locale.
      DateFormat dateFormat =
          new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
      DateFormat newFormat =
          new SimpleDateFormat("dd MMM yyyy hh:mm a");
      Date resultdate = null;
      try {
        // parse reads from the start of the text and, being lenient by default, rolls out-of-range
        // fields over (a month of 13 becomes January of the next year). A missing AM/PM marker or
        // different separators throw, and that is caught below.
        resultdate = dateFormat.parse(oldDate);
      } catch (Exception e) {
        Log.v("EXCEPTION", e + "");
        resultdate = null;
      }
      if (resultdate != null) {
        return newFormat.format(resultdate);
      }
    }
    // An empty result here still gets the "Date - " prefix added in onCreate.
    return getIntent().getExtras().getString("HW_DATE", "");

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int i = item.getItemId();
    if (i == android.R.id.home) {
      this.finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
