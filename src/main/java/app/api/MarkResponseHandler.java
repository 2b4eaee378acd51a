/*
 * Routes mark-entry work between a view and an ExamService that the constructor creates with this
 * handler as its callback. Request methods such as onTriple, onPair, onTenStrings and
 * onRecordSaved forward their arguments unchanged. Result methods hide loading before passing the
 * data to a matching show method, and MarkEntry results reach one of four show methods depending
 * on which callback delivered them.
 */
package app.api;

import java.util.List;

import model.vo.MarkEntry;
import model.vo.PasswordVerify;
import model.vo.Status;
import model.vo.StudentListRequest;

import app.api2.ExamService;
import app.callback.MarkEntryListener;
import contract.ExamContract;

public class MarkResponseHandler implements MarkEntryListener {


    /**
     * Written with its package because this class implements app.callback.MarkEntryListener, a
     * different type with the same simple name.
     */
    app.callbacks.MarkEntryListener view;
    ExamContract delegate;
    public MarkResponseHandler(app.callbacks.MarkEntryListener view) {
        this.view = view;
        delegate = new ExamService(this);
    }

    @Override
    public void onMarkLoaded(MarkEntry s) {
        view.hideLoading();
        view.showMarkEntry(s);
    }

    /**
     * The List is raw, so its element type is not checked here; it reaches showListA as given.
     */
    @Override
    public void onListLoaded(List list) {
        view.hideLoading();
        view.showListA(list);
    }

    @Override
    public void onListSaved(List list) {
        view.hideLoading();
        view.showListB(list);
    }

    @Override
    public void onStatusReceived(Status status) {
        view.hideLoading();
        view.showStatusA(status);
    }

    @Override
    public void onPasswordError(Status status) {
        // Only onPasswordError and onPasswordVerified check view for null. Every other result
        // method calls it directly.
        if(view !=null){
            view.hideLoading();
            view.showStatusB(status);
        }
    }

    /**
     * Despite its name, this calls the view's onRetry rather than any show method.
     */
    @Override
    public void showProgress() {
        view.onRetry();
    }

    @Override
    public void onSevenStrings(String email, String name, String designation, String photoUrl, String lecture, String email2, String photoFile) {
        // Arguments are positional and all are Strings, so a swapped pair still compiles. The
        // order must match fetchMarkEntry.
        delegate.fetchMarkEntry(email,name,designation,photoUrl,lecture,email2,photoFile);
    }

    /**
     * onRecordLoaded sends the request to submitMarks, while onRecordSaved sends the same type to
     * updateMarks.
     */
    @Override
    public void onRecordLoaded(StudentListRequest s) {
        delegate.submitMarks(s);
    }

    @Override
    public void onFiveStrings(String email1, String email2, String designation, String mobileNo, String photoFile) {
        // Same positional rule as fetchMarkEntry: five Strings whose order must match the
        // delegate's signature.
        delegate.loadSubjects(email1,email2,designation,mobileNo,photoFile);
    }

    @Override
    public void onMarkDeleted(MarkEntry s) {
        view.hideLoading();
        view.showMarkEntryB(s);
    }

    @Override
    public void onRecordSaved(StudentListRequest s) {
        delegate.updateMarks(s);
    }

    /**
     * onStatus shows its status through showFailure, whereas onStatusReceived uses showStatusA.
     */
    @Override
    public void onStatus(Status status) {
        view.hideLoading();
        view.showFailure(status);
    }

    @Override
    public void onSixStrings(String email1, String email2, String designation, String name, String lecture, String email3) {
        delegate.fetchMarkDetail(email1,email2,designation,name,lecture,email3);
    }

    @Override
    public void onMarkUpdated(MarkEntry s) {
        view.hideLoading();
        view.showMarkEntryC(s);
    }

    @Override
    public void onTriple(String email, String designation, String name) {
        delegate.verifyPassword(email,designation,name);
    }

    /**
     * Ten positional Strings; the order must match loadMarkList, because a swap between any two of
     * them still compiles.
     */
    @Override
    public void onTenStrings(String name, String myClass, String subject, String language, String topic, String date, String email, String designation, String lecture, String s1) {
        delegate.loadMarkList(name,myClass,subject,language,topic,date,email,designation,lecture,s1);
    }

    /**
     * Has the same five-String shape as onFiveStrings, but sends to fetchMarkSummary instead of
     * loadSubjects.
     */
    @Override
    public void onFiveStringsUpdated(String email1, String email2, String designation, String mobileNo, String photoFile) {
        delegate.fetchMarkSummary(email1,email2,designation,mobileNo,photoFile);
    }

    @Override
    public void onPair(String s, String s1) {
        delegate.fetchMarkSheet(s,s1);
    }

    @Override
    public void onPasswordVerified(PasswordVerify s) {
        if(view !=null){
            view.hideLoading();
            view.showPasswordVerify(s);
        }
    }

    @Override
    public void onMarkVerified(MarkEntry s) {
        view.hideLoading();
        view.showMarkEntryD(s);
    }
}
