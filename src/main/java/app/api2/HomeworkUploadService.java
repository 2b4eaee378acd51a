/*
 * Uploads a homework record with optional files through Retrofit and reports the outcome to an
 * UploadTask as JSON text. The homework JSON and the file path go into the map handed to
 * ApiClient.getClient, while each path in the semicolon-separated choose string becomes one
 * multipart part sent with assignHomework.
 */
package app.api2;

import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import app.api.HomeworkApi;
import contract.UploadTask;
import app.util2.ApiClient;
import app.util2.ApiService;
import model.vo.ServiceUrl;
import model.vo.Status;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class HomeworkUploadService implements HomeworkApi {

    private final UploadTask listener;

    public HomeworkUploadService(UploadTask listener) {
        this.listener = listener;
    }

    @Override
    public void submitHomework(JSONObject json, String choose, String filePath) {
        ServiceUrl urlService = new ServiceUrl();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("homework", json.toString());
        // Null and empty choose both mean no files: the file entry is left out of the map and no
        // parts are built below.
        if (choose != null) {
            if (!choose.equals("")) {
                params.put("file", filePath);
            }
        }
        List<MultipartBody.Part> images = new ArrayList<>();
        String vendor_images = "";

        if (choose != null) {
            if (!choose.equals("")) {
                // For example "/sd/a.jpg;/sd/b.png" yields two paths and two parts; String.split
                // drops trailing empty strings, so a trailing semicolon adds no part.
                String[] selectedVendorImages = choose.split(";");

                for (int i = 0; i < selectedVendorImages.length; i++) {

                    File file = new File(selectedVendorImages[i]);
                    // The part name embeds this timestamp, which has one-second resolution and a
                    // 12-hour hh field, so files handled within the same second get the same
                    // my_file[...] name.
                    String currentDate = new SimpleDateFormat("ddMMyyyyhhmmss").format(new Date());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part imageMultiPart = MultipartBody.Part.createFormData("my_file[" + currentDate + "]", file.getName(), requestBody);
                    images.add(imageMultiPart);
                    vendor_images += currentDate + file.getName() + ";";
                }
            }
        }

        MediaType mediaText = MultipartBody.FORM;
        // The homework part always carries the fixed text 1; the record itself is only in the map
        // given to getClient.
        RequestBody homeworkText = RequestBody.create(mediaText, "1");

        MultipartBody.Builder mediaFiles = new MultipartBody.Builder().setType(mediaText);
        ApiService apiService = ApiClient.getClient(params)
                .create(ApiService.class);
        Call<Status> call = apiService.assignHomework(homeworkText, images);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    listener.onUploadSuccess(new Gson().toJson(response.body()));
                } else {
                    // The HTTP status is narrowed to short and the parsed status serialised back
                    // to JSON; transport failures below use 500 as the code instead.
                    listener.onUploadError((short) response.code(), new Gson().toJson(ApiErrors.parseErrorStatus(response)));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                listener.onUploadError((short) 500, new Gson().toJson(ApiErrors.errorStatus()));
            }
        });
    }
}
