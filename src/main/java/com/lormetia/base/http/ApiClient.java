/*
 * Builds and caches the single Retrofit instance used to reach the backend, with Gson for bodies
 * and an RxJava2 call adapter. Its OkHttp client runs two interceptors in the order added. The
 * first adds locale and Accept headers, plus a bearer token while AppSession reports a login. The
 * second resends GET and HEAD requests that get a 5xx answer, and since it receives the rebuilt
 * request, every resend carries the same headers.
 */
package com.lormetia.base.http;

import android.content.Context;
import android.util.Log;

import com.lormetia.base.utils.AppSession;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Read once from the escan.api.url system property, falling back to the given address;
     * Retrofit rejects a base URL without a trailing slash.
     */
    public static final String BASE_URL = System.getProperty("escan.api.url", "https://system.backend.example/api/v1/");
    private static Retrofit retrofit = null;

    /**
     * The context argument is never read, so any caller, or null, yields the same shared client.
     * The null check is unsynchronized, so two threads racing on first use can each build a
     * client.
     */
    public static Retrofit getClient(Context context) {
        if (retrofit == null) {
            // A read timeout throws instead of producing a 5xx response, so the resend loop below
            // never retries it.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .connectTimeout(1, TimeUnit.MINUTES)

                    .addInterceptor(chain -> {

                        Request original = chain.request();
                        // Checked on every request, so logging in or out changes the headers
                        // without rebuilding the client; header() replaces any value already set
                        // under the same name.
                        if (AppSession.getLoggedIn()) {
                             original = original.newBuilder()
                                    .header("locale", AppSession.getAccept_Language())
                                    .header("Accept", "application/json")
                                    .header("Authorization", "Bearer " + AppSession.getUserToken())
                                    .method(original.method(), original.body())
                                    .build();
                        }else{
                            original = original.newBuilder()
                                    .header("locale", AppSession.getAccept_Language())
                                    .header("Accept", "application/json")
                                    .method(original.method(), original.body())
                                    .build();
                        }

                        Response response = chain.proceed(original);

                        return response;
                    })

                    .addInterceptor(chain -> {
                        Request request = chain.request();

                        Response response = chain.proceed(request);

                        int tryCount = 0;

                        // An exception from a resend, whose earlier response is already closed,
                        // is logged and passed on.
                        try {
                            // Resends only on a status of 500 or above for GET or HEAD; tryCount
                            // allows three resends, so four 503 answers in a row return the fourth
                            // to the caller.
                            while (!response.isSuccessful() && response.code() >= 500
                                    && ("GET".equals(request.method()) || "HEAD".equals(request.method()))
                                    && tryCount < 3) {
                                Log.d("intercept", "Request is not successful - " + tryCount);

                                tryCount++;

                                // retry the request
                                response.close();
                                // The previous response was closed just above, which frees its
                                // connection before the same request goes out again.
                                response = chain.proceed(request);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("intercept", e.getMessage());
                            throw e;
                        }

                        return response;

                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }

}
