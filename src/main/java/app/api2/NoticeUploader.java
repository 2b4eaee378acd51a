/*
 * Uploads a notice as a multipart request made of six text fields and at most one attached file,
 * then reports the outcome to the ImageUploadContract listener. onStart fires before the request
 * is built. After that comes onNoticeCreated on success or onNoticeError otherwise. HTTP errors
 * and transport failures each carry a fixed message.
 */
package app.api2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.vo.Status;
import app.contract.NoticeUploadContract;
import contract.ImageUploadContract;
import app.util2.ApiClient;
import app.util2.ApiService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeUploader implements NoticeUploadContract {
    private final ImageUploadContract view;

    public NoticeUploader(ImageUploadContract view) {
        this.view = view;
    }
    @Override
    public void sendNotice(String sender, String subject, String msg, String date, String school, String receiver, String extra, File file){
        view.onStart();
    // here we upload notice in the background
        ApiService apiService=
                ApiClient.getClient(null).create(ApiService.class);
        List<MultipartBody.Part> my_files= new ArrayList<>();
        if(file!=null) {
            // The part name embeds a 14-digit timestamp in the pattern ddMMyyyyhhmmss, as in
            // my_file[<14 digits>]. hh is the 12-hour clock, so uploads at the same minute and
            // second of 1 AM and 1 PM on one day give the same digits.
            String currentDate = new SimpleDateFormat("ddMMyyyyhhmmss").format(new Date());
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part myFiles=
                    MultipartBody.Part.createFormData("my_file[" + currentDate + "]", file.getName(), requestFile);
            my_files.add(myFiles);
            String filename=file.getName();

        }

        // The six text parts are positional and must match sendNotice's parameter order.
        apiService.sendNotice(RequestBody.create(MediaType.parse("multipart/form-data"), sender),
                RequestBody.create(MediaType.parse("multipart/form-data"), subject),
                RequestBody.create(MediaType.parse("multipart/form-data"), msg),
                RequestBody.create(MediaType.parse("multipart/form-data"), date),
                RequestBody.create(MediaType.parse("multipart/form-data"), school),
                RequestBody.create(MediaType.parse("multipart/form-data"), receiver),
                my_files).enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                // The try also catches exceptions thrown inside the listener's onNoticeCreated;
                // the listener then gets an onNoticeError with the same status code as well.
                try{
                    if(response.isSuccessful()){
                        view.onNoticeCreated(response.body());
                    } else{
                        // response.code() is an HTTP status such as 404, which fits in a short
                        // without loss.
                        view.onNoticeError((short)response.code(),"Failed to create notice");
                    }
                }catch (Exception e){
                    view.onNoticeError((short)response.code(),"Failed to create notice");
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                // Every transport failure, whatever its cause, is reported as 500 with a fixed
                // text, so by code alone the listener cannot tell it from a real server 500.
                view.onNoticeError((short)500,"Internal Server Error ");
            }
        });
    }


}
