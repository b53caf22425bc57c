/*
 * Sends the app's REST requests through a single shared object and hands each result to an
 * ApiCallback. Most public methods follow one pattern. They get a Retrofit Call from ApiMethods,
 * enqueue it, and send the asynchronous outcome to one of two shared funnels. handleResponse turns
 * an HTTP status into onSuccess with the parsed body or onError with a message, and handleError
 * reports requests that produced no HTTP response. Some methods take the request URL from the
 * caller or build it from ApiClient.BASE_URL and ids, and several of these also use that URL as
 * the tag returned to the callback. Private helpers at the end turn ints, doubles, strings, arrays
 * and files into multipart parts for the profile and property uploads.
 */
package com.lormetia.base.http;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetia.base.R;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.http.interfaces.ApiMethods;
import com.lormetia.base.http.requests.Check3dEnrollmentRequest;
import com.lormetia.base.http.requests.CheckOtpRequest;
import com.lormetia.base.http.requests.ContactUsRequest;
import com.lormetia.base.http.requests.CreateUserRequest;
import com.lormetia.base.http.requests.ForgetPasswordRequest;
import com.lormetia.base.http.requests.InitPaymentSessionRequest;
import com.lormetia.base.http.requests.LoginRequest;
import com.lormetia.base.http.requests.MakeDealRequest;
import com.lormetia.base.http.requests.ProcessPaymentRequest;
import com.lormetia.base.http.requests.RegisterRequest;
import com.lormetia.base.http.requests.ResetPasswordRequest;
import com.lormetia.base.http.requests.SendMessageRequest;
import com.lormetia.base.http.requests.SendOtpRequest;
import com.lormetia.base.http.requests.StartConversationRequest;
import com.lormetia.base.http.requests.TransferMoneyRequest;
import com.lormetia.base.http.requests.UpdateCurrencyRequest;
import com.lormetia.base.http.requests.UpdateLocaleRequest;
import com.lormetia.base.http.requests.UpdatePasswordRequest;
import com.lormetia.base.http.requests.UpdatePropertyNoteRequest;
import com.lormetia.base.models.AboutUsModel;
import com.lormetia.base.models.AttributesSettingsModel;
import com.lormetia.base.models.BanksModel;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.models.CategoriesModel;
import com.lormetia.base.models.CountriesModel;
import com.lormetia.base.models.DealsModel;
import com.lormetia.base.models.MessagesModel;
import com.lormetia.base.models.MyPropertiesModel;
import com.lormetia.base.models.NotificationsModel;
import com.lormetia.base.models.PaymentMethodsModel;
import com.lormetia.base.models.PaymentModel;
import com.lormetia.base.models.PlansModel;
import com.lormetia.base.models.PropertiesModel;
import com.lormetia.base.models.PropertyDetails;
import com.lormetia.base.models.RelatedPropertiesModel;
import com.lormetia.base.models.SavedPropertiesModel;
import com.lormetia.base.models.SearchUsersModel;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.models.StoresModel;
import com.lormetia.base.models.User;
import com.lormetia.base.models.VouchersModel;
import com.lormetia.base.models.WalletModel;
import com.lormetia.base.utils.Logger;
import com.lormetia.base.utils.Validator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The request methods share no per-call state. The only shared state is the service proxy and the
 * static context, so one instance can serve every screen at once.
 */
public class ApiRequester {
    /**
     * Null until the first getInstance call, then fixed for the life of the process. Nothing in
     * this class resets it.
     */
    private static ApiRequester instance;
    /**
     * Built once in the constructor and final. Every request method below goes through this proxy,
     * so they all share one Retrofit configuration.
     */
    private final ApiMethods apiMethods;
    /**
     * Assigned only in getInstance, right before the instance is built, so any existing instance
     * can rely on it being non-null.
     */
    private static Context mContext;

    /**
     * Private, so getInstance is the only way in. The Retrofit object, with whatever base URL and
     * client ApiClient sets up, comes from ApiClient.getClient.
     */
    private ApiRequester(@NonNull Context context) {
        Retrofit retrofit = ApiClient.getClient(context);
        // Retrofit's create returns a generated implementation whose methods turn each ApiMethods
        // signature into a Call. No network activity happens until a Call is enqueued.
        apiMethods = retrofit.create(ApiMethods.class);
    }

    /**
     * The singleton is created on the first call only. Later calls return the same instance and
     * ignore their argument.
     */
    public static synchronized ApiRequester getInstance(@NonNull Context context) {
        // The method is synchronized on the class, so two threads calling at the same moment
        // cannot both see null and build two proxies.
        if (instance == null) {
            // Kept statically because handleResponse resolves localized error strings from it;
            // the application's context, so that no Activity outlives its screen here.
            ApiRequester.mContext = context.getApplicationContext();
            // The constructor receives the context argument exactly as the caller passed it. Only
            // the static field is narrowed to the application context.
            instance = new ApiRequester(context);
        }
        return instance;
    }
    /**
     * Runs from every onFailure branch, which is when Retrofit got no usable HTTP response at all,
     * for example a network error or timeout. The method tag is passed through unchanged so the
     * callback knows which request failed.
     */
    public void handleError(ApiCallback<? extends BaseModel> callback, Throwable t,
                            String method) {
        // Throwable.toString gives the class name, then a colon and the message when there is one,
        // for example "java.net.SocketTimeoutException: timeout". That raw text is what the caller
        // receives.
        String errorMessage = t.toString();
        // The callback is invoked before logging, so a problem while building the log line cannot
        // keep the error from reaching the caller.
        callback.onError(errorMessage, method);
        // The stack trace is flattened into one bracketed, comma-separated string, so a whole
        // failure lands in a single log entry under the same tag as the response log.
        Logger.e("DebugTag", "Error:Throwable --> " + Objects.requireNonNull(Arrays.toString(t.getStackTrace())));
    }

