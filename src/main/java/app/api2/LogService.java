/*
 * Posts a log message, with an optional attached file, through ServiceRequestTask and passes
 * progress, the raw result or an error to the LogView given at construction.
 */
package app.api2;

import android.util.Log;

import java.util.LinkedHashMap;

import contract.LogContract;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import app.presenter.LogView;

public class LogService implements LogContract {

	private final LogView view;

	public LogService(LogView view) {
		this.view = view;
	}

	@Override
	public void uploadLog(String description, String filePath, String fileType) {
		ServiceUrl serviceUrl = new ServiceUrl();

		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		Log.e("message",description);
		params.put("message", description);
		// With a path given, fileType is sent under the file key and the path itself goes to
		// ServiceRequestTask's file argument.
		if (filePath != null) params.put("file", fileType);

		new ServiceRequestTask(serviceUrl.noticeSendUrl(), params, null, "POST", filePath, new ServiceRequestTask.ResponseCallback() {
			@Override
			public void onStart() {
				view.showProgress();
			}

			@Override
			public void onSuccess(String result) {
				// Exceptions from the view's success handler are printed and dropped, not turned
				// into onError.
				try {
					view.onSuccess(result);
				} catch (Exception e) {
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
