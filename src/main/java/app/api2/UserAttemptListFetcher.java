/*
 * Loads a user's LeaveApplication records by posting ua_id and parsing the JSON array reply with
 * Gson. It then hands either the list or the error code to the ListLoadListener.
 */
package app.api2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import model.vo.LeaveApplication;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import app.callback.ListLoadListener;
import app.contract.UserAttemptListContract;

public class UserAttemptListFetcher implements UserAttemptListContract {
    ListLoadListener view;
    public UserAttemptListFetcher(ListLoadListener  view){
        this.view = view;
    }
    @Override
    public void fetchUserAttempts(String uaid) {
        ServiceUrl serviceUrl=new  ServiceUrl();
        LinkedHashMap<String, String> postMap = new LinkedHashMap<>();
        postMap.put("ua_id", uaid);
        new ServiceRequestTask(serviceUrl.leaveUrl(), postMap, null, "POST",new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String response) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds LeaveApplication objects instead of generic maps.
                Type listType = new TypeToken<List<LeaveApplication>>(){}.getType();
                // Malformed JSON makes fromJson throw JsonSyntaxException. Nothing here catches
                // it, so onSuccess ends without calling the listener.
                List<LeaveApplication> list =
                new Gson().fromJson(response,listType);
                // An empty or null reply is delivered as an empty list, so the listener
                // always gets onItemsLoaded.
                if(list == null){
                    list = new ArrayList<>();
                }
                view.onItemsLoaded(list);
            }

            @Override
            public void onError(short code, String message) {
                view.onStatusCode(code,message);
            }
        }).execute(new String[0]);
    }
}
