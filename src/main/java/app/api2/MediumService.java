/*
 * Posts a new medium name and school id to configureMediumUrl and reports progress, the raw result
 * or an error to the MediumView given at construction.
 */
package app.api2;

import com.google.gson.JsonSyntaxException;

import java.util.LinkedHashMap;

import contract.MediumContract;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import contract.MediumView;

public class MediumService implements MediumContract {

	MediumView view;

	public MediumService(MediumView view) {
		this.view = view;
	}

	@Override
	public void addMedium(String name,int schoolId) {
		ServiceUrl serviceUrl = new ServiceUrl();

		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		params.put("mediumName", name);
		params.put("schoolId", String.valueOf(schoolId));

		new ServiceRequestTask(serviceUrl.configureMediumUrl(), params, null, "POST", new ServiceRequestTask.ResponseCallback() {
			@Override
			public void onStart() {
				view.showProgress();
			}

			@Override
			public void onSuccess(String result) {
				// Only JsonSyntaxException and IllegalStateException from the view are caught and
				// printed; any other exception leaves the callback.
				try {
					view.onMediumAdded(result);
				} catch (JsonSyntaxException | IllegalStateException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(short status, String message) {
				view.onError(status, message);
			}
		}).execute();
	}
}
