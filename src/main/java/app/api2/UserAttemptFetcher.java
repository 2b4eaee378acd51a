/*
 * Fetches a class schedule with a GET whose query string is built by hand, and passes the raw
 * response or the error to the ClassScheduleContract listener.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.contract.UserAttemptContract;
import contract.ClassScheduleContract;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

public class UserAttemptFetcher implements UserAttemptContract {
    ClassScheduleContract view;
    public  UserAttemptFetcher(ClassScheduleContract view){
        this.view = view;
    }
    @Override
    public void fetchClassSchedule(String type, String ua_id, String schoolId, String classId, String divId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Values are concatenated exactly as given. ua_id 7, schoolId 3, classId 2, divId 1 and
        // type T give ?ua_id=7&school_id=3&class_id=2&div_id=1&ua_type=T. A null argument appears
        // as the text null.
        String url=new ServiceUrl().classScheduleUrl() + "?" +
                "ua_id=" + ua_id + "&" +
                "school_id=" + schoolId + "&" +
                "class_id=" + classId + "&" +
                "div_id=" + divId + "&" +
                "ua_type="+type;
        // The params map stays empty because every value is already in the URL.
        new ServiceRequestTask(url,params,null,"GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String response) {
                view.onSchedule(response);
            }

            @Override
            public void onError(short code, String message) {
                view.onError(code,message);
            }
        }).execute(new String[0]);
    }
}
