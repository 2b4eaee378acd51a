/*
 * Submits three strings through a new SchoolLinkService that reports back to this handler. On
 * success it parses the JSON into a ProfileImageModel and passes it to showClassDetail. None of
 * its methods touches the view's loading state.
 */
package app.api;

import com.google.gson.Gson;

import app.api2.SchoolLinkService;
import app.callback.ReportListener;
import app.callbacks.ClassDetailListener;
import model.vo.ProfileImageModel;

public class ProfileResponseHandler implements ReportListener {

    private ClassDetailListener view;

    public ProfileResponseHandler(ClassDetailListener view) {
        this.view = view;
    }


    // failures are not reported to the view
    @Override
    public void onStatusCode(short code, String response) { }

    @Override
    public void onMessage(String response) {
        ProfileImageModel profileImageModel =new Gson().fromJson(response,ProfileImageModel.class);
        view.showClassDetail(profileImageModel);
    }

    @Override
    public void onTriple(String s, String s1, String s2) {
        new SchoolLinkService(this).submitSchoolLink(s,s1,s2);
    }
}
