/*
 * Callbacks delivering a Registration or message string, plus loading and dismissal.
 */
package app.callbacks;

import model.vo.Registration;

public interface RegistrationListener
{
    void showLoading();

    void onDismiss();

    void showMessage(String message);

    void showRegistration(Registration regResponse);
}
