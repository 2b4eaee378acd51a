/*
 * Binds receipts with their date, amount and number, and sets the three labels from string
 * resources on every bind. Each row's file icon passes that receipt to listener.onReceiptClick.
 * The context and a TranslationHelper are both created from the parent in onCreateViewHolder.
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

import app.listener.ReceiptClickListener;

import model.vo.ReceiptDetails;

public class ReceiptAdapter extends
        RecyclerView.Adapter
{
    /**
     * It must not be null, because getItemCount calls size on it directly.
     */
    private List receipts;
    private TranslationHelper helperView;
    /**
     * Captured in onCreateViewHolder. bindReceipt uses it for string lookups, which works because
     * a holder is always created before it is bound.
     */
    Context context;
    private ReceiptClickListener listener;

    public ReceiptAdapter(List receipts, ReceiptClickListener listener)
    {
        this.receipts = receipts;
        this.listener = listener;
    }

    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
        context = parent.getContext();
        helperView = new TranslationHelper(parent.getContext(), null);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_recept_list, parent, false);
        return new ReceiptViewHolder(view);
    }

    public int getItemCount()
    {
        return receipts.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ReceiptViewHolder itemHolder = (ReceiptViewHolder) holder;
        bindReceipt(itemHolder, position);
    }


    public void bindReceipt(ReceiptViewHolder holder, int position)
    {
        // The labels are resolved at bind time, so they follow the string resources of the
        // parent's context.
        holder.invoiceLabel.setText(context.getString(R.string.title_invoice));
        holder.amountLabel.setText(context.getString(R.string.title_recept_amount));
        holder.receiptNoLabel.setText(context.getString(R.string.title_recept_no));
        final ReceiptDetails receipt = (ReceiptDetails) receipts.get(position);
        holder.receiptDateText.setText(receipt.getReceiptDate());
        holder.amountText.setText(receipt.getAmount());
        holder.receiptNoText.setText(receipt.getReceiptNo());

        // The file icon is hidden only for a known payment mode other than online.
        if (receipt.getPaymentMode() == null || receipt.getPaymentMode().equals("ONLINE"))
        {
            // For example, a null mode or ONLINE shows the icon, while CASH hides it. The
            // comparison is case-sensitive, so online in lowercase also hides it.
            holder.fileImage.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.fileImage.setVisibility(View.GONE);
        }

        // The listener is set whatever the visibility. A hidden icon simply cannot be tapped.
        holder.fileImage.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                listener.onReceiptClick(receipt);
            }
        });

    }

    /**
     * Static, so holders keep no reference to the adapter and only look up their views once.
     */
    static class ReceiptViewHolder extends RecyclerView.ViewHolder
    {
        TextView receiptDateText;
        TextView amountText;
        TextView receiptNoText, invoiceLabel, receiptNoLabel, amountLabel;
        ImageView fileImage;

        public ReceiptViewHolder(View itemView)
        {
            super(itemView);
            receiptDateText = (TextView) itemView.findViewById(R.id.tv_recept_date);
            receiptNoText = (TextView) itemView.findViewById(R.id.tv_receipt_no);
            amountText = (TextView) itemView.findViewById(R.id.tv_receipt_amount);
            fileImage = (ImageView) itemView.findViewById(R.id.img_file);
            invoiceLabel = (TextView) itemView.findViewById(R.id.tv_lbl_invoice);
            receiptNoLabel = (TextView) itemView.findViewById(R.id.tv_lbl_receipt_no);
            amountLabel = (TextView) itemView.findViewById(R.id.tv_lbl_receipt_amt);
        }
    }
}
