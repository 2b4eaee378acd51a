/*
 * Loads message lists and conversations through ServiceRequestTask GET requests and sends messages
 * as Retrofit multipart uploads built from ApiClient. Both loads report to onMessagesLoaded and
 * onLoadError, so the callback alone does not show which request answered. Sending serialises the
 * MessageDetail to JSON for ApiClient, adds an optional file part, and reports through
 * onMessageSent or onSendError.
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

import contract.MessageDetailContract;
import app.requests.MessageRequests;
import app.util2.ApiClient;
import app.util2.ApiService;
import model.vo.MessageDetail;
import model.vo.Status;
import model.vo.ServiceRequestTask;
import model.vo.ServiceUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageApi2 implements MessageRequests {

    private MessageDetailContract listener;

    public MessageApi2(MessageDetailContract listener) {
        this.listener = listener;
    }

    @Override
    public void loadMessages(int userId, int userType) {
        ServiceUrl ser = new ServiceUrl();
        LinkedHashMap<String, Object> headerParam = new LinkedHashMap<>();
        headerParam.put("UserId", userId);
        headerParam.put("UserType", userType);
        // Here the parameters go in the third constructor slot and the second is null, the reverse
        // of the POST requests in this package.
        new ServiceRequestTask(ser.getMessageListUrl(), null, headerParam, "GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                listener.onMessagesLoaded(result);
            }

            @Override
            public void onError(short responseCode, String errorMsg) {
                listener.onLoadError(responseCode, errorMsg);
            }

            @Override
            public void onStart() {
                listener.onStart();
            }
        }).execute(new String[0]);
    }

    @Override
    public void loadConversation(int to, int from) {
        ServiceUrl ser = new ServiceUrl();
        LinkedHashMap<String, Object> headerParam = new LinkedHashMap<>();
        headerParam.put("userId", to);
        headerParam.put("toId", from);
        new ServiceRequestTask(ser.getConversationUrl(), null, headerParam, "GET", new ServiceRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                listener.onMessagesLoaded(result);
            }

            @Override
            public void onError(short responseCode, String errorMsg) {
                listener.onLoadError(responseCode, errorMsg);
            }

            @Override
            public void onStart() {
                listener.onStart();
            }
        }).execute(new String[0]);
    }

    @Override
    public void sendMessage(MessageDetail messageDetail) {

        ServiceUrl ser = new ServiceUrl();

        AbstractMap<String, String> headerParam = new LinkedHashMap<>();
        Gson gson = new Gson();
        // The whole MessageDetail is serialised to one JSON string under the message key of the
        // map given to ApiClient.getClient.
        headerParam.put("message", gson.toJson(messageDetail));

        List<MultipartBody.Part> fileParts = new ArrayList<>();

        File imageFile = messageDetail.getFile();

        // Without a file the parts list stays empty, and the request carries only the message JSON
        // and the single form field built below.
        if (imageFile != null) {
            // The part name embeds the current time as my_file[ddMMyyyyhhmmss], where hh is the
            // 12-hour hour field.
            String timestamp = new SimpleDateFormat("ddMMyyyyhhmmss").format(new Date());
            RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            fileParts.add(MultipartBody.Part.createFormData("my_file[" + timestamp + "]", imageFile.getName(), mFile));

            imageFile.getName();
        }

        RequestBody to_user = RequestBody.create(MultipartBody.FORM, String.valueOf(messageDetail.getFromId()));

        ApiClient.getClient(headerParam).create(ApiService.class).sendMessage(to_user, fileParts).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                try {
                    Gson myDetail;
                    // Only a 2xx reply counts as sent; its Status body is serialised back to JSON
                    // so that the listener receives a string, as it does from the load callbacks.
                    if (response.isSuccessful()) {
                        myDetail = new Gson();
                        String msg = myDetail.toJson(response.body());

                        listener.onMessageSent(msg);
                    } else {
                        Gson myDetail1 = new Gson();
                        // Every non-2xx reply is reported as 400 whatever the real HTTP code was,
                        // with the parsed error Status passed as JSON.
                        listener.onSendError(400, myDetail1.toJson(ApiErrors.parseErrorStatus(response)));
                    }
                } catch (Exception e) {
                    // An exception while building either message, including one thrown by the
                    // listener itself, is reported as 500 with an empty message.
                    listener.onSendError(500,"");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                // Network or conversion failures from Retrofit are also reported as 500 with an
                // empty message, and the Throwable is dropped.
                listener.onSendError(500,"");

            }
        });

   }
}
