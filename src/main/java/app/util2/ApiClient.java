/*
 * Builds the Retrofit instance the app uses for its HTTP calls. getClient first passes the
 * caller's map through addUserParams, which adds user and device values read from shared
 * preferences. It then passes the map through cleanValues, which encodes each value.
 * buildHeaderClient wraps the result in an interceptor that copies every entry onto each request
 * as a header. The last built Retrofit is also kept in the static retrofit field, so each call to
 * getClient replaces it.
 */
package app.util2;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import model.vo.ServiceUrl;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import viewImpl.activity.MyApplication;

public abstract class ApiClient
{
    /**
     * Shared across the app and overwritten by each getClient call; it stays null until the first
     * call.
     */
    public static Retrofit retrofit = null;
    /**
     * The map passed in is changed in place. The five user keys are put into it, replacing any
     * caller values under the same names, and every value is swapped for its encoded form.
     */
    public static Retrofit getClient(Map paramsMap)
    {
        new GsonBuilder()
                .setLenient()
                .create();
        Retrofit.Builder bBuilder = new Retrofit.Builder();
        new ServiceUrl();
        bBuilder.baseUrl(ServiceUrl.baseUrl);
        new ServiceUrl();
        Log.i("TAG", "getClient: "+ServiceUrl.baseUrl);
        bBuilder.addConverterFactory(GsonConverterFactory.create());
        // No call adapter factory: every ApiService method returns Call, which Retrofit handles itself.

        paramsMap = cleanValues(addUserParams(paramsMap));
        OkHttpClient okHttpClient = null;
        if (paramsMap != null)
        {
            okHttpClient = buildHeaderClient(paramsMap);
        } else {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(3, TimeUnit.MINUTES);
            builder.connectTimeout(3, TimeUnit.MINUTES);
            okHttpClient = builder.build();
        }
        bBuilder.client(okHttpClient);

        retrofit = bBuilder.build();
        return retrofit;
    }

    private static OkHttpClient buildHeaderClient(final Map paramsMap)
    {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Adds every map entry as a header to each outgoing request
        builder.addInterceptor(new Interceptor()
        {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException
            {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                // The map is read on each request, not copied, so later changes to it show up in
                // the headers of later requests. header() replaces any header of the same name
                // already on the request.
                for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) paramsMap.entrySet())
                {
                    requestBuilder.header(entry.getKey(), entry.getValue());
                }

                // Keeps the original method and body, so only the headers differ from what
                // Retrofit built.
                requestBuilder.method(original.method(), original.body());
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        builder.readTimeout(3, TimeUnit.MINUTES);
        builder.connectTimeout(3, TimeUnit.MINUTES);
        return builder.build();

    }

    private static Map addUserParams(Map params)
    {
        if (params == null)
        {
            params = new LinkedHashMap();
        }
        // Missing preference keys fall back to 0. With no stored SP_REG_ID, userid becomes "0"; a
        // stored 42 becomes "42" before cleanValues encodes it.
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("SP_USER_INFO", 0);
        params.put("userid", String.valueOf(preferences.getInt("SP_REG_ID", 0)));
        params.put("collegeid", String.valueOf(preferences.getInt("SP_SCHOOL_ID", 0)));
        params.put("appUserId", "com.example.campusapp");
        params.put("Device", "Android");
        params.put("uaType", String.valueOf(preferences.getInt("SP_UA_TYPE", 0)));
        return params;
    }

    // Encodes each value and strips line breaks from the result
    private static Map cleanValues(Map params)
    {
        // A null map is returned as is. Values are replaced through entry.setValue, so the same
        // map comes back with no entries added or removed.
        if (params != null)
        {
            for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) params.entrySet())
                entry.setValue(AppUtils.encryptString(entry.getValue()).replace("\n", "").replace("\r", ""));
        }

        return params;
    }
}
