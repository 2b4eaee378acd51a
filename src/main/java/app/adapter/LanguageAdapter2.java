/*
 * Lists LanguageItem entries as rows, showing each name with a tick icon when the item is marked
 * selected. Tapping a row marks its item selected and hands it to the PaymentListener's
 * showPaymentDetail. The adapter clears no other item's selection and calls no notify method
 * itself.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.des_atcovation.R;

import app.callbacks.PaymentListener;
import model.vo.LanguageItem;

import java.util.List;

public class LanguageAdapter2 extends RecyclerView.Adapter {



    PaymentListener listener;
    List items;

    public LanguageAdapter2(List items, PaymentListener listener) {

        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int cnt = items.size();
        return cnt;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LanguageViewHolder) holder, position);
    }

    public void bindItem(LanguageViewHolder holder, final int position) {
        LanguageItem item = (LanguageItem) items.get(position);
        holder.nameText.setText(item.getName());



        // The last row has no divider below it
        if (position+1 == items.size()) {

                holder.divider.setVisibility(View.GONE);

        }
        // Both branches set the icon's visibility, so a recycled row never keeps a tick left over
        // from a previous item.
        if (item.isSelected()) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }





        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set on the item object itself; the row's icon changes only when the
                // row is bound again.
                item.setSelected(true);
                listener.showPaymentDetail(item);
            }
        });

    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_language, parent, false);
        LanguageViewHolder pvh = new LanguageViewHolder(v);
        return pvh;
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView selectIcon;
        View divider;

        public LanguageViewHolder(View v) {
            super(v);
            this.nameText = (TextView) v.findViewById(R.id.tv_language_name);
            this.selectIcon = (ImageView) v.findViewById(R.id.img_select);
            // The separator view that bindItem hides on the last row.
            this.divider = (View) v.findViewById(R.id.view);

        }
    }




}