    /**
     * The callback parameter uses the raw type so this single method can serve every typed
     * callback. onSuccess receives the body of whatever model the Call was declared with. Only
     * status 200 counts as success. Other 2xx codes, such as 201 or 204, fall to the default
     * branch and reach onError.
     */
    public void handleResponse(ApiCallback callback, String method,
          Response<? extends BaseModel> response) {
        // Logged before branching, so every status, successful or not, leaves a trace under the
        // same tag used by handleError.
        Logger.i("DebugTag", "Response --> " + response.toString());
        // Only the status code picks the branch. The body is never inspected here, so a 200 whose
        // body describes an application-level error still goes to onSuccess.
        int statusCode = response.code();
        switch (statusCode) {
            case 200:
                // By this point Retrofit has already converted the body into the declared model
                // type. The tag is returned with it so a shared callback can route the result.
                callback.onSuccess(response.body(), method);
                break;
            case 401:
                // Messages for the common client and server errors are string resources looked up
                // through the stored application context, so they follow the app's configured
                // language.
                callback.onError(mContext.getString(R.string.err_not_authorized), method);
                break;
            case 429:
                callback.onError(mContext.getString(R.string.err_throttle), method);
                break;
            case 405:
                callback.onError(mContext.getString(R.string.err_mothod_not_allowed), method);
                break;
            case 404:
                callback.onError(mContext.getString(R.string.err_not_found), method);
                break;
            case 403:
                callback.onError(mContext.getString(R.string.err_forbidden), method);
                break;
            case 500:
                callback.onError(mContext.getString(R.string.err_server_error), method);
                break;
            case 503:
                // 503 is mapped to a maintenance message, separate from the generic server-error
                // text used for 500.
                callback.onError(mContext.getString(R.string.msg_under_maintenance), method);
                break;
            case 502:
                // 502 and 504, like the 52x codes below, use fixed English text instead of string
                // resources, so these messages stay in English whatever the app language is.
                callback.onError("Bad Gateway!", method);
                break;
            case 504:
                callback.onError("Gateway TimeOut!", method);
                break;
            case 413:
                callback.onError(mContext.getString(R.string.err_payload_too_large), method);
                break;
            case 520:
                // 520 to 526 are not standard HTTP statuses. Some reverse proxies send them to
                // describe the state of the origin server behind them, and only 520, 521, 522, 525
                // and 526 get their own text here.
                callback.onError("Web Server Returned an Unknown Error", method);
                break;
            case 522:
                callback.onError("Connection Timed Out", method);
                break;
            case 525:
                callback.onError("SSL Handshake Failed", method);
                break;
            case 526:
                callback.onError("Invalid SSL Certificate", method);
                break;
            case 521:
                callback.onError("Web Server Is Down", method);
                break;
            default:
                // Any unlisted code ends here, for example 400, 422 or 201, and the callback
                // receives response.message(), the reason phrase from the status line. That phrase
                // can be empty, for instance over HTTP/2, which carries no reason phrase.
                callback.onError(response.message(), method);
                break;
        }
    }

