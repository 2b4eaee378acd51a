/*
 * Requires a vehicle name and number before sending the vehicle to the tracker API, then reports
 * the server's message or an error. The name is checked before the number, so a model lacking both
 * reports only onVehicleNameEmpty and makes no network call.
 */
package app.remote;

import android.text.TextUtils;

import app.model.ServiceResponse;
import app.repository.VehicleRepository;
import app.tracker.util.RequestHelper;
import app.tracker.util.TrackerApi;

import com.melmetra.bustracking.model.VehicleModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleApiClient  implements VehicleRepository {

    @Override
    public void configureVehicle(VehicleModel vehicleModel, VehicleCallback callback) {
        // TextUtils.isEmpty counts null and "" as missing; whitespace-only text passes.
        if (TextUtils.isEmpty(vehicleModel.getVehicleName())) {
            callback.onVehicleNameEmpty();
            return;
        }
        if (TextUtils.isEmpty(vehicleModel.getVehicleNo())) {
            callback.onVehicleNoEmpty();
            return;
        }
        Call<ServiceResponse> vehicleConfigCall = RetrofitProvider.createRetrofit(new RequestHelper().buildCommonParams()).create(TrackerApi.class).configureVehicle(vehicleModel);
        vehicleConfigCall.enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                if (response.isSuccessful()) {
                    // Only the body's message string is forwarded to onVehicleSaved.
                    callback.onVehicleSaved(response.body().getMessage());
                } else {
                    callback.onError(response.code(), ApiErrorHelper.parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                // The 500 is set locally for transport failures.
                callback.onError(500, ApiErrorHelper.defaultErrorResponse());
            }
        });
    }
}
