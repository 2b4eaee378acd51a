/*
 * Issues three POST requests through ServiceRequestTask: a region lookup by id, a location check
 * and a list of states for a country. All three report to the one LoginListener passed in. Each
 * method builds its own parameter map and ServiceUrl, and maps the task's success and error to a
 * different pair of listener methods, so callers tell the responses apart by which callback fires.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.api.RegionApi;
import app.callback.LoginListener;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

public class RegionService implements RegionApi {

    private LoginListener listener;

    public RegionService(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadRegionById(String id) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        ServiceRequestTask serviceRequestTask = new ServiceRequestTask(
                url.cityUrl(), params, null, "POST",
                new ServiceRequestTask.ResponseCallback() {
                    // Start is not forwarded for this lookup, so the listener gets no onStart
                    // before onNotice or onStatusChanged.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String response) {
                        listener.onNotice(response);
                    }

                    @Override
                    public void onError(short errorCode, String errorMessage) {
                        listener.onStatusChanged(errorCode, errorMessage);
                    }
                });
        serviceRequestTask.execute();
    }

    @Override
    public void submitLocation(String country, String state, String type, String result, String id) {
        ServiceUrl urlService = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("country", country);
        params.put("state", state);
        // Parameters go under fixed keys that differ from the argument names: type is sent as city
        // and result as type.
        params.put("city", type);
        params.put("type", result);
        params.put("id", id);
        ServiceRequestTask serviceRequestTask = new ServiceRequestTask(
                urlService.checkAddressUrl(), params, null, "POST",
                new ServiceRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    // A successful response is delivered through onFailure and an error through
                    // onResult; callers of submitLocation must listen on that pair.
                    @Override
                    public void onSuccess(String response) {
                        listener.onFailure(response);
                    }

                    @Override
                    public void onError(short errorCode, String errorMessage) {
                        listener.onResult(errorCode, errorMessage);
                    }
                });
        serviceRequestTask.execute();
    }

    @Override
    public void loadStatesByCountry(String countryCode) {
        ServiceUrl url = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("countryId", countryCode);
        ServiceRequestTask serviceRequestTask = new ServiceRequestTask(
                url.stateUrl(), params, null, "POST",
                new ServiceRequestTask.ResponseCallback() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // States arrive through onPrompt, while errors share onStatusChanged with
                        // loadRegionById.
                        listener.onPrompt(response);
                    }

                    @Override
                    public void onError(short errorCode, String errorMessage) {
                        listener.onStatusChanged(errorCode, errorMessage);
                    }
                });
        serviceRequestTask.execute();
    }
}