    /**
     * The caller picks the tag. enqueue returns at once, and later Retrofit calls exactly one of
     * onResponse or onFailure, so the callback receives exactly one onSuccess or onError for this
     * request.
     */
    public void getSettings(ApiCallback<SettingsModel> callback, String method) {
        // The returned Call is not kept, so this class gives callers no handle to cancel a request
        // that is still running.
        apiMethods.getSettings().enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(@NonNull Call<SettingsModel> call, @NonNull Response<SettingsModel> response) {
                // Every HTTP response, including 4xx and 5xx, is routed here. Only failures to get
                // a response at all go to onFailure.
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<SettingsModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Yields a User like login, createUser, register and updateProfile. A callback shared between
     * these calls must use the tag to tell which one answered.
     */
    public void getUserProfile(ApiCallback<User> callback, String method) {
        apiMethods.getUserProfile().enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Credentials travel inside the request object. A 401 reply reaches the caller as the
     * localized not-authorized message, not as any text from the server.
     */
    public void login(LoginRequest request, ApiCallback<User> callback, String method) {
        apiMethods.login(request).enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The request object is handed to ApiMethods.createUser as built by the caller. No field
     * checks happen in this method.
     */
    public void createUser(CreateUserRequest request, ApiCallback<User> callback, String method) {
        apiMethods.createUser(request).enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The raw search text goes straight to ApiMethods.searchUser. Any encoding of it into the
     * request is left to Retrofit and that method's declaration.
     */
    public void searchUsers(String search, ApiCallback<SearchUsersModel> callback, String method) {
        apiMethods.searchUser(search).enqueue(new Callback<SearchUsersModel>() {
            @Override
            public void onResponse(@NonNull Call<SearchUsersModel> call, @NonNull Response<SearchUsersModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<SearchUsersModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Replies decoded as BaseModel carry no typed payload, so callers mostly learn success from
     * onSuccess being called with this tag.
     */
    public void forgetPassword(ForgetPasswordRequest request, ApiCallback<BaseModel> callback,
                               String method) {
        apiMethods.forgetPassword(request).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Same flow as forgetPassword, with an UpdatePasswordRequest body and the caller's tag.
     */
    public void updatePassword(UpdatePasswordRequest request, ApiCallback<BaseModel> callback,
                               String method) {
        apiMethods.updatePassword(request).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The contact form's request object is sent unchanged. Success or failure comes back under the
     * caller's tag.
     */
    public void contactUs(ContactUsRequest request, ApiCallback<BaseModel> callback,
                          String method) {
        apiMethods.contactUs(request).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Same flow as forgetPassword, with a ResetPasswordRequest body.
     */
    public void resetPassword(ResetPasswordRequest request, ApiCallback<BaseModel> callback,
                              String method) {
        apiMethods.resetPassword(request).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Like createUser, it yields a User on 200. The two calls differ only in the ApiMethods call
     * and request type used.
     */
    public void register(RegisterRequest request, ApiCallback<User> callback, String method) {
        apiMethods.register(request).enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Each argument may be null. The helpers then pass null in place of that part instead of
     * building one, so only the supplied fields become parts.
     */
    public void updateProfile(@Nullable String name,
                              @Nullable String email,
                              @Nullable File avatar,
                              ApiCallback<User> callback,
                              String method) {
        // name and email become text/plain bodies. The avatar, when present, becomes a file part
        // under the form field "avatar", named with the current time in milliseconds instead of
        // the local file name.
        apiMethods.updateProfile(
                createPartFromString(name),
                createPartFromString(email),
                createPartFromFileImg(avatar)).enqueue(new Callback<User>() {
            @Override
            public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * url is the full request URL and is forwarded without validation.
     */
    public void getWalletTransactions(String url, ApiCallback<WalletModel> callback,
                                      String method) {

        // The callback gets the separate method argument as its tag, not the url, so one tag can
        // cover requests to several URLs.
        apiMethods.getWalletTransaction(url).enqueue(new Callback<WalletModel>() {
            @Override
            public void onResponse(@NonNull Call<WalletModel> call, @NonNull Response<WalletModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<WalletModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The request is enqueued once and never retried here. onFailure cannot tell whether the
     * server acted on it, so after a transport error the caller does not know the transfer's
     * outcome.
     */
    public void transferMoney(TransferMoneyRequest request, ApiCallback<BaseModel> callback, String method) {

        apiMethods.transferMoney(request).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Fetches the conversation list with no arguments. Replies come back under the caller's tag as
     * a MessagesModel.
     */
    public void getInbox(ApiCallback<MessagesModel> callback, String method) {

        apiMethods.getInbox().enqueue(new Callback<MessagesModel>() {
            @Override
            public void onResponse(@NonNull Call<MessagesModel> call, @NonNull Response<MessagesModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<MessagesModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * There is no tag parameter. The built URL is both the request target and the tag, so the
     * callback must match on it, for example BASE_URL + "conversation/12/show" for id 12.
     */
    public void getConversation(int conversationId, ApiCallback<MessagesModel> callback) {
        String method = ApiClient.BASE_URL + "conversation/" + conversationId + "/show";
        apiMethods.getConversation(method).enqueue(new Callback<MessagesModel>() {
            @Override
            public void onResponse(@NonNull Call<MessagesModel> call, @NonNull Response<MessagesModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<MessagesModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Unlike getConversation, the URL is built here but the callback tag is the caller's method
     * argument. For example, id 7 requests BASE_URL + "property/7/plans".
     */
    public void getPlans(int propertyId, ApiCallback<PlansModel> callback, String method) {
        String url = ApiClient.BASE_URL + "property/" + propertyId + "/plans";
        apiMethods.getPlans(url).enqueue(new Callback<PlansModel>() {
            @Override
            public void onResponse(@NonNull Call<PlansModel> call, @NonNull Response<PlansModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<PlansModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The parameter order is reversed compared with most methods here. method comes first and
     * serves as both the full request URL and the callback tag.
     */
    public void getNotifications(String method, ApiCallback<NotificationsModel> callback) {

        apiMethods.getNotifications(method).enqueue(new Callback<NotificationsModel>() {
            @Override
            public void onResponse(@NonNull Call<NotificationsModel> call, @NonNull Response<NotificationsModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<NotificationsModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The id is a String concatenated as is, with no encoding, so it must already be a valid path
     * segment. The resulting URL is also the tag.
     */
    public void markNotificationAsRead(String id, ApiCallback<BaseModel> callback) {
        String method = ApiClient.BASE_URL + "notification/" + id + "/read";
        apiMethods.markNotificationAsRead(method).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Takes no ids and marks every notification at once. Only the status matters to the caller.
     */
    public void markAllNotificationAsRead(ApiCallback<BaseModel> callback, String method) {

        apiMethods.markAllNotificationsAsRead().enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The count arrives inside the BaseModel body. This class passes it on without reading it.
     */
    public void getNotificationUnreadCount(ApiCallback<BaseModel> callback, String method) {

        apiMethods.getNotificationUnreadCount().enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The request object goes to ApiMethods.sendOTP as built. The reply is reported only as
     * success or an error message.
     */
    public void sendOtp(SendOtpRequest request, ApiCallback<BaseModel> callback, String method) {

        apiMethods.sendOTP(request).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Sends the chosen locale in an UpdateLocaleRequest. It does not change the string resources
     * handleResponse uses, which depend on the application context.
     */
    public void updateLocale(UpdateLocaleRequest request, ApiCallback<BaseModel> callback, String method) {

        apiMethods.updateLocale(request).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Same flow as updateLocale, with an UpdateCurrencyRequest body.
     */
    public void updateCurrency(UpdateCurrencyRequest request, ApiCallback<BaseModel> callback, String method) {

        apiMethods.updateCurrency(request).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The code to verify travels inside the request object. A wrong code comes back through
     * whichever status branch the server's reply selects in handleResponse.
     */
    public void checkOtp(CheckOtpRequest request, ApiCallback<BaseModel> callback, String method) {

        apiMethods.checkOTP(request).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Takes two strings. method is the full request URL, and methodName is the tag returned to the
     * callback, so different pages of the same list can share one tag.
     */
    public void getSavedProperties(String method, ApiCallback<SavedPropertiesModel> callback, String methodName) {

        apiMethods.getSavedProperties(method).enqueue(new Callback<SavedPropertiesModel>() {
            @Override
            public void onResponse(@NonNull Call<SavedPropertiesModel> call, @NonNull Response<SavedPropertiesModel> response) {
                handleResponse(callback, methodName, response);
            }

            @Override
            public void onFailure(@NonNull Call<SavedPropertiesModel> call, @NonNull Throwable t) {
                handleError(callback, t, methodName);
            }
        });
    }

    /**
     * method is both the full URL and the tag. The body is decoded as PropertyDetails.
     */
    public void getProperty(String method, ApiCallback<PropertyDetails> callback) {

        apiMethods.getProperty(method).enqueue(new Callback<PropertyDetails>() {
            @Override
            public void onResponse(@NonNull Call<PropertyDetails> call, @NonNull Response<PropertyDetails> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<PropertyDetails> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Add and delete build the same URL, "property/favourites/" plus the id, and only the
     * ApiMethods call differs. Because the URL is the tag, a callback cannot tell an add reply
     * from a delete reply for the same property by tag alone.
     */
    public void addPropertyToFavorites(int propertyId, ApiCallback<BaseModel> callback) {
        String method = ApiClient.BASE_URL + "property/favourites/" + propertyId;
        apiMethods.addPropertyToFavorites(method).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Shares its URL and tag with addPropertyToFavorites. For example, id 42 gives BASE_URL +
     * "property/favourites/42" for both.
     */
    public void deletePropertyFromFavorites(int propertyId, ApiCallback<BaseModel> callback) {
        String method = ApiClient.BASE_URL + "property/favourites/" + propertyId;
        apiMethods.deletePropertyFromFavorites(method).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The URL is "property/" plus the id, the same base path as getProperty-style routes. Only
     * ApiMethods.deleteProperty decides the verb.
     */
    public void deleteProperty(int propertyId, ApiCallback<BaseModel> callback) {
        String method = ApiClient.BASE_URL + "property/" + propertyId;
        apiMethods.deleteProperty(method).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The property id is read from the request to build the path, and the whole request is also
     * passed as the body.
     */
    public void updatePropertyNote(UpdatePropertyNoteRequest request, ApiCallback<BaseModel> callback) {
        String method = ApiClient.BASE_URL + "property/" + request.getPropertyId() + "/update-note";
        apiMethods.updatePropertyNote(method, request).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Uploads a new listing as multipart. ints always become text parts, nullable strings give
     * null when absent, the id arrays become indexed parts such as payment[0], and each image
     * becomes media[i]. images must not be null, because its helper calls size() on it directly.
     */
    public void createProperty(int userId,
                               int unitTypeId,
                               int listingType,
                               String contactPhone,
                               String contactWhatsapp,
                               @Nullable String coverDesc,
                               @Nullable String detailDesc,
                               @Nullable String countryId,
                               @Nullable String cityId,
                               @Nullable String areaId,
                               @Nullable String address,
                               double lat,
                               double lng,
                               int ownershipId,
                               @Nullable int[] payments,
                               int price,
                               @Nullable int[] amenities,
                               int bedrooms,
                               int bathrooms,
                               int floor,
                               int floorsCount,
                               int furnished,
                               @Nullable String surfaceArea,
                               @Nullable String landSurfaceArea,
                               int ageId,
                               List<File> images,
                               ApiCallback<PropertyDetails> callback,
                               String method) {

        // Part order must match the parameter order of ApiMethods.createProperty. The compiler
        // only checks types, so swapping two same-typed parts, such as bedrooms and bathrooms,
        // would send values under the wrong field names.
        apiMethods.createProperty(
                createPartFromInteger(userId),
                createPartFromInteger(unitTypeId),
                createPartFromInteger(listingType),
                createPartFromString(contactPhone),
                createPartFromString(contactWhatsapp),
                createPartFromString(coverDesc),
                createPartFromString(detailDesc),
                createPartFromString(countryId),
                createPartFromString(cityId),
                createPartFromString(areaId),
                createPartFromString(address),
                createPartFromDouble(lat),
                createPartFromDouble(lng),
                createPartFromInteger(ownershipId),
                createPartFromPaymentArray(payments),
                createPartFromInteger(price),
                createPartFromAmenityArray(amenities),
                createPartFromInteger(bedrooms),
                createPartFromInteger(bathrooms),
                createPartFromInteger(floor),
                createPartFromInteger(floorsCount),
                createPartFromInteger(furnished),
                createPartFromString(surfaceArea),
                createPartFromString(landSurfaceArea),
                createPartFromInteger(ageId),
                createPartFromFileList(images)).enqueue(new Callback<PropertyDetails>() {
            @Override
            public void onResponse(@NonNull Call<PropertyDetails> call, @NonNull Response<PropertyDetails> response) {
                // Success delivers the created listing as PropertyDetails under the caller's tag.
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<PropertyDetails> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Same field rules as createProperty. The first argument is the full request URL and also the
     * callback tag. oldMedia lists the existing media to keep, alongside the new images.
     */
    public void editProperty(String method,
                             int userId,
                             int unitTypeId,
                             int listingType,
                             String contactPhone,
                             String contactWhatsapp,
                             @Nullable String coverDesc,
                             @Nullable String detailDesc,
                             @Nullable String countryId,
                             @Nullable String cityId,
                             @Nullable String areaId,
                             @Nullable String address,
                             double lat,
                             double lng,
                             int ownershipId,
                             @Nullable int[] payments,
                             int price,
                             @Nullable int[] amenities,
                             int bedrooms,
                             int bathrooms,
                             int floor,
                             int floorsCount,
                             int furnished,
                             @Nullable String surfaceArea,
                             @Nullable String landSurfaceArea,
                             int ageId,
                             List<File> images,
                             List<String> oldMedia,
                             ApiCallback<PropertyDetails> callback) {

        // The URL comes first as a plain argument, then the same parts in the same order as
        // createProperty. oldMedia must not be null, because its helper iterates it directly.
        apiMethods.editProperty(
                method,
                createPartFromInteger(userId),
                createPartFromInteger(unitTypeId),
                createPartFromInteger(listingType),
                createPartFromString(contactPhone),
                createPartFromString(contactWhatsapp),
                createPartFromString(coverDesc),
                createPartFromString(detailDesc),
                createPartFromString(countryId),
                createPartFromString(cityId),
                createPartFromString(areaId),
                createPartFromString(address),
                createPartFromDouble(lat),
                createPartFromDouble(lng),
                createPartFromInteger(ownershipId),
                createPartFromPaymentArray(payments),
                createPartFromInteger(price),
                createPartFromAmenityArray(amenities),
                createPartFromInteger(bedrooms),
                createPartFromInteger(bathrooms),
                createPartFromInteger(floor),
                createPartFromInteger(floorsCount),
                createPartFromInteger(furnished),
                createPartFromString(surfaceArea),
                createPartFromString(landSurfaceArea),
                createPartFromInteger(ageId),
                createPartFromFileList(images),
                createPartFromMediaArray(oldMedia)).enqueue(new Callback<PropertyDetails>() {
            @Override
            public void onResponse(@NonNull Call<PropertyDetails> call, @NonNull Response<PropertyDetails> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<PropertyDetails> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Both ids go in the path. For example, property 7 with plan 2 gives BASE_URL +
     * "property/7/upgrade-plan/2", which is also the tag.
     */
    public void upgradePropertyPlan(int propertyId, int planId, ApiCallback<BaseModel> callback) {
        String method = ApiClient.BASE_URL + "property/" + propertyId + "/upgrade-plan/" + planId;
        apiMethods.upgradePropertyPlan(method).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The built URL ends with a slash, which most URLs built here do not. The tag keeps that
     * slash, so callers matching on it must too.
     */
    public void getRelatedProperties(int propertyId, ApiCallback<RelatedPropertiesModel> callback) {
        String method = ApiClient.BASE_URL + "property/" + propertyId + "/related/";
        apiMethods.getRelatedProperties(method).enqueue(new Callback<RelatedPropertiesModel>() {
            @Override
            public void onResponse(@NonNull Call<RelatedPropertiesModel> call, @NonNull Response<RelatedPropertiesModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<RelatedPropertiesModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The payment request is sent unchanged. The PaymentModel body is returned only on 200, and
     * any other status becomes an error message.
     */
    public void processPayment(ProcessPaymentRequest request, ApiCallback<PaymentModel> callback,
                               String method) {

        apiMethods.processPayment(request).enqueue(new Callback<PaymentModel>() {
            @Override
            public void onResponse(@NonNull Call<PaymentModel> call, @NonNull Response<PaymentModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<PaymentModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The 3-D Secure id from the request goes into the path, and the full request is also sent as
     * the body. The resulting URL is the callback tag.
     */
    public void check3dEnrollment(Check3dEnrollmentRequest request,
                                  ApiCallback<PaymentModel> callback) {
        String method = ApiClient.BASE_URL + "payment/check-3ds-enrollment/" + request.getThreeDSecureId();
        apiMethods.check3dEnrollment(method, request).enqueue(new Callback<PaymentModel>() {
            @Override
            public void onResponse(@NonNull Call<PaymentModel> call, @NonNull Response<PaymentModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<PaymentModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * mehtod plays the same role as method does elsewhere. It is only the tag handed back to the
     * callback.
     */
    public void initPaymentSession(InitPaymentSessionRequest request,
                                   ApiCallback<PaymentModel> callback, String mehtod) {
        apiMethods.initPaymentSession(request).enqueue(new Callback<PaymentModel>() {
            @Override
            public void onResponse(@NonNull Call<PaymentModel> call, @NonNull Response<PaymentModel> response) {
                handleResponse(callback, mehtod, response);
            }

            @Override
            public void onFailure(@NonNull Call<PaymentModel> call, @NonNull Throwable t) {
                handleError(callback, t, mehtod);
            }
        });
    }

    /**
     * The user id comes from the body and builds "conversation/start/" plus that id. The body is
     * also sent, and the URL is the tag.
     */
    public void startConversation(StartConversationRequest body, ApiCallback<MessagesModel> callback) {
        String method = ApiClient.BASE_URL + "conversation/start/" + body.getUserId();
        apiMethods.startConversation(method, body).enqueue(new Callback<MessagesModel>() {
            @Override
            public void onResponse(@NonNull Call<MessagesModel> call, @NonNull Response<MessagesModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<MessagesModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The conversation id is read from the body to build the ".../send-message" path. On 200 the
     * reply is decoded as MessagesModel.
     */
    public void sendMessage(SendMessageRequest body, ApiCallback<MessagesModel> callback) {
        String method = ApiClient.BASE_URL + "conversation/" + body.getConversationId() + "/send-message";
        apiMethods.sendMessage(method, body).enqueue(new Callback<MessagesModel>() {
            @Override
            public void onResponse(@NonNull Call<MessagesModel> call, @NonNull Response<MessagesModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<MessagesModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * For example, id 12 gives BASE_URL + "conversation/12/delete", the same prefix
     * getConversation uses, with a different last segment.
     */
    public void deleteConversation(int conversationId, ApiCallback<BaseModel> callback) {
        String method = ApiClient.BASE_URL + "conversation/" + conversationId + "/delete";
        apiMethods.deleteConversation(method).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * As in getSavedProperties, the URL and the tag are separate. uniqueMethod is what the
     * callback receives.
     */
    public void getMyProperties(String method, ApiCallback<MyPropertiesModel> callback,
                                String uniqueMethod) {
        apiMethods.getMyProperties(method).enqueue(new Callback<MyPropertiesModel>() {
            @Override
            public void onResponse(@NonNull Call<MyPropertiesModel> call, @NonNull Response<MyPropertiesModel> response) {
                handleResponse(callback, uniqueMethod, response);
            }

            @Override
            public void onFailure(@NonNull Call<MyPropertiesModel> call, @NonNull Throwable t) {
                handleError(callback, t, uniqueMethod);
            }
        });
    }

    /**
     * Both ids go into the path in this order, and the built URL doubles as the tag.
     */
    public void getAttributes(int unitTypeId, int typeId,
                              ApiCallback<AttributesSettingsModel> callback) {
        // For example, unit type 3 and type 4 give ".../attributes-settings/3/4".
        String method = ApiClient.BASE_URL + "attributes-settings/" + unitTypeId + "/" + typeId;
        apiMethods.getAttributes(method).enqueue(new Callback<AttributesSettingsModel>() {
            @Override
            public void onResponse(@NonNull Call<AttributesSettingsModel> call, @NonNull Response<AttributesSettingsModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<AttributesSettingsModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Takes no id, yet it still builds the full URL here and uses it as the tag, unlike
     * getCategories, which takes a tag from the caller.
     */
    public void getCountries(ApiCallback<CountriesModel> callback) {
        String method = ApiClient.BASE_URL + "countries";
        apiMethods.getCountries(method).enqueue(new Callback<CountriesModel>() {
            @Override
            public void onResponse(@NonNull Call<CountriesModel> call, @NonNull Response<CountriesModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<CountriesModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * countryId is a String concatenated without encoding, so it must already be a valid path
     * segment. The reply uses the same CountriesModel as getCountries.
     */
    public void getCities(String countryId, ApiCallback<CountriesModel> callback) {
        String method = ApiClient.BASE_URL + "countries/" + countryId + "/cities";
        apiMethods.getCities(method).enqueue(new Callback<CountriesModel>() {
            @Override
            public void onResponse(@NonNull Call<CountriesModel> call, @NonNull Response<CountriesModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<CountriesModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    public void getAreas(@NonNull String countryId, String cityId, ApiCallback<CountriesModel> callback) {
        String method = ApiClient.BASE_URL + "countries/" + countryId + "/cities/" + cityId + "/areas";
        apiMethods.getAreas(method).enqueue(new Callback<CountriesModel>() {
            @Override
            public void onResponse(@NonNull Call<CountriesModel> call, @NonNull Response<CountriesModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<CountriesModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * No arguments besides the tag. The list of payment methods comes back as PaymentMethodsModel.
     */
    public void getPaymentMethods(ApiCallback<PaymentMethodsModel> callback, String method) {
        apiMethods.getPaymentMethods().enqueue(new Callback<PaymentMethodsModel>() {
            @Override
            public void onResponse(@NonNull Call<PaymentMethodsModel> call, @NonNull Response<PaymentMethodsModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<PaymentMethodsModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }
    /**
     * Same shape as getPaymentMethods, decoded as BanksModel.
     */
    public void getBanks(ApiCallback<BanksModel> callback, String method) {
        apiMethods.getBanks().enqueue(new Callback<BanksModel>() {
            @Override
            public void onResponse(@NonNull Call<BanksModel> call, @NonNull Response<BanksModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BanksModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Fetches categories under the caller's tag. The same CategoriesModel type is used for
     * unclaimed vouchers below.
     */
    public void getCategories(ApiCallback<CategoriesModel> callback, String method) {
        apiMethods.getCategories().enqueue(new Callback<CategoriesModel>() {
            @Override
            public void onResponse(@NonNull Call<CategoriesModel> call, @NonNull Response<CategoriesModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<CategoriesModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * For example, category 3 gives BASE_URL + "category/3/stores", which is also the tag. The
     * reply uses the same StoresModel as getStores.
     */
    public void getCategoryStores(int id, ApiCallback<StoresModel> callback) {
        String method = ApiClient.BASE_URL + "category/" + id + "/stores";
        apiMethods.getCategoryStores(method).enqueue(new Callback<StoresModel>() {
            @Override
            public void onResponse(@NonNull Call<StoresModel> call, @NonNull Response<StoresModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<StoresModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Takes no id, unlike getCategoryStores. The caller supplies the tag.
     */
    public void getStores(ApiCallback<StoresModel> callback, String method) {
        apiMethods.getStores().enqueue(new Callback<StoresModel>() {
            @Override
            public void onResponse(@NonNull Call<StoresModel> call, @NonNull Response<StoresModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<StoresModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The property id comes from the body, and the path ends with a slash: "property/5/deals/" for
     * id 5. The body is also sent, and the reply is a DealsModel.
     */
    public void makeDeal(MakeDealRequest body, ApiCallback<DealsModel> callback) {
        String method = ApiClient.BASE_URL + "property/" + body.getPropertyId() + "/deals/";
        apiMethods.makeDeal(method, body).enqueue(new Callback<DealsModel>() {
            @Override
            public void onResponse(@NonNull Call<DealsModel> call, @NonNull Response<DealsModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<DealsModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * For example, property 5 and deal 8 give ".../property/5/deals/8/accept". rejectDeal differs
     * only in its last segment.
     */
    public void acceptDeal(int propertyId, int dealId, ApiCallback<BaseModel> callback) {
        String method = ApiClient.BASE_URL + "property/" + propertyId + "/deals/" + dealId + "/accept";
        apiMethods.acceptDeal(method).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The cancel message goes to ApiMethods.rejectDeal as its own argument rather than inside a
     * request object. The URL is the tag.
     */
    public void rejectDeal(int propertyId,
                           int dealId,
                           String cancelMessage,
                           ApiCallback<BaseModel> callback) {

        String method = ApiClient.BASE_URL + "property/" + propertyId + "/deals/" + dealId + "/reject";
        apiMethods.rejectDeal(method, cancelMessage).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The caller's URL is also the tag. The reply is decoded as CategoriesModel, not as
     * VouchersModel.
     */
    public void getUnclaimedVouchers(String method, ApiCallback<CategoriesModel> callback) {
        apiMethods.getUnclaimedVouchers(method).enqueue(new Callback<CategoriesModel>() {
            @Override
            public void onResponse(@NonNull Call<CategoriesModel> call, @NonNull Response<CategoriesModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<CategoriesModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * For example, voucher 9 gives BASE_URL + "user/my-vouchers/9/redeem", and that URL is the
     * tag.
     */
    public void redeemVoucher(int voucherId, ApiCallback<BaseModel> callback) {
        // The voucher id is placed in the path, under the my-vouchers route.
        String method = ApiClient.BASE_URL + "user/my-vouchers/" + voucherId + "/redeem";
        apiMethods.redeemVoucher(method).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Two ids go into the path in this order, so 5 and 9 give "voucher/claim/5/9". Swapping the
     * arguments still compiles but targets a different path.
     */
    public void claimVoucher(int id, int voucherId, ApiCallback<BaseModel> callback) {
        String method = ApiClient.BASE_URL + "voucher/claim/" + id + "/" + voucherId;
        apiMethods.claimVoucher(method).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Takes a complete URL from the caller, unlike claimVoucher, which builds its own URL.
     */
    public void unClaimVoucher(String method, ApiCallback<BaseModel> callback) {
        apiMethods.unClaimVoucher(method).enqueue(new Callback<BaseModel>() {
            @Override
            public void onResponse(@NonNull Call<BaseModel> call, @NonNull Response<BaseModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<BaseModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The caller's URL is both the request target and the tag. The reply is a DealsModel, as in
     * getDeal.
     */
    public void getUserDeals(String method, ApiCallback<DealsModel> callback) {

        apiMethods.getUserDeals(method).enqueue(new Callback<DealsModel>() {
            @Override
            public void onResponse(@NonNull Call<DealsModel> call, @NonNull Response<DealsModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<DealsModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * For example, id 4 gives BASE_URL + "deal/4". Replies share DealsModel with makeDeal and
     * getUserDeals.
     */
    public void getDeal(int id, ApiCallback<DealsModel> callback) {
        String method = ApiClient.BASE_URL + "deal/" + id;
        apiMethods.getDeal(method).enqueue(new Callback<DealsModel>() {
            @Override
            public void onResponse(@NonNull Call<DealsModel> call, @NonNull Response<DealsModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<DealsModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Plain fetch under the caller's tag, decoded as AboutUsModel.
     */
    public void getAboutUs(ApiCallback<AboutUsModel> callback, String method) {
        apiMethods.getAboutUSInfo().enqueue(new Callback<AboutUsModel>() {
            @Override
            public void onResponse(@NonNull Call<AboutUsModel> call, @NonNull Response<AboutUsModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<AboutUsModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * This overload passes a map of search parameters to ApiMethods.getSearch as is. The other
     * overload takes a finished URL, and both report under the caller's tag.
     */
    public void getSearch(Map<String, Object> params, ApiCallback<PropertiesModel> callback,
                          String method) {
        apiMethods.getSearch(params).enqueue(new Callback<PropertiesModel>() {
            @Override
            public void onResponse(@NonNull Call<PropertiesModel> call, @NonNull Response<PropertiesModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<PropertiesModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * Takes a complete URL instead of parameters. Calls made this way cannot be told apart from
     * map-based searches except by the tag the caller picks.
     */
    public void getSearch(String url, ApiCallback<PropertiesModel> callback,
                          String method) {
        apiMethods.getSearch(url).enqueue(new Callback<PropertiesModel>() {
            @Override
            public void onResponse(@NonNull Call<PropertiesModel> call, @NonNull Response<PropertiesModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<PropertiesModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * The parameter map is passed through unchanged, with String values only, unlike the Object
     * values getSearch accepts.
     */
    public void getUserVouchers(Map<String, String> param, ApiCallback<VouchersModel> callback,
                                String method) {
        apiMethods.getUserVouchers(param).enqueue(new Callback<VouchersModel>() {
            @Override
            public void onResponse(@NonNull Call<VouchersModel> call, @NonNull Response<VouchersModel> response) {
                handleResponse(callback, method, response);
            }

            @Override
            public void onFailure(@NonNull Call<VouchersModel> call, @NonNull Throwable t) {
                handleError(callback, t, method);
            }
        });
    }

    /**
     * null gives a null part, which is what lets updateProfile send the text fields alone.
     */
    private MultipartBody.Part createPartFromFileImg(File value) {
        if (value == null) {
            return null;
        }
        // The generic multipart/form-data type is used here, not an image type. An OkHttp file
        // body reads the file when the request is written, so the file must still exist at upload
        // time.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), value);
        // The form field is always "avatar", and the file name is the decimal millisecond count at
        // the moment of the call, not the local name.
        return MultipartBody.Part.createFormData("avatar", String.valueOf(System.currentTimeMillis()), requestFile);
    }

    /**
     * null becomes a null part rather than the text "null". An empty string still yields an empty
     * text/plain part.
     */
    private RequestBody createPartFromString(String value) {
        return value != null ? RequestBody.create(value, MediaType.parse("text/plain")) : null;
    }

    /**
     * Never returns null. A null array gives an empty list, and each element i becomes the form
     * field payment[i] with its decimal text, so {2, 5} gives payment[0]=2 and payment[1]=5.
     */
    private List<MultipartBody.Part> createPartFromPaymentArray(int[] array) {
        List<MultipartBody.Part> newArray = new ArrayList<>();
        if (array == null) {
            return newArray;
        }
        // Indexes follow array positions, so for {3, -1, 7} the list holds payment[0], a null and
        // payment[2]. Later elements keep their numbers.
        for (int i = 0; i < array.length; i++) {
            newArray.add(createPartForPayment("payment[" + i + "]", array[i]));
        }
        return newArray;
    }

    /**
     * Same rules as the payment helper, with fields named amenities[i].
     */
    private List<MultipartBody.Part> createPartFromAmenityArray(int[] array) {
        List<MultipartBody.Part> newArray = new ArrayList<>();
        if (array == null) {
            return newArray;
        }
        for (int i = 0; i < array.length; i++) {
            newArray.add(createPartForAmenity("amenities[" + i + "]", array[i]));
        }
        return newArray;
    }

    /**
     * -1 marks an unset entry and maps to null. value + "" turns the int into its decimal text, so
     * 12 becomes "12".
     */
    private MultipartBody.Part createPartForPayment(String name, int value) {
        return value != -1 ? MultipartBody.Part.createFormData(name, value + "") : null;
    }

    /**
     * Same -1 rule as createPartForPayment, under the amenity field name.
     */
    private MultipartBody.Part createPartForAmenity(String name, int value) {
        return value != -1 ? MultipartBody.Part.createFormData(name, value + "") : null;
    }

    /**
     * Each entry keeps its list position in the field name. For example, ["a", "", "c"] gives
     * old_media[0], then a null element for the entry Validator.isEmptyOrNull rejects, then
     * old_media[2].
     */
    private List<MultipartBody.Part> createPartFromMediaArray(List<String> values) {
        List<MultipartBody.Part> oldMediaArray = new ArrayList<>();
        // values must not be null, because size() is called on it with no guard.
        for (int i = 0; i < values.size(); i++) {
            oldMediaArray.add(createPartForMedia("old_media[" + i + "]", values.get(i)));
        }
        return oldMediaArray;
    }

    /**
     * Entries that Validator.isEmptyOrNull flags become null. Other entries become a plain form
     * field holding the string, with no file name or media type.
     */
    private MultipartBody.Part createPartForMedia(String name, String value) {
        return !Validator.isEmptyOrNull(value) ? MultipartBody.Part.createFormData(name, value) : null;
    }

    /**
     * Always returns a part. Unlike the double and array helpers it has no -1 sentinel, so 0 and
     * -1 are sent as they are.
     */
    private RequestBody createPartFromInteger(int value) {
        return RequestBody.create(String.valueOf(value), MediaType.parse("text/plain"));
    }

    /**
     * Only exactly -1.0 drops the part. Otherwise String.valueOf gives Java's double text, for
     * example 30.5 becomes "30.5" and 0.0001 becomes "1.0E-4".
     */
    private RequestBody createPartFromDouble(double value) {
        return value != -1 ? RequestBody.create(String.valueOf(value), MediaType.parse("text/plain")) : null;
    }

    /**
     * values must not be null. Each file becomes media[i] by its position, and a null file leaves
     * a null element at that index.
     */
    private List<MultipartBody.Part> createPartFromFileList(List<File> values) {
        List<MultipartBody.Part> filesArray = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            filesArray.add(prepareImageFilePart("media[" + i + "]", values.get(i)));
        }
        return filesArray;
    }

    /**
     * A null file yields null. Otherwise the local file name becomes the upload file name.
     */
    private MultipartBody.Part prepareImageFilePart(String name, File file) {
        if (file == null) {
            return null;
        }
        // Every file is labelled image/jpg whatever its actual format, and the body reads the file
        // from disk only when the request is written.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        String fileName = file.getName();
        // This goes through android.util.Log directly rather than Logger, under the same tag the
        // response logs use.
        Log.d("DebugTag", "prepareImageFilePart: " + fileName);
        return MultipartBody.Part.createFormData(name, fileName, requestFile);
    }
}
