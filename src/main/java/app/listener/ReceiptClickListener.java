package app.listener;

import model.vo.ReceiptDetails;

/**
 * Told the receipt whose file icon was tapped.
 */
public interface ReceiptClickListener {
    void onReceiptClick(ReceiptDetails receiptDetails);
}
