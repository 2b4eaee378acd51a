/*
 * Callbacks delivering MarkEntry through four variants, PasswordVerify, two raw Lists and two
 * Status variants, plus failure, retry and hideLoading.
 */
package app.callbacks;

import java.util.List;

import model.vo.MarkEntry;
import model.vo.PasswordVerify;
import model.vo.Status;

public interface MarkEntryListener
{
    void hideLoading();

    void showFailure(Status errorResponse);

    void onRetry();

    /**
     * showMarkEntry, B, C and D all take MarkEntry; only the method chosen tells them apart.
     */
    void showMarkEntry(MarkEntry markEntryResponse);

    void showListA(List versionList);

    void showListB(List schemeList);

    void showMarkEntryB(MarkEntry markEntryResponse);

    void showPasswordVerify(PasswordVerify passwordVerifyResponse);

    void showStatusA(Status statusVisibility);

    void showStatusB(Status verification);

    void showMarkEntryC(MarkEntry finalAuthenticationResponse);

    void showMarkEntryD(MarkEntry markEntryResponse);
}
