/*
 * Each method starts a POST ServiceRequestTask with a fresh String map. The two status updates
 * notify the contract from onStart, before any reply, and ignore success and error entirely.
 * loadRecent forwards the raw feed text, errors and start events.
 */
package app.api2;

import java.util.LinkedHashMap;

import contract.NoticeContract;
import app.requests.StatusRequests;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

/**
 * Posts status changes and loads the recent feed, reporting to the NoticeContract.
 */
public class StatusApi implements StatusRequests {

    private final NoticeContract contract;

    public StatusApi(NoticeContract contract) {
        this.contract = contract;
    }


    @Override
    public void updateStatus(String id, String type) {
        ServiceUrl ser = new ServiceUrl();
        LinkedHashMap<String, String> headerParam = new LinkedHashMap<>();
        // The id is passed through as given; a null id is stored in the map as null.
        headerParam.put("id", id);
        headerParam.put("Type", type);

        new ServiceRequestTask(ser.getStatusUrl(), headerParam, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                //Do Nothing
            }

            @Override
            public void onError(short responseCode, String error) {
                //Do Nothing
            }

            @Override
            public void onStart() {
                // The contract is told of the update when the request starts; since both result
                // callbacks are empty, no later success or failure reaches it.
                contract.onStatusUpdated();
            }
        }).execute(new String[0]);
    }


    // The given type is ignored; this request always sends type "3".
    @Override
    public void updateStatusTypeThree(String id, String type) {
        ServiceUrl ser = new ServiceUrl();
        LinkedHashMap<String, String> headerParam = new LinkedHashMap<>();
        headerParam.put("id", id);
        // Apart from this value, both update methods build their maps the same way.
        headerParam.put("Type", "3");
        new ServiceRequestTask(ser.getStatusUrl(), headerParam, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                //Do Nothing
            }

            @Override
            public void onError(short responseCode, String error) {
                //Do Nothing
            }

            @Override
            public void onStart() {
                // Same timing as updateStatus: the contract hears only that the request started.
                contract.onStatusUpdated();
            }
        }).execute(new String[0]);
    }

    @Override
    public void loadRecent(int userId, String year, String month) {
        ServiceUrl ser = new ServiceUrl();
        LinkedHashMap<String, String> headerParam = new LinkedHashMap<>();
        // The year argument is sent under Max and the month under Part.
        headerParam.put("UaId", Integer.toString(userId));
        headerParam.put("Max", year);
        headerParam.put("Part", month);

        new ServiceRequestTask(ser.getRecentUrl(), headerParam, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exception thrown by onFeedLoaded is printed and swallowed inside the
                // callback.
                try {
                    contract.onFeedLoaded(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(short responseCode, String errorMsg) {
                contract.onError(responseCode, errorMsg);
            }

            @Override
            public void onStart() {
                contract.onStart();
            }
        }).execute(new String[0]);
    }
}
