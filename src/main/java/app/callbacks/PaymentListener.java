/*
 * Single-method callback receiving a LanguageItem; usable as a lambda target.
 */
package app.callbacks;

import model.vo.LanguageItem;

public interface PaymentListener {
    void showPaymentDetail(LanguageItem languageItem);
}
