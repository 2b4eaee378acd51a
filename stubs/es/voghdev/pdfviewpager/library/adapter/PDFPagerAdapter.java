// Stand-in for pdfviewpager (es.voghdev.pdfviewpager), which can't run here: no package registry
// serves it, and Android's PdfRenderer, which could draw the pages, has no working native side on
// the Robolectric host. So each slide only says which page of how many it is. The count is the
// largest /Count of the file's page-tree nodes; a file that can't be read, or whose page tree is
// packed in compressed object streams, gives no pages.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {

    private static final Pattern PAGES_NODE = Pattern.compile("<<[^>]*/Type\\s*/Pages\\b[^>]*>>");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final Context context;
    private int pageCount;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        try {
            String pdf = new String(Files.readAllBytes(new File(pdfPath).toPath()), StandardCharsets.ISO_8859_1);
            Matcher node = PAGES_NODE.matcher(pdf);
            while (node.find()) {
                Matcher count = COUNT.matcher(node.group());
                if (count.find()) {
                    pageCount = Math.max(pageCount, Integer.parseInt(count.group(1)));
                }
            }
        } catch (IOException e) {
            Log.e("PDFPagerAdapter", "Cannot read " + pdfPath, e);
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView pageView = new TextView(context);
        pageView.setGravity(Gravity.CENTER);
        pageView.setText("Page " + (position + 1) + " of " + pageCount);
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /** Lets go of the document; the adapter shows no pages afterwards. */
    public void close() {
        pageCount = 0;
        notifyDataSetChanged();
    }
}
