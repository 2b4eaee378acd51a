/*
 * Builds the Retrofit instances that the API clients use, pointed at the tracker base URL with
 * Gson conversion. A non-null header map selects a client that logs full bodies and adds those
 * headers to every request. A null map selects a plain client with 60-second read and connect
 * timeouts. Each build overwrites the static retrofit field, which ApiErrorHelper reads to decode
 * error bodies.
 */
package app.remote;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

abstract class RetrofitProvider {

    /**
     * Holds the last instance built by createRetrofit; it is null until the first call and is
     * replaced by every later one.
     */
    static Retrofit retrofit;

    static Retrofit createRetrofit(Map headers) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(trackerUrl());
        builder.addConverterFactory(GsonConverterFactory.create());

        OkHttpClient httpClient;

        // With headers present, the client gets logging and header injection, and keeps OkHttp's
        // default timeouts instead of the 60 seconds set below.
        if (headers != null) {
            httpClient = createHttpClient(headers);
        } else {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.readTimeout(60, TimeUnit.SECONDS);
            clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
            httpClient = clientBuilder.build();
        }

        builder.client(httpClient);
        retrofit = builder.build();
        return retrofit;
    }

    private static OkHttpClient createHttpClient(final Map headers) {
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The logging interceptor is added first, so it runs before the header interceptor and
        // logs each request as it was before the headers below are added.
        okhttpBuilder.addInterceptor(logging);
        // Adds the given headers to every request
        okhttpBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                final Request originalRequest = chain.request();
                Request.Builder builder = originalRequest.newBuilder();
                for (Object obj : headers.entrySet()) {
                    Map.Entry entry = (Map.Entry) obj;
                    // addHeader appends, so a name already on the request ends up there twice.
                    // Keys and values must be Strings, or the cast throws ClassCastException when
                    // the request is sent.
                    builder.addHeader((String) entry.getKey(), (String) entry.getValue());
                }
                // Carries the original method and body into the rebuilt request.
                builder.method(originalRequest.method(), originalRequest.body());
                return chain.proceed(builder.build());
            }

        });
        return okhttpBuilder.build();
    }

    /**
     * The tracker backend's base URL: system property tracker.url, else environment variable
     * TRACKER_URL (as the native library reads backend.url / BACKEND_URL).
     */
    private static String trackerUrl() {
        String url = System.getProperty("tracker.url");
        return url != null ? url : System.getenv("TRACKER_URL");
    }
}
