/*
 * Shows calendar events in a RecyclerView list, one EventViewHolder row per Event in the supplied
 * list. Each row gets the event date reformatted to day-month-year, plus the faculty, name and
 * description. The attachment URL then decides the row's extra action. A URL containing ".pdf"
 * reveals a file area whose tap downloads the document through PdfDownloadTask. Any other
 * non-empty URL is loaded as a thumbnail that opens a full image dialog, and a missing URL hides
 * the file area. The context and fragment manager given to the constructor are kept for those
 * click actions.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util2.PdfDownloadTask;

import model.vo.Event;

import screens.HomeworkImageDialog;

public class EventAdapter2 extends RecyclerView.Adapter{

    private Context context;

    private List events;

    private FragmentManager fragmentManager;

    public EventAdapter2(Context context, List events, FragmentManager fragmentManager){
        this.context=context;
        this.events=events;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Turns "MM/dd/yyyy hh:mm:ss a" into "dd-MM-yyyy"; null or unparsable input comes back
     * unchanged. The input pattern reads the AM/PM marker in English.
     */
    private String formatDate(String oldDate){

        if(oldDate!=null){

            String newFormat="dd-MM-yyyy";
            Date date=null;
            // Locale.ENGLISH lets the "a" field match AM and PM whatever the device language is.
            DateFormat sf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
            DateFormat df = new SimpleDateFormat(newFormat);

            try {
                date= sf.parse(oldDate);
            }catch (Exception e){
                Log.v("EXCEPTION",""+e);
            }
            // date stays null when parsing threw, so the original text falls through to the
            // return.
            if(date!=null){

                oldDate=df.format(date);
            }
        }

        return oldDate;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is set.
        return events==null? 0 :events.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates EventViewHolder instances.
        bindEvent((EventViewHolder)holder,position);
    }

    public void bindEvent(EventViewHolder eventViewHolder, final int position){

        // Rows are never recycled, so each holder is bound once. The branches below set the image
        // and listeners only in some cases and reset none of the others.
        eventViewHolder.setIsRecyclable(false);
        final Event event=(Event) events.get(position);
        eventViewHolder.eventTime.setText(formatDate(event.getEventDate()));
        eventViewHolder.facultyName.setText(event.getFacultyName());
        eventViewHolder.eventDesc.setText(event.getEventDesc());
        eventViewHolder.eventName.setText(event.getEventName());
        // Null and empty URLs both take the final else branch and hide the file area.
        if(event.getImgurl()!=null && !event.getImgurl().equals("")){

            if(event.getImgurl().contains(".pdf")){
                eventViewHolder.fileLayout.setVisibility(View.VISIBLE);
                eventViewHolder.fileLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PdfDownloadTask pdfDownloadTask = new PdfDownloadTask(fragmentManager,context);
                        // The file name gets the current time in milliseconds as a prefix, so
                        // 12345 gives "12345file_.pdf" and repeated downloads get distinct names.
                        pdfDownloadTask.execute(event.getImgurl(),System.currentTimeMillis()+"file_.pdf");
                    }
                });
            }else {
                eventViewHolder.fileLayout.setVisibility(View.GONE);
                // Picasso shows no_image until loading ends and scales the picture to 100x100
                // pixels.
                Picasso.get().load(event.getImgurl()).placeholder(R.drawable.no_image).resize(100,100).into(eventViewHolder.eventImage);
                eventViewHolder.eventImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle bundle = new Bundle();
                        // HomeworkImageDialog receives the URL in its arguments under this key.
                        bundle.putString("BUNDLE_IMAGE_URL",event.getImgurl());
                        HomeworkImageDialog imageDialog = new HomeworkImageDialog();
                        imageDialog.setArguments(bundle);
                        imageDialog.show(fragmentManager,"image");
                    }
                });
            }
        }else {
            eventViewHolder.fileLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_calendar_event,parent,false);
        return new EventViewHolder(view);
    }

}
