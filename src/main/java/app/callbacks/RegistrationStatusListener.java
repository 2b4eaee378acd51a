/*
 * Callbacks delivering a Registration, three raw Lists, a Status with or without a short code,
 * plus reset and clear.
 */
package app.callbacks;

import java.util.List;

import model.vo.Registration;
import model.vo.Status;

public interface RegistrationStatusListener
{
    void showListA(List items);

    void onReset();

    void onClear();

    void showStatusA(Status status);

    void showCodeStatus(short code, Status status);

    void showRegistration(Registration registration);

    void showListB(List items);

    void showListC(List items);
}
