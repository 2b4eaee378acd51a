/*
 * Draws the question-number strip of an exam. Each row shows the question's number through
 * TranslationHelper.translateText and takes a background colour from the question's save, skip and
 * review flags. A marked question also gets a ring, and the connector view is hidden on the last
 * row. Tapping a row passes its position to ExamTimeListener.onRetryIndex. The TranslationHelper
 * is built in onCreateViewHolder, so binding needs at least one holder to have been created first.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import java.util.List;

import listeners.ExamTimeListener;
import model.vo.QuestionItem;

public class QuestionNumberAdapter extends RecyclerView.Adapter {

    private List questions;
    private ExamTimeListener listener;


    TranslationHelper imageLoader;

    public QuestionNumberAdapter(List questions, ExamTimeListener listener) {
        this.questions = questions;
        this.listener = listener;
    }

    /**
     * Forwards only the position; the tapped view is not used.
     */
    private void dispatchClick(int i, View view) {
            this.listener.onRetryIndex(i);
    }

    public  void bindQuestion(QuestionHolder questionHolder, final int i) {
        final QuestionItem question = (QuestionItem) this.questions.get(i);
        imageLoader.translateText(String.valueOf(question.getTempQno()), questionHolder.questionNumber);
        // Last View
        if(i + 1 == this.questions.size()){
            questionHolder.indicator.setVisibility(View.GONE);
        }
        else {
            questionHolder.indicator.setVisibility(View.VISIBLE);
        }

        // A specific colour is chosen only when exactly one of the three flags is 1 or when all
        // three are 0. Any other mix, such as save and review both set to 1, falls to the default
        // rgb(240,128,128), the same as not visited.
        int color;
        if (question.getSaveNextId() == 1 && question.getSkipId() == 0
                && question.getMarkReviewId() == 0) {
            // 1 for Save
            color = Color.rgb(0,128,0); //Dark Green

        } else if (question.getSaveNextId() == 0 && question.getSkipId() == 1
                && question.getMarkReviewId() == 0) {
            // 1 for Skip
            color = Color.rgb(205,133,63);//Brown

        } else if (question.getSaveNextId() == 0 && question.getSkipId() == 0
                && question.getMarkReviewId() == 0) {
            // 0 for not visited
            color = Color.rgb(240,128,128);

        } else if (question.getSaveNextId() == 0 && question.getSkipId() == 0
                && question.getMarkReviewId() == 1) {
            // 1 for MarkReviews
            color = Color.rgb(33,149,192);//Teal Duck

        } else {
            // The background drawable is then mutated before setColor, so the colour change
            // applies only to this row's drawable and not to state shared with other rows.
            color = Color.rgb(240,128,128);
        }

       ((GradientDrawable)questionHolder.questionNumber.getBackground().mutate()).setColor(color);

        // Marking QuestionNumber if isMarked true
        if (question.isMarked()) {
            questionHolder.outerLayout.setBackgroundResource(R.drawable.question_no_background_circle);
        } else {
            // Resource id 0 clears the background, which removes the ring from a reused row that
            // was marked before.
            questionHolder.outerLayout.setBackgroundResource(0);
        }

        questionHolder.itemView.setOnClickListener(view -> this.dispatchClick(i, view));
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_questions_number, viewGroup, false);
        imageLoader = new TranslationHelper(viewGroup.getContext(),null);
        return new QuestionHolder(view);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuestionHolder questionHolder = (QuestionHolder) viewHolder;
        bindQuestion(questionHolder,i);
    }

    class QuestionHolder extends RecyclerView.ViewHolder {

        View indicator;
        TextView questionNumber;
        LinearLayout mainLayout,outerLayout;
        public QuestionHolder(View itemView) {
            super(itemView);
            questionNumber = itemView.findViewById(R.id.tv_questions_no);
            mainLayout = itemView.findViewById(R.id.cl_main);
            outerLayout = itemView.findViewById(R.id.ll_outer);
            indicator = itemView.findViewById(R.id.view);
        }
    }

}
