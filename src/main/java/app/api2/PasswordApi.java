/*
 * Sends a password change for one account as a POST through ServiceRequestTask and relays the raw
 * reply, the error code or the start event to a SimpleStatusContract.
 */
package app.api2;

import java.util.LinkedHashMap;

import app.presenter.SimpleStatusContract;
import app.requests.PasswordRequests;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;

public class PasswordApi implements PasswordRequests {
    private final SimpleStatusContract contract;

    public PasswordApi(SimpleStatusContract contract) {
        this.contract = contract;
    }

    @Override
    public void changePassword(int uaId, String oldPassword, String newPassword) {
        ServiceUrl ser = new ServiceUrl();
        LinkedHashMap<String, String> headerParam = new LinkedHashMap<>();
        // The account id is sent as a decimal string, next to the current and new passwords under
        // the keys current and new.
        headerParam.put("uaId", Integer.toString(uaId));
        headerParam.put("current", oldPassword);
        headerParam.put("new", newPassword);
        new ServiceRequestTask(ser.getChangePasswordUrl(), headerParam, null, "POST", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Any exception thrown by onResult is printed and swallowed, so the contract gets
                // no onError call for it.
                try {
                    contract.onResult(result);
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
