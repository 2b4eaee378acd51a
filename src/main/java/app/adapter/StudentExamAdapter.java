/*
 * Binds StudExamData entries to exam rows that show the start date, test name and start-to-end
 * time, and sends a tapped row's item to the ExamClickListener. The mode passed at construction
 * only decides whether the start icon shows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import java.util.List;

import model.vo.StudExamData;

import za.ExamClickListener;

public class StudentExamAdapter extends RecyclerView.Adapter {

    private List items;
    private int mode;
    TranslationHelper customView;

    private Context context;
    private ExamClickListener listener;
    public StudentExamAdapter(List items, ExamClickListener listener, int mode) {
        this.items = items;
        this.listener = listener;
        this.mode = mode;
    }


    /**
     * Only forwards the item to the listener; the clicked view is not used.
     */
    private void onItemClicked(StudExamData item, View v) {

        listener.onExamClicked(item);
    }


    public void bindItem(ExamViewHolder holder, int position) {

        final StudExamData item = (StudExamData) items.get(position);
        // topicNameText receives the test start date.
        holder.topicNameText.setText(item.getTestStartDate());
        holder.testNameText.setText(item.getTestName());
        // Joins the two times with a dash; for example, 10:00 and 11:00 give "10:00 - 11:00".
        holder.testTimeText.setText(item.getTestStartTime()+" - "+item.getTestEndTime());
        // The start button is hidden in mode 3
        if(mode == 3) {
            holder.startButton.setVisibility(View.GONE);
        }else{
            holder.startButton.setVisibility(View.VISIBLE);
        }
        // The listener is set again on each bind, replacing the one from the row's previous item,
        // so a reused view reports its current item.
        holder.itemView.setOnClickListener(view -> onItemClicked(item, view));
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps its layout parameters
        // and RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_exam, parent, false);
        context = parent.getContext();
        customView = new TranslationHelper(parent.getContext(), null);
        return new ExamViewHolder(view );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ExamViewHolder)holder, position);
    }

    class ExamViewHolder extends RecyclerView.ViewHolder {


        ImageView startButton;

        TextView testNameText;

        TextView topicNameText;

        TextView testTimeText;


        public ExamViewHolder(View view) {
            super(view);


            startButton  = (ImageView) view.findViewById(R.id.btn_start_test);
            testNameText = (TextView)view.findViewById(R.id.tv_test_name);
            topicNameText = (TextView)view.findViewById(R.id.tv_topic_name);
            testTimeText  = (TextView)view.findViewById(R.id.tv_test_time);

        }
    }

}
