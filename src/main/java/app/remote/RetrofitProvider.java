package app.remote;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import serialization.ConverterFactoryProvider;

abstract class RetrofitProvider {

    /**
     * Overwritten by every createRetrofit call. ApiErrorHelper reads it, so error bodies are
     * decoded with the most recently built instance.
     */
    static Retrofit retrofit;

    /**
     * Builds a fresh Retrofit on each call. With a header map the client also logs and adds those
     * headers; with null it gets two 60-second timeouts and nothing else.
     */
    static Retrofit createRetrofit(Map headers) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("");
        builder.b(ConverterFactoryProvider.create());

        OkHttpClient httpClient;

        if (headers != null) {
            httpClient = createHttpClient(headers);
        } else {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.I(60, TimeUnit.SECONDS);
            clientBuilder.d(60, TimeUnit.SECONDS);
            httpClient = clientBuilder.b();
        }

        builder.g(httpClient);
        retrofit = builder.e();
        return retrofit;
    }

    /**
     * Uses the builder's default timeouts; the 60-second values apply only to the null-header
     * branch.
     */
    private static OkHttpClient createHttpClient(final Map headers) {
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At BODY level every request and response is logged in full, headers and body included.
        logging.d(HttpLoggingInterceptor.Level.BODY);
        okhttpBuilder.a(logging);
        // Adds the given headers to every request
        okhttpBuilder.a(new Interceptor() {
            @Override
            public Response intercept(Chain chain) {
                final Request originalRequest = chain.f();
                Request.Builder builder = originalRequest.i();
                // Keys and values are cast to String, so any other type throws ClassCastException
                // when a request is sent.
                for (Object obj : headers.entrySet()) {
                    Map.Entry entry = (Map.Entry) obj;
                    builder.a((String) entry.getKey(), (String) entry.getValue());
                }
                builder.method(originalRequest.h(), originalRequest.a());
                return chain.proceed(builder.b());
            }

        });
        return okhttpBuilder.b();
    }
}
