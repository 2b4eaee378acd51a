/*
 * Declares twenty abstract callbacks. Four take a MarkEntry, three a Status and two a
 * StudentListRequest, and within each group only the method name tells the cases apart.
 */
package app.callback;

import java.util.List;

import model.vo.MarkEntry;
import model.vo.StudentListRequest;
import model.vo.PasswordVerify;
import model.vo.Status;

public interface MarkEntryListener {
    void onMarkLoaded(MarkEntry markEntry);
    /**
     * This is a raw List with no element type; items here and in onListSaved need casts.
     */
    void onListLoaded(List list);
    void onListSaved(List list);
    void onStatusReceived(Status status);
    void onPasswordError(Status status);
    /**
     * showProgress takes no arguments and is the only member not named with an on prefix.
     */
    void showProgress();
    void onSevenStrings(String val1, String val2, String val3, String val4, String val5, String val6, String val7);
    void onRecordLoaded(StudentListRequest recordDetails);
    void onFiveStrings(String val1, String val2, String val3, String val4, String val5);
    void onMarkDeleted(MarkEntry markEntry);
    void onRecordSaved(StudentListRequest recordDetails);
    void onStatus(Status statusResponse);
    void onSixStrings(String val1, String val2, String val3, String val4, String val5, String val6);
    void onMarkUpdated(MarkEntry markEntry);
    void onTriple(String val1, String val2, String val3);
    /**
     * Ten positional Strings; only their order ties each value to its meaning.
     */
    void onTenStrings(String val1, String val2, String val3, String val4, String val5, String val6, String val7, String val8, String val9, String val10);
    void onFiveStringsUpdated(String val1, String val2, String val3, String val4, String val5);
    void onPair(String code, String message);
    void onPasswordVerified(PasswordVerify passwordVerify);
    void onMarkVerified(MarkEntry markEntry);
}
