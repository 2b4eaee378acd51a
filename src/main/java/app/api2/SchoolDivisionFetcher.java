/*
 * Requests the division list for a school with a GET through ServiceRequestTask, and forwards the
 * start signal, the raw response text and any errors to the SettingsContract listener.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.contract.SchoolDivisionContract;
import contract.SettingsContract;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

public class SchoolDivisionFetcher implements SchoolDivisionContract {
    private SettingsContract view;
    public SchoolDivisionFetcher(SettingsContract divisionListener){
        this.view = divisionListener;
    }
    @Override
    public void fetchDivisions(int divId, int schoolId) {
        ServiceUrl serviceUrl=new  ServiceUrl();
        LinkedHashMap<String, String> postMap = new LinkedHashMap<>();
        postMap.put("divId", String.valueOf(divId));
        postMap.put("schoolId", String.valueOf(schoolId));
        // Here the map goes in the third argument and the second is null, the reverse of the POST
        // requests in this package; the URL comes from teachersMessageUrl.
        new ServiceRequestTask(serviceUrl.teachersMessageUrl(), null, postMap, "GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onStart() {
                view.onStart();
            }

            @Override
            public void onSuccess(String response) {
                view.onResponse(response);
            }

            @Override
            public void onError(short code, String message) {
                view.onError(code,message);
            }
        }).execute(new String[0]);
    }
}
