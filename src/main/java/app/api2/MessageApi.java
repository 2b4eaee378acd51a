/*
 * Sends a message with an optional attachment through Retrofit. Gson serializes the MessageDetail
 * into the single map entry message, which goes to ApiClient.getClient, while the sender id and
 * any file go as body parts of the request. Results are turned back into JSON text so the listener
 * always gets strings: success through onMessage, and every failure through onCountMessage with a
 * fixed code.
 */
package app.api2;

import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import app.callback.MessageDetailListener;
import app.util2.ApiClient;
import app.util2.ApiService;
import model.vo.MessageDetail;
import model.vo.Status;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import service.MessageService;

public class MessageApi implements MessageService {
    private MessageDetailListener listener;

    public MessageApi(MessageDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void sendMessage(MessageDetail details) {
        String params=new Gson().toJson(details);
        LinkedHashMap<String, String> params_ = new LinkedHashMap<>();
        params_.put("message",params);
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file=details.getFile();
        // At most one part is built. Its name carries a timestamp in the same format the lecture
        // upload uses, and the original file name is kept.
        if (file!=null) {
            String d = new SimpleDateFormat("ddMMyyyyhhmmss").format(new Date());
            MediaType mediaType = MediaType.parse("multipart/form-data");
            RequestBody requestFile = RequestBody.create(mediaType, file);
            parts.add(MultipartBody.Part.createFormData("my_file[" + d + "]", file.getName(), requestFile));
            file.getName();
        }
        // getFromId is turned into text with String.valueOf and sent as a plain form body.
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM,String.valueOf(details.getFromId()));

        ApiClient.getClient(params_).create(ApiService.class).sendBroadcast(requestBody,parts).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                try {
                    // The response Status is serialized again so onMessage receives JSON text
                    // rather than the object.
                    if (response.isSuccessful()) {
                        String json=new Gson().toJson(response.body());
                        listener.onMessage(json);
                    } else {
                        String json=new Gson().toJson(ApiErrors.parseErrorStatus(response));
                        // Every non-2xx response is reported as 400 whatever the real HTTP status
                        // was, along with the Status built by ApiErrors as JSON.
                        listener.onCountMessage(400, json);
                    }
                }catch (Exception e_){
                    listener.onCountMessage(500, "");
                    e_.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                // Transport failures use the same 500 with an empty body, so the code alone does
                // not separate them from exceptions in onResponse.
                listener.onCountMessage(500, "");
            }
        });
    }
}
