/*
 * Shows a PDF from the device's Downloads folder in a zoomable pager. The file name comes from the
 * launching intent's "file" extra, and the pager's adapter is closed when the activity is
 * destroyed.
 */
package viewImpl.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmetra.des_atcovation.R;

import es.voghdev.pdfviewpager.library.PDFViewPagerZoom;

import java.io.File;

public class PDFViewActivity extends AppCompatActivity {
    @BindView(R.id.tbl_common_fragment)
    Toolbar toolbar;
    @BindView(R.id.pdfViewPager)
    PDFViewPagerZoom pdfViewPager;
    File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_student_fees));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        String fileName = getIntent().getExtras().getString("file");
        // The path is the external storage root plus Download and the name; for example, the name
        // a.pdf gives <root>/Download/a.pdf.
        pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+Environment.DIRECTORY_DOWNLOADS+"/"+fileName);
        // The adapter opens the file at the path getFilePath returns.
        pdfViewPager.setAdapter(new PDFPagerAdapter(this, getFilePath()));
    }

    protected String getFilePath() {
      return pdfFile.getAbsolutePath();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pdfViewPager != null) {
            // Closing the adapter releases the open document; the null checks cover a pager that
            // never got an adapter.
            PDFPagerAdapter adapter = (PDFPagerAdapter) pdfViewPager.getAdapter();

            if (adapter != null) {
                adapter.close();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
