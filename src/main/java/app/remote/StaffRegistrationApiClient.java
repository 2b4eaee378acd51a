/*
 * Checks that a staff record has its five required text fields, then submits it to the tracker API
 * and reports either the server's message or an error. The checks run in the order first name,
 * last name, email, mobile number, address. The first empty one triggers its own callback and
 * stops, so a record missing both email and address reports only onEmailEmpty.
 */
package app.remote;

import android.text.TextUtils;

import app.model.ServiceResponse;
import app.repository.StaffRegistrationRepository;
import app.tracker.util.RequestHelper;
import app.tracker.util.TrackerApi;

import com.melmetra.bustracking.model.StaffRegistrationModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffRegistrationApiClient  implements StaffRegistrationRepository {

    @Override
    public void manageStaff(StaffRegistrationModel registrationModel, StaffCallback callback) {
        // Only emptiness is tested (null or ""); no format check is made on the email or mobile
        // number here.
        if (TextUtils.isEmpty(registrationModel.getFirstName())) {
            callback.onFirstNameEmpty();
            return;
        }
        if (TextUtils.isEmpty(registrationModel.getLastName())) {
            callback.onLastNameEmpty();
            return;
        }
        if (TextUtils.isEmpty(registrationModel.getEmail())) {
            callback.onEmailEmpty();
            return;
        }
        if (TextUtils.isEmpty(registrationModel.getMobileNo())) {
            callback.onMobileNoEmpty();
            return;
        }
        if (TextUtils.isEmpty(registrationModel.getAddress())) {
            callback.onAddressEmpty();
            return;
        }

        Call<ServiceResponse> staffManageCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).manageStaff(registrationModel);
        staffManageCall.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                if (response.isSuccessful()) {
                    // Only the message text of the body reaches onStaffSaved.
                    callback.onStaffSaved(response.body().getMessage());
                } else {
                    callback.onError(response.code(), ApiErrorHelper.parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                callback.onError(500, ApiErrorHelper.defaultErrorResponse());
            }
        });
    }
}
