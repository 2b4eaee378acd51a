/*
 * Loads a list of student codes for a FlagListener view: onCounts sends three ints to a new
 * ClassDivisionApi with this handler as its callback. The JSON reply is a list, so Gson is given a
 * TypeToken type for List<StudentUniqueCode>.
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import model.vo.StudentUniqueCode;

import app.api2.ClassDivisionApi;
import app.callback.AttemptCountListener;
import app.callbacks.FlagListener;

public class StudentListResponseHandler implements AttemptCountListener {
    private FlagListener view;

    public StudentListResponseHandler(FlagListener view) {
        this.view = view;
    }
    @Override
    public void onStart() {
        view.onDismiss();
    }

    /**
     * A status-code reply shows no message; it calls showLoading and then onRetry.
     */
    @Override
    public void onStatusCode(short code, String response) {
        view.showLoading();
        view.onRetry();
    }

    @Override
    public void onMessage(String response) {
        view.showLoading();
        if (response!=null){
            Type type = new TypeToken<List<StudentUniqueCode>>(){}.getType();
            List<StudentUniqueCode> list =new Gson().fromJson(response,type);
            view.showList(list);
        }
    }

    @Override
    public void onCounts(int count, int count1, int count2) {
        new ClassDivisionApi(this).loadClassDivision(count, count1, count2);
    }
}
