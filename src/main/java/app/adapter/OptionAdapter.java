/*
 * Shows the answer options of an exam question as cards labelled A to F, rendering each answer in
 * a WebView and any picture through Glide. Binding hides empty options and highlights the option
 * whose ExamOption is selected, recording its index in selection. A radio button tap moves the
 * selected flag from the option at selection to the tapped one, reports it to the
 * OptionSelectListener and rebinds both rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melmetra.des_atcovation.R;
import com.melmetra.des_atcovation.TranslationHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.OptionSelectListener;
import app.util2.AppUtils;
import model.vo.ExamOption;

public class OptionAdapter extends RecyclerView.Adapter {

    private OptionSelectListener optionSelectListener;
    List specificationArrayList;
    private Context context;
    TranslationHelper imageLoader;
    /**
     * Index of the option last known to be selected. It starts at 0, so a tap made before any bind
     * has found a selected option clears the flag on option 0.
     */
    int selection = 0;
    /**
     * Matches an HTML-like tag, and allows quoted attribute values that contain a closing angle
     * bracket. It decides whether an answer is already markup.
     */
    String htmlTagPattern = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";
    public OptionAdapter(List specificationArrayList, OptionSelectListener optionSelectListener) {
        this.optionSelectListener = optionSelectListener;
        this.specificationArrayList = specificationArrayList;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_options, viewGroup, false);
        // context and the TranslationHelper are refreshed from the parent each time a holder is
        // created. bindOption needs context for Glide, so a holder must be created before it runs.
        context = viewGroup.getContext();
        imageLoader = new TranslationHelper(viewGroup.getContext(), null);
        return new OptionHolder(view);
    }

    @Override
    public int getItemCount() {
        return specificationArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OptionHolder optionHolder = (OptionHolder) viewHolder;
        bindOption(optionHolder, i);
    }

    class OptionHolder extends RecyclerView.ViewHolder {


        TextView optionName;
        CardView optionCard;
        ImageView answerImage;
        WebView answerWebView;
        LinearLayout mainLayout;
        RadioButton radioButton;

        public OptionHolder(View itemView) {
            super(itemView);
            // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
            // position.
            setIsRecyclable(false);
            optionName = (TextView) itemView.findViewById(R.id.tv_option_name);
            optionCard = (CardView) itemView.findViewById(R.id.ll_options);
            answerImage = (ImageView) itemView.findViewById(R.id.img_ans);
            answerWebView = itemView.findViewById(R.id.wv_answer);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.ll_main);
            radioButton = (RadioButton) itemView.findViewById(R.id.rb_ans);
        }
    }

    /**
     * Maps positions 0 to 5 to letter labels. For example, index 2 gives "C.", and any index
     * outside 0 to 5 gives an empty label.
     */
    private String getOptionLabel(int index) {
        if (index == 0) return "A.";
        if (index == 1) return "B.";
        if (index == 2) return "C.";
        if (index == 3) return "D.";
        if (index == 4) return "E.";
        if (index == 5) return "F.";
        return "";
    }

    /**
     * Returning true reports the long press as handled, which stops the WebView's default
     * long-press handling.
     */
    private static boolean consumeLongClick(View view) {
        return true;
    }

    /**
     * Order matters here. The old option's flag is cleared and its row refreshed before selection
     * moves, and then the new row is refreshed. For example, with option 1 selected, a tap on
     * option 3 clears and rebinds option 1, sets selection to 3 and rebinds option 3 as
     * highlighted.
     */
    private void selectOption(ExamOption option, int i, View view) {

            ((ExamOption) specificationArrayList.get(selection)).setSelected(false);
            option.setSelected(true);
            optionSelectListener.onOptionSelected(option);
            notifyItemChanged(selection);
            selection = i;
            notifyItemChanged(i);

    }

    public  void bindOption(OptionHolder optionHolder, int i) {
        ExamOption option = (ExamOption) specificationArrayList.get(i);

            // A row is hidden only when the trimmed answer is empty after AppUtils.stripHtml and
            // the image string is empty. Otherwise the row is made visible, which undoes an
            // earlier hide when the same holder is bound again.
            if(AppUtils.stripHtml(option.getAnswer().trim()).equals("") && option.getImage().equals(""))
            {
                optionHolder.itemView.setVisibility(View.GONE);
            }
            else {
                optionHolder.itemView.setVisibility(View.VISIBLE);
                String holder = getOptionLabel(i);
                optionHolder.optionName.setText(holder);
                Pattern p = Pattern.compile(this.htmlTagPattern);
                Matcher m = p.matcher(option.getAnswer().trim());
                // An answer that already contains a tag is loaded as is, with JavaScript enabled.
                // Plain text is wrapped in a paragraph so that the WebView still renders it as
                // HTML.
                if (m.find()) {
                    WebSettings webSettings = optionHolder.answerWebView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    optionHolder.answerWebView.setWebChromeClient(new WebChromeClient());
                    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    optionHolder.answerWebView.loadDataWithBaseURL(null, option.getAnswer().trim(), "text/html", "utf-8", null);
                } else {
                    optionHolder.answerWebView.loadDataWithBaseURL(null, "<p>" + option.getAnswer().trim() + "</p>", "text/html", "UTF-8", null);
                }
                // The WebView consumes long presses and gives no haptic feedback, so holding down
                // on an answer does nothing.
                optionHolder.answerWebView.setOnLongClickListener(view -> consumeLongClick(view));
                optionHolder.answerWebView.setClickable(true);
                optionHolder.answerWebView.setLongClickable(false);
                optionHolder.answerWebView.setHapticFeedbackEnabled(false);

                if (option.getImage() != null && !option.getImage().equals("")) {
                    Glide.with(context).load(option.getImage()).error(R.drawable.ic_error).into(optionHolder.answerImage);
                    optionHolder.answerImage.setVisibility(View.VISIBLE);
                } else
                    optionHolder.answerImage.setVisibility(View.GONE);

                optionHolder.radioButton.setText(getOptionLabel(i));
                if (option.isSelected()) {
                    selection = i;
                    optionHolder.radioButton.setChecked(true);
                    optionHolder.optionCard.setBackgroundResource(R.drawable.option_select_background);
                } else {
                    optionHolder.radioButton.setChecked(false);
                    optionHolder.optionCard.setBackgroundResource(R.drawable.option_unselect_background);
                }
                optionHolder.radioButton.setOnClickListener(view -> this.selectOption(option, i, view));

        }
    }
}
