/*
 * Callbacks delivering a Registration, plus showLoading and onDismiss.
 */
package app.callbacks;

import model.vo.Registration;

public interface RegistrationViewListener
{
    void showLoading();

    void onDismiss();

    void showRegistration(Registration regModel);
}
