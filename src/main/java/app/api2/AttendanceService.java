/*
 * Turns attendance and event requests into network calls and reports each outcome to the
 * EventPresenter given at construction. Ten methods put their arguments into an ordered
 * LinkedHashMap and run a ServiceRequestTask whose callbacks request progress, pass the raw result
 * string to one presenter method, or forward status and message to onError. uploadAttendanceFile,
 * syncAttendance and saveEvent instead go through Retrofit's ApiService, turn the response body
 * back into a JSON string with Gson, and map failures to short status codes. Some presenter
 * callbacks serve two methods, so the callback alone does not show which request answered.
 */
package app.api2;

import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import contract.AttendanceContract;
import model.vo.AttendanceRequest;
import model.vo.EventAttendanceRequest;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import app.util2.ApiClient;
import app.util2.ApiService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.presenter.EventPresenter;

public class AttendanceService implements AttendanceContract {

	/**
	 * Every callback in this class reports to this presenter, fixed at construction.
	 */
	private final EventPresenter view;

	public AttendanceService(EventPresenter view) {
		this.view = view;
	}

	/**
	 * Sends a GET to eventUrl and hands the raw result to onEventsLoaded. Each argument fills this
	 * key: classId as ua_type, divId as ua_id, currentDate as school_id, sectionId as div_id and
	 * date as current_date.
	 */
	@Override
	public void fetchAttendance(int classId, int divId, int currentDate, int sectionId, String date) {
		ServiceUrl serviceUrl = new ServiceUrl();
		// LinkedHashMap keeps insertion order, so the parameters reach ServiceRequestTask in the
		// order written here.
		LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
		paramMap.put("ua_type", String.valueOf(classId));
		paramMap.put("ua_id", String.valueOf(divId));
		paramMap.put("school_id", String.valueOf(currentDate));
		paramMap.put("div_id", String.valueOf(sectionId));
		paramMap.put("current_date", date);

		new ServiceRequestTask(serviceUrl.eventUrl(), paramMap, null, "GET", new ServiceRequestTask.ResponseCallback() {
			@Override
			public void onStart() {
				view.showProgress();
			}

			@Override
			public void onSuccess(String result) {
				// An exception thrown by the presenter while handling the result is printed and
				// dropped; onError is not called for it.
				try {
					view.onEventsLoaded(result);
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

	/**
	 * Uploads an optional file for an event through Retrofit's createEvent and reports to
	 * onEventCreated, the same callback fetchEvent uses. It calls showProgress itself because a
	 * Retrofit Callback has no onStart hook.
	 */
	@Override
	public void uploadAttendanceFile(String auth, String path, String event) {
		view.showProgress();
		new ServiceUrl();
		// These entries are passed to ApiClient.getClient below, not placed in the multipart body.
		AbstractMap<String, String> paramMap = new LinkedHashMap<>();
		paramMap.put("EVENT", event);
		// The "file" entry, holding auth, is added for any non-null path, including the empty
		// string, which adds no file part.
		if (path != null) {

			paramMap.put("file", auth);
		}

		List<MultipartBody.Part> files = new ArrayList<>();
		// Null and empty paths both skip the file part, so files stays empty and createEvent gets
		// only the "1" part.
		if (path != null && !path.equals("")) {
			File file = new File(path);
			// Fourteen digits in the order day, month, four-digit year, 12-hour hour, minute,
			// second; the text becomes the key inside my_file[...], so the form field name changes
			// with each upload second.
			String message = new SimpleDateFormat("ddMMyyyyhhmmss").format(new Date());
			RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
			MultipartBody.Part parts = MultipartBody.Part.createFormData("my_file[" + message + "]", file.getName(), requestBody);
			files.add(parts);
			file.getName();

		}
		// MultipartBody.FORM is the multipart/form-data type; bpart is a body holding just the
		// text 1.
		MediaType plain = MultipartBody.FORM;
		RequestBody bpart = RequestBody.create(plain, "1");
		new MultipartBody.Builder().setType(plain);

		ApiService api_service = ApiClient.getClient(paramMap).create(ApiService.class);
		// The constant "1" part and the list of file parts are both handed to createEvent.
		Call createuser = api_service.createEvent(bpart, files);
		createuser.enqueue(new Callback() {
			// This handler has no try/catch, so an exception from Gson, ApiErrors or the
			// presenter leaves onResponse uncaught.
			@Override
			public void onResponse(Call call, Response response) {
				if (response.isSuccessful()) {
					Gson gson = new Gson();
					// The parsed body is serialized back to JSON so the presenter receives a
					// string, the same shape the ServiceRequestTask-based methods deliver.
					String json = gson.toJson(response.body());
					view.onEventCreated(json);
				} else {
					Gson gson = new Gson();
					// The HTTP code is narrowed to short for onError; ordinary HTTP codes fit its
					// range, which reaches 32767.
					String json = gson.toJson(ApiErrors.parseErrorStatus(response));
					view.onError((short) response.code(), (json));
				}
			}

			@Override
			public void onFailure(Call call, Throwable t) {
				Gson gson = new Gson();
				// Retrofit calls onFailure when no usable response arrives, such as on a network
				// error, so there is no HTTP code and 500 is sent with the default ApiErrors
				// value.
				String json = gson.toJson(ApiErrors.errorStatus());
				view.onError((short) 500, (json));
			}
		});
	}

	/**
	 * Posts to eventAttendanceStudentsUrl and reports to onAttendanceStudentsLoaded: accessToken
	 * is sent as SchoolId, schoolId as UaId, attendid as EventId and classId as AttDate.
	 */
	@Override
	public void markAttendance(String accessToken, String schoolId, String attendid, String classId) {
		ServiceUrl serviceUrl = new ServiceUrl();

		LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
		// String.valueOf on a String turns null into the text "null", while AttDate takes classId
		// unchanged, so a null classId stays null.
		paramMap.put("SchoolId", String.valueOf(accessToken));
		paramMap.put("UaId", String.valueOf(schoolId));
		paramMap.put("EventId", String.valueOf(attendid));
		paramMap.put("AttDate", classId);

		new ServiceRequestTask(serviceUrl.eventAttendanceStudentsUrl(), paramMap, null, "POST", new ServiceRequestTask.ResponseCallback() {
			@Override
			public void onStart() {
				view.showProgress();
			}

			@Override
			public void onSuccess(String result) {
				// Unlike fetchAttendance, an exception from the presenter here is not caught.
				view.onAttendanceStudentsLoaded(result);
			}

			@Override
			public void onError(short status, String message) {
				view.onError(status, message);
			}
		}).execute();
	}

	/**
	 * Posts to getEventUrl and reports to onEventDetailsLoaded: uaTypeSC as SchoolId, uaTypeID as
	 * CurDate, downloadURL as UaType, APP_UA_TYPE_STAFF as UaId and APP_UA_TYPE_STUDENT as
	 * SelectDate.
	 */
	@Override
	public void fetchSelectedAttendance(String uaTypeSC, String uaTypeID, String downloadURL, String APP_UA_TYPE_STAFF, String APP_UA_TYPE_STUDENT) {
		ServiceUrl serviceUrl = new ServiceUrl();

		LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
		paramMap.put("SchoolId", uaTypeSC);
		paramMap.put("CurDate", uaTypeID);
		paramMap.put("UaType", downloadURL);
		paramMap.put("UaId", APP_UA_TYPE_STAFF);
		paramMap.put("SelectDate", APP_UA_TYPE_STUDENT);

		new ServiceRequestTask(serviceUrl.getEventUrl(), paramMap, null, "POST", new ServiceRequestTask.ResponseCallback() {
			@Override
			public void onStart() {
				view.showProgress();
			}

			@Override
			public void onSuccess(String result) {
				view.onEventDetailsLoaded(result);
			}

			@Override
			public void onError(short status, String message) {
				view.onError(status, message);
			}
		}).execute();
	}

	/**
	 * Posts school and user ids to eventForAttendanceUrl; fetchEventStatus sends the same two keys
	 * to eventNameUrl, and both report to onEventNamesLoaded.
	 */
	@Override
	public void fetchAttendanceEvents(int schoolID, int userID) {
		ServiceUrl serviceUrl = new ServiceUrl();

		LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
		paramMap.put("SchoolId", String.valueOf(schoolID));
		paramMap.put("UaId", String.valueOf(userID));
		new ServiceRequestTask(serviceUrl.eventForAttendanceUrl(), paramMap, null, "POST", new ServiceRequestTask.ResponseCallback() {
			@Override
			public void onStart() {
				view.showProgress();
			}

			@Override
			public void onSuccess(String result) {
				view.onEventNamesLoaded(result);
			}

			@Override
			public void onError(short status, String message) {
				view.onError(status, message);
			}
		}).execute();
	}

	@Override
	public void syncAttendance(String payload) {
		// The payload is parsed before showProgress, so malformed JSON throws JsonSyntaxException
		// to the caller and neither progress nor a request happens.
		EventAttendanceRequest requestBody = new Gson().fromJson(payload, EventAttendanceRequest.class);
		view.showProgress();
		ApiService api_service = ApiClient.getClient(null).create(ApiService.class);
		Call createuser = api_service.registerEvent(requestBody);
		createuser.enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) {
				// Exceptions while building the error value or inside the presenter are caught and
				// reported with the response's own code and an empty message.
				try {
					if (response.isSuccessful()) {
						String json = new Gson().toJson(response.body());
						view.onEventRegistered(json);
					} else {
						String json = new Gson().toJson(ApiErrors.parseErrorStatus(response));
						view.onError((short) response.code(), (json));
					}
				} catch (Exception e) {
					view.onError((short) response.code(), "");
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call call, Throwable t) {
				// Network failures give 500 with an empty message here, not the
				// ApiErrors.errorStatus JSON that uploadAttendanceFile sends.
				view.onError((short) 500, "");
			}
		});
	}

	/**
	 * Same flow as syncAttendance, but through markEventAttendance and onAttendanceMarked.
	 */
	@Override
	public void saveEvent(String payload) {
		AttendanceRequest requestBody = new Gson().fromJson(payload, AttendanceRequest.class);
		view.showProgress();
		ApiService api_service = ApiClient.getClient(null).create(ApiService.class);
		Call mark = api_service.markEventAttendance(requestBody);
		mark.enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) {
				try {
					if (response.isSuccessful()) {
						String json = new Gson().toJson(response.body());
						view.onAttendanceMarked(json);
					} else {
						String json = new Gson().toJson(ApiErrors.parseErrorStatus(response));
						// Every unsuccessful response is reported as 400 whatever its real code; a
						// 404, for example, still arrives as 400 with the parsed error JSON.
						view.onError((short) 400, json);
					}
				} catch (Exception e) {
					// An exception in this handler is reported as 500, whereas syncAttendance
					// reuses the response code.
					view.onError((short) 500, "");
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call call, Throwable t) {
				view.onError((short) 500, "");
			}
		});
	}

	/**
	 * Posts id as SchoolId and classId as UaId to eventNameUrl.
	 */
	@Override
	public void fetchEventStatus(int id, int classId) {
		ServiceUrl serviceUrl = new ServiceUrl();

		LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
		paramMap.put("SchoolId", String.valueOf(id));
		paramMap.put("UaId", String.valueOf(classId));

		new ServiceRequestTask(serviceUrl.eventNameUrl(), paramMap, null, "POST", new ServiceRequestTask.ResponseCallback() {
			@Override
			public void onStart() {
				view.showProgress();
			}

			@Override
			public void onSuccess(String result) {
				view.onEventNamesLoaded(result);
			}

			@Override
			public void onError(short status, String message) {
				view.onError(status, message);
			}
		}).execute();
	}

	/**
	 * Posts accessToken as EventId and schoolId as AttDate to lockEventAttendanceUrl and reports
	 * to onAttendanceLocked.
	 */
	@Override
	public void fetchEventAttendance(String accessToken, String schoolId) {
		ServiceUrl serviceUrl = new ServiceUrl();

		LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
		paramMap.put("EventId", accessToken);
		paramMap.put("AttDate", schoolId);

		new ServiceRequestTask(serviceUrl.lockEventAttendanceUrl(), paramMap, null, "POST", new ServiceRequestTask.ResponseCallback() {
			@Override
			public void onStart() {
				view.showProgress();
			}

			@Override
			public void onSuccess(String result) {
				view.onAttendanceLocked(result);
			}

			@Override
			public void onError(short status, String message) {
				view.onError(status, message);
			}
		}).execute();
	}

	/**
	 * Sends accessToken under the same EVENT key that uploadAttendanceFile uses, to
	 * createEventUrl, and reports to onEventCreated.
	 */
	@Override
	public void fetchEvent(String accessToken) {
		ServiceUrl serviceUrl = new ServiceUrl();

		LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
		paramMap.put("EVENT", accessToken);

		new ServiceRequestTask(serviceUrl.createEventUrl(), paramMap, null, "POST", new ServiceRequestTask.ResponseCallback() {
			@Override
			public void onStart() {
				view.showProgress();
			}

			@Override
			public void onSuccess(String result) {
				view.onEventCreated(result);
			}

			@Override
			public void onError(short status, String message) {
				view.onError(status, message);
			}
		}).execute();
	}

	/**
	 * Posts downloadURL as school, schoolId as class, schoolID as div and userID as eventId; the
	 * first three pass through String.valueOf, so null becomes "null", while eventId is left as
	 * given.
	 */
	@Override
	public void fetchClassAttendance(String downloadURL, String schoolId, String schoolID, String userID) {
		ServiceUrl serviceUrl = new ServiceUrl();

		LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
		paramMap.put("school", String.valueOf(downloadURL));
		paramMap.put("class", String.valueOf(schoolId));
		paramMap.put("div", String.valueOf(schoolID));
		paramMap.put("eventId", userID);

		new ServiceRequestTask(serviceUrl.eventRegisterStudentsUrl(), paramMap, null, "POST", new ServiceRequestTask.ResponseCallback() {
			@Override
			public void onStart() {
				view.showProgress();
			}

			@Override
			public void onSuccess(String result) {
				view.onRegisteredStudentsLoaded(result);
			}

			@Override
			public void onError(short status, String message) {
				view.onError(status, message);
			}
		}).execute();
	}

	/**
	 * userID goes out as SchoolId, schoolId as EventId and event as IsActive, and the result goes
	 * to onEventActivated.
	 */
	@Override
	public void setEventActive(String userID, String schoolId, String event) {
		ServiceUrl serviceUrl = new ServiceUrl();
		LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
		paramMap.put("SchoolId", userID);
		paramMap.put("EventId", schoolId);
		paramMap.put("IsActive", event);

		new ServiceRequestTask(serviceUrl.activeEventUrl(), paramMap, null, "POST", new ServiceRequestTask.ResponseCallback() {
			// onStart is left empty, so this request never asks the presenter to show progress.
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String result) {
				view.onEventActivated(result);
			}

			@Override
			public void onError(short status, String message) {
				view.onError(status, message);
			}
		}).execute();
	}

	/**
	 * Posts userID as SchoolId to eventTypeUrl and reports to onEventTypesLoaded.
	 */
	@Override
	public void fetchSchoolEvents(int userID) {
		ServiceUrl serviceUrl = new ServiceUrl();
		LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
		paramMap.put("SchoolId", String.valueOf(userID));

		new ServiceRequestTask(serviceUrl.eventTypeUrl(), paramMap, null, "POST", new ServiceRequestTask.ResponseCallback() {
			@Override
			public void onStart() {
				view.showProgress();
			}

			@Override
			public void onSuccess(String result) {
				view.onEventTypesLoaded(result);
			}

			@Override
			public void onError(short status, String message) {
				view.onError(status, message);
			}
		}).execute();
	}
}
