/*
 * Shows one homework item as a numbered page: subject, topic, detail, assignee, date and a
 * horizontal strip of attachments. onCreate reads the homework and page numbers from the
 * arguments, and onCreateView needs them already read, so the fragment must be built with
 * arguments, as newInstance does. Each attachment URL gets its own row: one containing ".pdf"
 * shows a file icon that starts a download, and any other loads an image with Picasso that opens a
 * full-screen viewer when tapped.
 */
package screens;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melmetra.des_atcovation.R;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util2.PdfDownloadTask;

import model.vo.HomeWork;

import viewImpl.activity.ImageViewActivity;

public class HomeworkFragment extends Fragment
{	
    private HomeWork homework;
    private int totalPages;
    private int pageNo;
    private LayoutInflater inflater;
	
    public HomeworkFragment()
    {
    	totalPages=0;
    	pageNo=0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {	super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // The arguments must hold these keys; without any arguments this line throws.
        homework = (HomeWork)b.getSerializable("Homework");
        totalPages = getArguments().getInt("TotalPage");
        pageNo = getArguments().getInt("PageNo");
    }

    /**
     * Returns the audit date reformatted as day, short month, year and 12-hour time; if it is null
     * or fails to parse, the homework date is returned unchanged.
     */
    private String formatAuditDate(String auditDate, String homeworkDate)
    {
        if(auditDate != null)
        {
        	Date date = null;
            // Locale.UK fixes month names and AM/PM markers no matter what locale the device uses.
            DateFormat networkFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.UK);
            DateFormat requireFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.UK);
            
            try {
                date = (Date)networkFormat.parse(auditDate);
            } catch (Exception exception) {
            	// A parse failure is only logged; date stays null and the fallback applies.
            	Log.v("EXCEPTION", "" +exception);
            }
            if(date != null)
            	homeworkDate = (String) requireFormat.format(date);
        }
        
        return homeworkDate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	View v = inflater.inflate(R.layout.fragment_homework_book, container, false);
    	final TextView subjectTitle = (TextView) v.findViewById(R.id.tv_hw_subject_name);
        TextView pager = (TextView) v.findViewById(R.id.tv_page_no);
        final LinearLayout linear_layout = (LinearLayout) v.findViewById(R.id.linear_layout);
        final HorizontalScrollView scrollView = (HorizontalScrollView) v.findViewById(R.id.horizontal_scroll_view);
        TextView title = (TextView) v.findViewById(R.id.tv_hw_topic);
        TextView detail = (TextView) v.findViewById(R.id.tv_hw_detail);
        TextView assignee = (TextView) v.findViewById(R.id.tv_hw_assign_by);
        TextView date = (TextView) v.findViewById(R.id.tv_hw_date);
        
        // Shows the position as "page/total", e.g. page 3 of 10 shows "3/10".
        pager.setText(pageNo+"/"+totalPages);
        
        // Kept in a field so each attachment row below is inflated with the fragment's context.
        this.inflater = LayoutInflater.from(getContext());
        title.setText(homework.getHomeworkTitle());
        detail.setText(homework.getHomeworkDetail());
        
        subjectTitle.setText(homework.getSubjectName());
        assignee.setText(homework.getAssignBy());
        date.setText(formatAuditDate(homework.getAuditDate(), homework.getHomeworkDate()));
        final List imgUrls = homework.getImgUrls();
        
        
        if(imgUrls != null && imgUrls.size() != 0)
        {
        	scrollView.setVisibility(View.VISIBLE);
        	// A lone blank URL hides the strip again right after it was shown.
        	if(imgUrls.size() == 1 && ((String)imgUrls.get(0)).trim().length() == 0)
        		scrollView.setVisibility(View.GONE);
        		// This loop is outside the preceding if, so it runs once for each URL and adds one
        		// row per entry.
        		for(int i = 0; i < imgUrls.size(); i++)
                {
                	// Not attached yet: the row takes the container's layout params and is added
                	// at the end of this iteration.
                	View itemView = this.inflater.inflate(R.layout.list_homework_images, linear_layout, false);
                    final ImageView image = (ImageView)itemView.findViewById(R.id.id_index_gallery_item_image);
                    ImageView file = (ImageView)itemView.findViewById(R.id.id_index_gallery_item_file);
                    
                    
                    // A case-sensitive match anywhere in the URL, not just its ending.
                    if(((String)imgUrls.get(i)).contains(".pdf"))
                    {
                    	// Captures the index in a final local so the click listener can read it
                    	// later.
                    	final int pos=i;
                    	image.setVisibility(View.GONE);
                    	file.setVisibility(View.VISIBLE);
                    	file.setOnClickListener(new android.view.View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {	
                                // Passes the URL and a fresh file name, e.g. millis 1234 gives
                                // "1234file_.pdf", so each download gets a different name.
                                new PdfDownloadTask(getFragmentManager(), getActivity()).execute(new String[] {
                                    (String)imgUrls.get(pos), (new StringBuilder())
                                    .append(System.currentTimeMillis()).append("file_.pdf").toString()
                                });
                            }
                        });
                    }
                    else
                    {
                    	image.setVisibility(View.VISIBLE);
                    	file.setVisibility(View.GONE);
                    	try
	                    {
		                	// The placeholder shows until the image loads; a failure while
		                	// starting the load is printed so the rest of the rows are still
		                	// built.
		                	Picasso.get().load((String)imgUrls.get(i)).placeholder(R.drawable.no_image).into(image);
	                    }catch(Exception e)
	                    {	e.printStackTrace();
	                    }
		                final int pos=i;
		                image.setOnClickListener(new android.view.View.OnClickListener() {

		                    @Override
		                    public void onClick(View v)
		                    {
		                        Bundle b = new Bundle();
		                        // The URL is looked up by position in the homework's list when
		                        // tapped.
		                        b.putString("BUNDLE_IMAGE_URL", (String)homework.getImgUrls().get(pos));
		                        Intent intent = new Intent(getActivity(), ImageViewActivity.class);
		                        intent.setFlags(0x10000000);
		                        intent.putExtras(b);
		                        startActivity(intent);
		                    }
		                });
                    }
	                
	                    
                    linear_layout.addView(itemView);
                }
        	
        }
        else
        	scrollView.setVisibility(View.GONE);
        	
        
        return v;
    }

    @Override
    public void onResume()
    {	super.onResume();
    }

    /**
     * An instance method, so the caller needs some instance first; it returns a new fragment whose
     * argument keys match those read in onCreate.
     */
    public HomeworkFragment newInstance(HomeWork homework, int totalPage, int pageNo)
    {
        HomeworkFragment f = new HomeworkFragment();
        Bundle args = new Bundle();
        args.putInt("TotalPage", totalPage);
        args.putInt("PageNo", pageNo);
        args.putSerializable("Homework", homework);
        f.setArguments(args);
        return f;
    }

}
