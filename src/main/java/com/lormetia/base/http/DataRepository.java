/*
 * Wraps the calls that ApiRequester exposes so a screen can use them in one of two ways: the reply
 * goes either to the caller's ApiCallback or into a new LiveData. Each network wrapper logs the
 * raw reply or error first. Most wrappers then decide the outcome from the reply's status flag
 * rather than from the transport result alone. Creating and editing a property read their fields
 * from the shared AddPropertyRequestBuilder, turn unset numbers into -1 and unset text into empty
 * strings, and send everything in one requester call. A few members need no network at all: the
 * stored session user and the sort labels taken from string-array resources. Every LiveData member
 * builds a new holder on each call, so two calls start two separate requests with separate
 * observers.
 */
package com.lormetia.base.http;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lormetia.base.R;
import com.lormetia.base.http.interfaces.ApiCallback;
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
import com.lormetia.base.models.AddPropertyRequestBuilder;
import com.lormetia.base.models.AddPropertyRequestModel;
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
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Logger;
import com.lormetia.base.utils.Validator;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * Wraps ApiRequester for one context and offers two calling styles. Callback methods pass a reply
 * to onSuccess only when its status is true; a reply with status false goes to onError with the
 * model's own error text. LiveData methods always deliver a model, and on transport errors they
 * build one with status false and the error text, so observers must check getStatus instead of
 * relying on the value being absent.
 */
public class DataRepository {

    /**
     * The one requester that every network member of this class goes through. It is fixed in the
     * constructor, and each method here only adds its own callback around the requester's call.
     */
    private final ApiRequester apiRequester;
    /**
     * Held for the life of the repository. It is used to read the sort string arrays, to show the
     * toast in markNotificationAsRead, and to reach the shared property builder in createProperty
     * and editProperty.
     */
    private final Context mContext;

    public DataRepository(Context context) {
        this.mContext = context;
        // The requester is obtained once per repository from the context. The same context is
        // kept for resources, toasts and the property builder, so a repository built on an
        // Activity should not outlive it.
        apiRequester = ApiRequester.getInstance(mContext);
    }

    /**
     * Sends the login request and splits the reply by its status. A reply with status true reaches
     * the caller's onSuccess. A reply with status false is turned into onError, carrying the
     * reply's own error text. The message argument is passed through unchanged on both paths, so
     * callers see the same message whichever way the call ends.
     */
    public void login(LoginRequest loginRequest, ApiCallback<User> apiCallback) {
        apiRequester.login(loginRequest, new ApiCallback<User>() {
            @Override
            public void onSuccess(User result, String message) {
                // The log is written before the status check, so rejected replies are logged in
                // full too. A new Gson instance serialises the reply each time this runs.
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    // This puts server-side rejection text in the same onError slot as transport
                    // failures. Callers therefore cannot tell the two kinds of failure apart from
                    // the arguments alone.
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                // Transport failures never reach the status check. The requester's error string is
                // forwarded exactly as received.
                apiCallback.onError(error, message);
            }
        }, "user/login");
    }

    /**
     * Follows the same path as login: the request goes to the requester, status true ends in
     * onSuccess, and everything else ends in onError. The caller receives the created User model
     * only on the success path.
     */
    public void createUser(CreateUserRequest loginRequest, ApiCallback<User> apiCallback) {
        apiRequester.createUser(loginRequest, new ApiCallback<User>() {
            @Override
            public void onSuccess(User result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "user/create");
    }

    /**
     * The query is handed to the requester as a plain string. No check for null or empty input
     * happens here, so the requester alone decides what an empty search returns. Routing by status
     * is the same as in login.
     */
    public void searchUsers(String query, ApiCallback<SearchUsersModel> apiCallback) {
        apiRequester.searchUsers(query, new ApiCallback<SearchUsersModel>() {
            @Override
            public void onSuccess(SearchUsersModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "user/create");
    }

    /**
     * Registration uses the same status split as login. A User model reaches onSuccess only when
     * its status is true, so a caller that stores the user in the session never stores a rejected
     * reply by this route.
     */
    public void register(RegisterRequest loginRequest, ApiCallback<User> apiCallback) {
        apiRequester.register(loginRequest, new ApiCallback<User>() {
            @Override
            public void onSuccess(User result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "user/register");
    }


    /**
     * The name, phone number and picture file are forwarded without any checks. A null file, for
     * example, reaches the requester as null. The updated User comes back through onSuccess only
     * when the reply's status is true.
     */
    public void updateProfile(String name, String phoneNumber
            , File pictureFile, ApiCallback<User> apiCallback) {
        apiRequester.updateProfile(name, phoneNumber, pictureFile, new ApiCallback<User>() {
            @Override
            public void onSuccess(User result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "user/profile");
    }

    /**
     * From here through updateCurrency, the methods differ only in the request type and the
     * requester method they call. Each takes a BaseModel reply, sends status true to onSuccess and
     * everything else to onError. A caller that needs only a yes or no can therefore ignore the
     * model it receives.
     */
    public void forgetPassword(ForgetPasswordRequest request, ApiCallback<BaseModel> apiCallback) {
        apiRequester.forgetPassword(request, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "user/forget-password");
    }

    /**
     * The request object goes through untouched. A status-false reply, such as one rejecting the
     * current password, arrives at onError with the server's text.
     */
    public void updatePassword(UpdatePasswordRequest request, ApiCallback<BaseModel> apiCallback) {
        apiRequester.updatePassword(request, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "user/update-password");
    }

    /**
     * Same routing as updatePassword. Only a reply whose status is true counts as a completed
     * reset for the caller.
     */
    public void resetPassword(ResetPasswordRequest request, ApiCallback<BaseModel> apiCallback) {
        apiRequester.resetPassword(request, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "user/reset-password");
    }

    /**
     * The contact request travels through the requester like the password calls. The BaseModel
     * reply is split by status before reaching the caller.
     */
    public void contactUs(ContactUsRequest request, ApiCallback<BaseModel> apiCallback) {
        apiRequester.contactUs(request, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "user/reset-password");
    }

    /**
     * Requests a one-time code. A failed send, whether from a transport error or from a
     * status-false reply, ends in the caller's onError.
     */
    public void sendOTP(SendOtpRequest request, ApiCallback<BaseModel> apiCallback) {
        apiRequester.sendOtp(request, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "user/forget-password");
    }

    /**
     * A code the server rejects comes back as a status-false reply. This method turns it into
     * onError, so the caller's onSuccess runs only for an accepted code.
     */
    public void checkOTP(CheckOtpRequest request, ApiCallback<BaseModel> apiCallback) {
        apiRequester.checkOtp(request, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "user/forget-password");
    }

    /**
     * The locale change is reported through the caller's callback. Applying the new locale on the
     * device is left to whoever receives onSuccess.
     */
    public void updateLocale(UpdateLocaleRequest request, ApiCallback<BaseModel> apiCallback) {
        apiRequester.updateLocale(request, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "user/forget-password");
    }

    /**
     * Like updateLocale, this method only forwards the request and routes the reply by status.
     * Nothing is stored locally here.
     */
    public void updateCurrency(UpdateCurrencyRequest request, ApiCallback<BaseModel> apiCallback) {
        apiRequester.updateCurrency(request, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "user/forget-password");
    }

    /**
     * Takes only the numeric property id. Unlike the user calls above, no trailing path string is
     * given to the requester for this call.
     */
    public void addPropertyToFavorites(int propertyId, ApiCallback<BaseModel> apiCallback) {
        apiRequester.addPropertyToFavorites(propertyId, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }

    /**
     * Mirrors addPropertyToFavorites. A screen that toggles a saved state should change its UI
     * only from onSuccess, because a status-false reply ends in onError.
     */
    public void deletePropertyFromFavorites(int propertyId, ApiCallback<BaseModel> apiCallback) {
        apiRequester.deletePropertyFromFavorites(propertyId, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }

    /**
     * Deletes by id and reports through the same status split. No local list is touched here, so
     * callers refresh their own data after onSuccess.
     */
    public void deleteProperty(int propertyId, ApiCallback<BaseModel> apiCallback) {
        apiRequester.deleteProperty(propertyId, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }

    /**
     * The note request is forwarded whole. Success or failure reaches the caller through the usual
     * split on the reply's status.
     */
    public void updatePropertyNote(UpdatePropertyNoteRequest request, ApiCallback<BaseModel> apiCallback) {
        apiRequester.updatePropertyNote(request, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }

    /**
     * Both ids are forwarded in the same order they are received: property first, then plan.
     * Swapping the two ints would still compile, so call sites must keep that order.
     */
    public void upgradePropertyPlan(int propertyId, int planId, ApiCallback<BaseModel> apiCallback) {
        apiRequester.upgradePropertyPlan(propertyId, planId, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }


    /**
     * Returns a MessagesModel rather than a BaseModel, so onSuccess gives the caller the
     * conversation data that comes back with a successful start.
     */
    public void startConversation(StartConversationRequest request, ApiCallback<MessagesModel> apiCallback) {
        apiRequester.startConversation(request, new ApiCallback<MessagesModel>() {
            @Override
            public void onSuccess(MessagesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }

    /**
     * Like startConversation, this hands back a MessagesModel through onSuccess only when the
     * reply's status is true.
     */
    public void sendMessage(SendMessageRequest request, ApiCallback<MessagesModel> apiCallback) {
        apiRequester.sendMessage(request, new ApiCallback<MessagesModel>() {
            @Override
            public void onSuccess(MessagesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }

    /**
     * Deletes by conversation id. Only a BaseModel with status true counts as success for the
     * caller.
     */
    public void deleteConversation(int conversationId, ApiCallback<BaseModel> apiCallback) {
        apiRequester.deleteConversation(conversationId, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }

    /**
     * Callback form of the settings fetch. Unlike the LiveData overload further down, this one
     * applies the status split, so a settings reply with status false becomes onError.
     */
    public void getSettings(ApiCallback<SettingsModel> apiCallback) {
        MutableLiveData<SettingsModel> settingsModelMutableLiveData = new MutableLiveData<>();
        apiRequester.getSettings(new ApiCallback<SettingsModel>() {
            @Override
            public void onSuccess(SettingsModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "settings");
    }


    /**
     * Returns the LiveData at once, before the request finishes. The value arrives later through
     * postValue, which may be called from any thread and is delivered to observers on the main
     * thread. Exactly one value is posted per call: either the reply or a fallback model.
     */
    public LiveData<AttributesSettingsModel> getAttributes(int unitTypeId, int typeId) {
        MutableLiveData<AttributesSettingsModel> settingsModelMutableLiveData = new MutableLiveData<>();
        apiRequester.getAttributes(unitTypeId, typeId, new ApiCallback<AttributesSettingsModel>() {
            @Override
            public void onSuccess(AttributesSettingsModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                // For a status-false reply, both setters write back what the model already holds.
                // The posted model therefore carries the server's own error text and a false
                // status.
                if (!result.getStatus()) {
                    result.setError(result.getError());
                    result.setStatus(false);
                }
                settingsModelMutableLiveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);

                // The fallback is built with the no-argument constructor, so every field other
                // than error and status keeps its constructor default.
                AttributesSettingsModel model = new AttributesSettingsModel();
                model.setError(error);
                model.setStatus(false);
                settingsModelMutableLiveData.postValue(model);
            }
        });
        return settingsModelMutableLiveData;
    }

    /**
     * Same pattern as getAttributes, with no parameters. A status-false reply is posted with its
     * own error text, and a transport failure posts a new CountriesModel.
     */
    public LiveData<CountriesModel> getCountries() {
        MutableLiveData<CountriesModel> liveData = new MutableLiveData<>();
        apiRequester.getCountries(new ApiCallback<CountriesModel>() {
            @Override
            public void onSuccess(CountriesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(result.getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);

                CountriesModel model = new CountriesModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        });
        return liveData;
    }


    /**
     * The country string is passed to the requester as given, without checks. Cities arrive in a
     * CountriesModel, the same type getCountries uses.
     */
    public LiveData<CountriesModel> getCities(String country) {
        MutableLiveData<CountriesModel> liveData = new MutableLiveData<>();
        apiRequester.getCities(country, new ApiCallback<CountriesModel>() {
            @Override
            public void onSuccess(CountriesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(result.getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);

                CountriesModel model = new CountriesModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        });
        return liveData;
    }

    /**
     * Country and city are forwarded in that order, and neither is checked or trimmed. The areas
     * reuse the CountriesModel type.
     */
    public LiveData<CountriesModel> getAreas(String country, String city) {
        MutableLiveData<CountriesModel> liveData = new MutableLiveData<>();
        apiRequester.getAreas(country, city, new ApiCallback<CountriesModel>() {
            @Override
            public void onSuccess(CountriesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(result.getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);

                CountriesModel model = new CountriesModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        });
        return liveData;
    }

    /**
     * Posts the reply or a fallback model once. For a status-false reply, the setters leave the
     * server's error text in place.
     */
    public LiveData<PaymentMethodsModel> getPaymentMethods() {
        MutableLiveData<PaymentMethodsModel> liveData = new MutableLiveData<>();
        apiRequester.getPaymentMethods(new ApiCallback<PaymentMethodsModel>() {
            @Override
            public void onSuccess(PaymentMethodsModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(result.getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);

                PaymentMethodsModel model = new PaymentMethodsModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        }, "payment-methods");
        return liveData;
    }


    /**
     * Plans are requested for one property id. A status-false reply is posted unchanged, so
     * observers must read getStatus before using the plans.
     */
    public LiveData<PlansModel> getPlans(int propertyId) {
        MutableLiveData<PlansModel> liveData = new MutableLiveData<>();
        apiRequester.getPlans(propertyId, new ApiCallback<PlansModel>() {
            @Override
            public void onSuccess(PlansModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(result.getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);

                PlansModel model = new PlansModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        }, "plan/");
        return liveData;
    }

    // Loads the profile from the server when requested, otherwise from the stored session.
    public LiveData<User> getUser(boolean fromServer) {
        // A new holder is made on each call, so the server branch and the session branch never
        // share one LiveData.
        MutableLiveData<User> liveData = new MutableLiveData<>();
        if (fromServer) {
            apiRequester.getUserProfile(new ApiCallback<User>() {
                @Override
                public void onSuccess(User result, String message) {
                    Logger.i("DebugTag", new Gson().toJson(result));
                    // The server branch posts the reply without looking at its status, so a
                    // status-false profile reaches observers as it is.
                    liveData.postValue(result);
                }

                @Override
                public void onError(String error, String message) {
                    Logger.i("DebugTag", error);
                    User model = new User();
                    model.setError(error);
                    model.setStatus(false);
                    liveData.postValue(model);
                }
            }, "user/profile");
        } else {
            // The stored user is read as JSON text. Gson returns null for a null string, so when
            // no user is stored, the LiveData holds null rather than a status-false model.
            String userString = AppSession.getUser();
            User user = new Gson().fromJson(userString, User.class);
            // setValue makes the stored user available before the method returns, so an observer
            // attached right after gets it at once. It also means this branch must run on the main
            // thread.
            liveData.setValue(user);
        }
        return liveData;
    }

    /**
     * Unlike the callback overload above, this form posts every settings reply with no status
     * check. Only a transport failure produces a model marked false.
     */
    public LiveData<SettingsModel> getSettings() {
        MutableLiveData<SettingsModel> liveData = new MutableLiveData<>();
        apiRequester.getSettings(new ApiCallback<SettingsModel>() {
            @Override
            public void onSuccess(SettingsModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                SettingsModel model = new SettingsModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        }, "settings");
        return liveData;
    }

    /**
     * A null or empty url means the first request: the base address followed by notification. A
     * non-empty url is used whole, without the base address in front, so callers must pass a full
     * address.
     */
    public LiveData<NotificationsModel> getNotifications(String url) {

        if(Validator.isEmptyOrNull(url))
            url = ApiClient.BASE_URL + "notification";

        MutableLiveData<NotificationsModel> liveData = new MutableLiveData<>();
        apiRequester.getNotifications(url, new ApiCallback<NotificationsModel>() {
            @Override
            public void onSuccess(NotificationsModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    // For a status-false reply, the error is replaced with whatever a freshly
                    // built MessagesModel returns from getError. The reply's own error text is not
                    // what observers see.
                    result.setError(new MessagesModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                NotificationsModel model = new NotificationsModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        });
        return liveData;
    }

    /**
     * Emits only the count, not the model, so observers cannot see the status or the error text.
     */
    public LiveData<Integer> getNotificationUnreadCount() {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        apiRequester.getNotificationUnreadCount(new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                // A status-false reply still emits result.getCount(), whatever value the model
                // holds there.
                if (!result.getStatus()) {
                    result.setError(new BaseModel().getError());
                    result.setStatus(false);
                }
                // setValue, unlike the postValue used elsewhere, is only valid on the main thread.
                // This path relies on the requester calling back there.
                liveData.setValue(result.getCount());
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                BaseModel model = new BaseModel();
                model.setError(error);
                model.setStatus(false);
                // A transport failure emits 0. Observers therefore see the same value for a failed
                // request as for having no unread notifications.
                liveData.setValue(0);
            }
        }, "notification/unread-count");
        return liveData;
    }

    /**
     * Fire-and-forget. Success is only logged, and failure shows a toast through the held
     * context.
     */
    public void markNotificationAsRead(String notificationId) {
        apiRequester.markNotificationAsRead(notificationId, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                // The reply is not checked, so a status-false reply raises no toast. Only
                // transport errors reach the toast below.
                Logger.i("DebugTag", new Gson().toJson(result));

            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                // Runs inside the requester's callback.
                Alerts.with(mContext).showToast(error);
            }
        });
    }

    /**
     * Returns the DealsModel from a successful reply through onSuccess. A status-false reply gives
     * the caller only its error text.
     */
    public void makeDeal(MakeDealRequest request, ApiCallback<DealsModel> apiCallback) {
        apiRequester.makeDeal(request, new ApiCallback<DealsModel>() {
            @Override
            public void onSuccess(DealsModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }

    /**
     * The property id and deal id are forwarded in that order. Both are ints, so a swapped call
     * would compile and still send.
     */
    public void acceptDeal(int propertyId, int dealId, ApiCallback<BaseModel> apiCallback) {
        apiRequester.acceptDeal(propertyId, dealId, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }

    /**
     * The comment is passed on as given, and may be null or empty. Routing by status is the same
     * as in acceptDeal.
     */
    public void rejectDeal(int propertyId, int dealId, String comment, ApiCallback<BaseModel> apiCallback) {
        apiRequester.rejectDeal(propertyId, dealId, comment, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }

    /**
     * Unlike markNotificationAsRead, this form reports back through the caller's callback and
     * applies the status split. No toast is shown here.
     */
    public void markAllNotificationAsRead(ApiCallback<BaseModel> apiCallback) {
        apiRequester.markAllNotificationAsRead(new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "notification/read-all");
    }

    /**
     * Fetches one deal by id into a new LiveData. On a status-false reply, the error is swapped
     * for the one a new DealsModel gives, just as in getNotifications.
     */
    public LiveData<DealsModel> getDeal(int id) {
        MutableLiveData<DealsModel> liveData = new MutableLiveData<>();
        apiRequester.getDeal(id, new ApiCallback<DealsModel>() {
            @Override
            public void onSuccess(DealsModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new DealsModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                DealsModel model = new DealsModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        });
        return liveData;
    }


    /**
     * The url works as in getNotifications: null or empty selects the first address, and anything
     * else is used as it is. A filter parameter is then appended in both cases.
     */
    public LiveData<DealsModel> getUserDeals(String url) {

        if(Validator.isEmptyOrNull(url))
            url = ApiClient.BASE_URL + "user/deals/sent";
        // The separator depends on whether a query already exists. A null url gives BASE_URL +
        // "user/deals/sent?filter=2". A url ending in "?page=3" becomes "...?page=3&filter=2". A
        // url that already carries filter=2 gains a second copy.
        url += (url.contains("?") ? "&" : "?") + "filter=2";

        MutableLiveData<DealsModel> liveData = new MutableLiveData<>();
        apiRequester.getUserDeals(url, new ApiCallback<DealsModel>() {
            @Override
            public void onSuccess(DealsModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new DealsModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                DealsModel model = new DealsModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        });
        return liveData;
    }


    /**
     * Loads the conversation list with no parameters. The reply or a fallback MessagesModel is
     * posted once.
     */
    public LiveData<MessagesModel> getMessagesList() {
        MutableLiveData<MessagesModel> liveData = new MutableLiveData<>();
        apiRequester.getInbox(new ApiCallback<MessagesModel>() {
            @Override
            public void onSuccess(MessagesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new MessagesModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                MessagesModel model = new MessagesModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        }, "conversation");
        return liveData;
    }

    /**
     * Loads one conversation by id. A status-false reply is posted with the error text a new
     * MessagesModel gives, not the server's.
     */
    public LiveData<MessagesModel> getConversation(int conversationId) {
        MutableLiveData<MessagesModel> liveData = new MutableLiveData<>();
        apiRequester.getConversation(conversationId, new ApiCallback<MessagesModel>() {
            @Override
            public void onSuccess(MessagesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new MessagesModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                MessagesModel model = new MessagesModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        });
        return liveData;
    }


    /**
     * A null or empty url selects BASE_URL + "property/favourites". Any other value is used as the
     * full address for this request.
     */
    public LiveData<SavedPropertiesModel> getSavedProperties(String url) {
        MutableLiveData<SavedPropertiesModel> liveData = new MutableLiveData<>();

        if(Validator.isEmptyOrNull(url))
            url = ApiClient.BASE_URL + "property/favourites";

        apiRequester.getSavedProperties(url, new ApiCallback<SavedPropertiesModel>() {
            @Override
            public void onSuccess(SavedPropertiesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new SavedPropertiesModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                SavedPropertiesModel model = new SavedPropertiesModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        }, "property/favourites");
        return liveData;
    }

    /**
     * The default address here is BASE_URL + "property/me". A caller that passes its own url must
     * give a full address, because no base is added in front.
     */
    public LiveData<MyPropertiesModel> getMyProperties(String url) {
        MutableLiveData<MyPropertiesModel> liveData = new MutableLiveData<>();

        if(Validator.isEmptyOrNull(url))
            url = ApiClient.BASE_URL + "property/me";

        apiRequester.getMyProperties(url, new ApiCallback<MyPropertiesModel>() {
            @Override
            public void onSuccess(MyPropertiesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new MyPropertiesModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                MyPropertiesModel model = new MyPropertiesModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        }, "property/favourites");
        return liveData;
    }

    /**
     * The address is built from the id. For example, 42 becomes BASE_URL + "property/42". No id
     * check is made, so 0 or a negative id is sent as it is.
     */
    public LiveData<PropertyDetails> getPropertyDetails(int propertyId) {
        MutableLiveData<PropertyDetails> liveData = new MutableLiveData<>();
        String url = ApiClient.BASE_URL + "property/" + propertyId;
        apiRequester.getProperty(url, new ApiCallback<PropertyDetails>() {
            @Override
            public void onSuccess(PropertyDetails result, String message) {
                // Logs toString rather than JSON, so the log shows whatever
                // PropertyDetails.toString prints.
                Logger.i("DebugTag", result.toString());
                if (!result.getStatus()) {
                    result.setError(new PropertyDetails().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                PropertyDetails model = new PropertyDetails();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        });
        return liveData;

    }

    /**
     * Reads the array from the held context's resources on every call and sets it at once. An
     * observer therefore receives it straight away, and the labels follow that context's current
     * configuration.
     */
    public LiveData<String[]> getSortArray() {
        MutableLiveData<String[]> liveData = new MutableLiveData<>();
        liveData.setValue(mContext.getResources().getStringArray(R.array.array_sort));
        return liveData;
    }

    /**
     * Same as getSortArray but with the vouchers array. setValue runs before returning, so this
     * must be called on the main thread.
     */
    public LiveData<String[]> getVouchersSortArray() {
        MutableLiveData<String[]> liveData = new MutableLiveData<>();
        liveData.setValue(mContext.getResources().getStringArray(R.array.array_sort_vouchers));
        return liveData;
    }

    /**
     * The deals array is loaded the same way, fresh on each call, with no network involved.
     */
    public LiveData<String[]> getDealsSortArray() {
        MutableLiveData<String[]> liveData = new MutableLiveData<>();
        liveData.setValue(mContext.getResources().getStringArray(R.array.array_sort_deals));
        return liveData;
    }


    /**
     * A null or empty url selects BASE_URL + "wallet/transactions". Any other url is sent whole,
     * so later pages reuse this method.
     */
    public LiveData<WalletModel> getWalletTransactionsList(String url) {

        if(Validator.isEmptyOrNull(url))
            url = ApiClient.BASE_URL + "wallet/transactions";

        MutableLiveData<WalletModel> liveData = new MutableLiveData<>();
        apiRequester.getWalletTransactions(url, new ApiCallback<WalletModel>() {
            @Override
            public void onSuccess(WalletModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new WalletModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                WalletModel model = new WalletModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        }, "wallet/transactions");
        return liveData;
    }

    /**
     * Posts the banks reply or a fallback model. On a status-false reply, the error becomes the
     * one a new BanksModel reports.
     */
    public LiveData<BanksModel> getBanks() {
        MutableLiveData<BanksModel> liveData = new MutableLiveData<>();
        apiRequester.getBanks(new ApiCallback<BanksModel>() {
            @Override
            public void onSuccess(BanksModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new BanksModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                BanksModel model = new BanksModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        }, "bank/");
        return liveData;
    }

    /**
     * Same LiveData pattern with no parameters. The reply is posted once, even when its status is
     * false.
     */
    public LiveData<AboutUsModel> getAboutUsInfo() {
        MutableLiveData<AboutUsModel> liveData = new MutableLiveData<>();
        apiRequester.getAboutUs(new ApiCallback<AboutUsModel>() {
            @Override
            public void onSuccess(AboutUsModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new AboutUsModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                AboutUsModel model = new AboutUsModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        }, "about-us");
        return liveData;
    }


    /**
     * Posts the categories reply. For a status-false reply, the error is taken from a new
     * CategoriesModel.
     */
    public LiveData<CategoriesModel> getCategories() {

        MutableLiveData<CategoriesModel> liveData = new MutableLiveData<>();

        apiRequester.getCategories(new ApiCallback<CategoriesModel>() {
            @Override
            public void onSuccess(CategoriesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new CategoriesModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                CategoriesModel model = new CategoriesModel();
                model.setError(error);
                model.setStatus(false);
                // Of all the LiveData fallbacks in this class, only this one fills in a list, so
                // observers of categories can iterate without a null check after a failed request.
                model.setCategories(new ArrayList<>());
                liveData.postValue(model);

            }
        }, "category/");
        return liveData;
    }

    /**
     * Fetches the stores of one category id. The fallback StoresModel on failure has no stores
     * set, unlike the categories fallback.
     */
    public LiveData<StoresModel> getCategoryStores(int categoryId) {
        MutableLiveData<StoresModel> liveData = new MutableLiveData<>();
        apiRequester.getCategoryStores(categoryId, new ApiCallback<StoresModel>() {
            @Override
            public void onSuccess(StoresModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new StoresModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                StoresModel model = new StoresModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        });
        return liveData;
    }

    /**
     * Loads every store with no filter. The posting and error handling are the same as in
     * getCategoryStores.
     */
    public LiveData<StoresModel> getStores() {
        MutableLiveData<StoresModel> liveData = new MutableLiveData<>();
        apiRequester.getStores(new ApiCallback<StoresModel>() {
            @Override
            public void onSuccess(StoresModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new StoresModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                StoresModel model = new StoresModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        }, "store/");
        return liveData;
    }

    /**
     * Related properties are fetched by id. Observers get the reply or a fallback model marked
     * false, once per call.
     */
    public LiveData<RelatedPropertiesModel> getRelatedProperties(int id) {
        MutableLiveData<RelatedPropertiesModel> liveData = new MutableLiveData<>();
        apiRequester.getRelatedProperties(id, new ApiCallback<RelatedPropertiesModel>() {
            @Override
            public void onSuccess(RelatedPropertiesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new RelatedPropertiesModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                RelatedPropertiesModel model = new RelatedPropertiesModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        });
        return liveData;
    }

    /**
     * The filters are a map from names to values and are handed over untouched. This repository
     * does not check or fill in any key.
     */
    public LiveData<PropertiesModel> getSearch(Map<String, Object> request) {
        MutableLiveData<PropertiesModel> liveData = new MutableLiveData<>();
        apiRequester.getSearch(request, new ApiCallback<PropertiesModel>() {
            @Override
            public void onSuccess(PropertiesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new PropertiesModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                PropertiesModel model = new PropertiesModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        }, "property/search");
        return liveData;
    }


    /**
     * This overload takes a full address instead of a filter map. It is used as it is, with no
     * base address added in front.
     */
    public LiveData<PropertiesModel> getSearch(String url) {
        MutableLiveData<PropertiesModel> liveData = new MutableLiveData<>();
        apiRequester.getSearch(url, new ApiCallback<PropertiesModel>() {
            @Override
            public void onSuccess(PropertiesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new PropertiesModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                PropertiesModel model = new PropertiesModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        }, "property/search");
        return liveData;
    }


    /**
     * The filters use string values, unlike the search overload's Object values. The map is
     * forwarded as it is.
     */
    public LiveData<VouchersModel> getUserVouchers(Map<String, String> request) {
        MutableLiveData<VouchersModel> liveData = new MutableLiveData<>();
        apiRequester.getUserVouchers(request, new ApiCallback<VouchersModel>() {
            @Override
            public void onSuccess(VouchersModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new VouchersModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                VouchersModel model = new VouchersModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        }, "property/search");
        return liveData;
    }

    /**
     * Unlike the paged lists above, no default address is filled in here, so a null or empty url
     * goes to the requester unchanged.
     */
    public LiveData<CategoriesModel> getUnclaimedVouchers(String url) {
        MutableLiveData<CategoriesModel> liveData = new MutableLiveData<>();
        apiRequester.getUnclaimedVouchers(url, new ApiCallback<CategoriesModel>() {
            @Override
            public void onSuccess(CategoriesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new CategoriesModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                CategoriesModel model = new CategoriesModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        });
        return liveData;
    }

    /**
     * The address is built from the deal id and keeps the trailing slash. For example, deal 7
     * gives BASE_URL + "deal/7/vouchers/".
     */
    public LiveData<CategoriesModel> getUnclaimedVouchers(int dealId) {
        String url = ApiClient.BASE_URL + "deal/" + dealId + "/vouchers/";
        MutableLiveData<CategoriesModel> liveData = new MutableLiveData<>();
        apiRequester.getUnclaimedVouchers(url, new ApiCallback<CategoriesModel>() {
            @Override
            public void onSuccess(CategoriesModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (!result.getStatus()) {
                    result.setError(new CategoriesModel().getError());
                    result.setStatus(false);
                }
                liveData.postValue(result);
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                CategoriesModel model = new CategoriesModel();
                model.setError(error);
                model.setStatus(false);
                liveData.postValue(model);
            }
        });
        return liveData;
    }

    /**
     * Both ids go to the requester, deal first and then voucher. Success reaches the caller only
     * for a status-true reply.
     */
    public void claimVoucher(int dealId, int voucherId, ApiCallback<BaseModel> apiCallback) {
        apiRequester.claimVoucher(dealId, voucherId, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }

    /**
     * Builds the address here rather than in the requester. Deal 7 and voucher 3 give BASE_URL +
     * "voucher/claim/7/3", so the order of the arguments fixes the path.
     */
    public void unClaimVoucher(int dealId, int voucherId, ApiCallback<BaseModel> apiCallback) {
        String url = ApiClient.BASE_URL + "voucher/claim/" + dealId + "/" + voucherId;
        apiRequester.unClaimVoucher(url, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }


    /**
     * The transfer request is forwarded whole. A transfer the server rejects, reported with status
     * false, ends in onError carrying the server's text.
     */
    public void transferMoney(TransferMoneyRequest request, ApiCallback<BaseModel> apiCallback) {
        apiRequester.transferMoney(request, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "wallet/send-money");
    }

    /**
     * Redeems by voucher id only. The caller learns the outcome through the usual split on the
     * reply's status.
     */
    public void redeemVoucher(int voucherId, ApiCallback<BaseModel> apiCallback) {
        apiRequester.redeemVoucher(voucherId, new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }
    /**
     * A PaymentModel reaches onSuccess only when its status is true. Otherwise the caller gets its
     * error text and no model.
     */
    public void processPayment(ProcessPaymentRequest request, ApiCallback<PaymentModel> apiCallback) {
        apiRequester.processPayment(request, new ApiCallback<PaymentModel>() {
            @Override
            public void onSuccess(PaymentModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "payment/complete");
    }

    /**
     * Forwards the enrollment request and routes the PaymentModel reply by status, in the same way
     * as processPayment.
     */
    public void check3dEnrollment(Check3dEnrollmentRequest request, ApiCallback<PaymentModel> apiCallback) {
        apiRequester.check3dEnrollment(request, new ApiCallback<PaymentModel>() {
            @Override
            public void onSuccess(PaymentModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        });
    }




    /**
     * The session request is forwarded. The resulting PaymentModel is delivered only on a
     * status-true reply.
     */
    public void initPaymentSession(InitPaymentSessionRequest request, ApiCallback<PaymentModel> apiCallback) {
        apiRequester.initPaymentSession(request, new ApiCallback<PaymentModel>() {
            @Override
            public void onSuccess(PaymentModel result, String message) {
                Logger.i("DebugTag", new Gson().toJson(result));
                if (result.getStatus()) {
                    apiCallback.onSuccess(result, message);
                } else {
                    apiCallback.onError(result.getError(), message);
                }
            }

            @Override
            public void onError(String error, String message) {
                Logger.i("DebugTag", error);
                apiCallback.onError(error, message);
            }
        }, "payment/init");
    }


    /**
     * Takes no form values as arguments. It builds the whole request from the builder payload and
     * hands the final reply to the caller through the usual split on status.
     */
    public void createProperty(ApiCallback<PropertyDetails> apiCallback) {

        // Reads whatever the shared builder currently holds. The form must be
        // filled into the builder before this call, because no value is passed in.
        AddPropertyRequestModel model = AddPropertyRequestBuilder.with(mContext).payload();

        // When the payload has no user, the user is parsed from the stored session JSON and its
        // nested user's id is used. A session user must exist in that case, or this chain fails
        // before any request is sent.
        int userId = model.getUser() != null ? model.getUser().getId() : new Gson().fromJson(AppSession.getUser(), User.class).getUser().getId();
        // The payload value passes through unchanged, including -1.
        int unitTypeID = model.getUnitTypeID();
        int listingTypeID = model.getListingTypeID();
        // Each of these eight text fields becomes an empty string when it is null or empty, so the
        // requester never receives null for them.
        String contactPhoneNumber = !Validator.isEmptyOrNull(model.getContactPhoneNumber()) ? model.getContactPhoneNumber() : "";
        String contactWhatsappNumber = !Validator.isEmptyOrNull(model.getContactWhatsappNumber()) ? model.getContactWhatsappNumber() : "";
        String coverDescription = !Validator.isEmptyOrNull(model.getCoverDescription()) ? model.getCoverDescription() : "";
        String detailDescription = !Validator.isEmptyOrNull(model.getDetailDescription()) ? model.getDetailDescription() : "";
        String country = !Validator.isEmptyOrNull(model.getCountry()) ? model.getCountry() : "";
        String city = !Validator.isEmptyOrNull(model.getCity()) ? model.getCity() : "";
        String area = !Validator.isEmptyOrNull(model.getArea()) ? model.getArea() : "";
        String address = !Validator.isEmptyOrNull(model.getAddress()) ? model.getAddress() : "";
        // A zero coordinate counts as unset. For example, 0.0 is sent as -1 and 30.05 is sent
        // unchanged, so a real coordinate of exactly 0.0 is also sent as -1.
        double lat = model.getLat() != 0.0 ? model.getLat() : -1;
        double lng = model.getLng() != 0.0 ? model.getLng() : -1;
        // Zero means unset here, so ownership 0 is sent as -1 and any other id passes through.
        int ownershipID = model.getOwnershipID() != 0 ? model.getOwnershipID() : -1;

        int[] paymentIDs;
        // Copies the list into a primitive array element by element. An empty list gives a
        // zero-length array, which is also what the else branch builds.
        if (model.getPaymentIDs().size() != 0) {
            paymentIDs = new int[model.getPaymentIDs().size()];
            for(int i = 0; i < model.getPaymentIDs().size(); i++){
                paymentIDs[i] = model.getPaymentIDs().get(i);
            }
        } else {
            paymentIDs = new int[]{};
        }

        // Zero becomes -1. Any other price is cast to int, which drops the fraction toward zero:
        // 1250.9 becomes 1250, and 0.5 passes the check but is sent as 0.
        int price = model.getPrice() != 0.0 ? (int) model.getPrice() : -1;

        int[] amenityIDs;
        if (model.getAmenityIDs().size() != 0) {
            amenityIDs = new int[model.getAmenityIDs().size()];
            for(int i = 0; i < model.getAmenityIDs().size(); i++){
                amenityIDs[i] = model.getAmenityIDs().get(i);
            }
        } else {
            amenityIDs = new int[]{};
        }

        // A count of zero is treated as unset and sent as -1, so a real zero cannot be told apart
        // from a missing value.
        int bedroomsCount = model.getBedroomsCount() != 0 ? model.getBedroomsCount() : -1;
        int bathroomsCount = model.getBathroomsCount() != 0 ? model.getBathroomsCount() : -1;
        // The floor passes through unchanged. A ground floor of 0 therefore stays 0, unlike the
        // counts around it.
        int floor = model.getFloor();
        int floorsCount = model.getFloorsCount() != 0 ? model.getFloorsCount() : -1;
        int furnitureId = model.getFurnitureID() != 0 ? model.getFurnitureID() : -1;
        // Both branches give the same string when the printed value is empty, so this is
        // effectively String.valueOf of the value. A zero value is sent in its printed form, not
        // as an empty string.
        String surfaceArea = !Validator.isEmptyOrNull(String.valueOf(model.getSurfaceArea())) ? String.valueOf(model.getSurfaceArea()) : "";
        String landSurfaceArea = !Validator.isEmptyOrNull(String.valueOf(model.getLandSurfaceArea())) ? String.valueOf(model.getLandSurfaceArea()) : "";
        // The age id follows the same rule as the other ids: 0 becomes -1.
        int ageID = model.getAgeID() != 0 ? model.getAgeID() : -1;


        List<File> images;
        // Each stored path is wrapped in a File without checking that it exists. Both branches
        // give a new list, which is empty when there are no paths.
        if (model.getImages().size() != 0) {
            images = new ArrayList<>();
            for(int i = 0; i < model.getImages().size(); i++){
                File file = new File(model.getImages().get(i));
                images.add(file);
            }
        } else {
           images = new ArrayList<>();
        }

        // Twenty-six values are passed, followed by the callback. Many neighbouring arguments
        // share a type, so a swap would still compile, and the order must match the requester's
        // parameter list exactly.
        apiRequester.createProperty(
                userId,
                unitTypeID,
                listingTypeID,
                contactPhoneNumber,
                contactWhatsappNumber,
                coverDescription,
                detailDescription,
                country,
                city,
                area,
                address,
                lat,
                lng,
                ownershipID,
                paymentIDs,
                price,
                amenityIDs,
                bedroomsCount,
                bathroomsCount,
                floor,
                floorsCount,
                furnitureId,
                surfaceArea,
                landSurfaceArea,
                ageID,
                images,
                new ApiCallback<PropertyDetails>() {
                    @Override
                    public void onSuccess(PropertyDetails result, String message) {
                        Logger.i("DebugTag", new Gson().toJson(result));
                        // The reply is split by status as in the other callback methods, so a
                        // property the server rejects never reaches onSuccess.
                        if (result.getStatus()) {
                            apiCallback.onSuccess(result, message);
                        } else {
                            apiCallback.onError(result.getError(), message);
                        }
                    }

                    @Override
                    public void onError(String error, String message) {
                        Logger.i("DebugTag", error);
                        apiCallback.onError(error, message);
                    }
                }, "property/create");
    }

    /**
     * Reads the same builder payload as createProperty and applies the same mapping of unset
     * values. In addition, it uses the property id to build the address and sends the list of
     * media kept from before.
     */
    public void editProperty(ApiCallback<PropertyDetails> apiCallback) {

        AddPropertyRequestModel model = AddPropertyRequestBuilder.with(mContext).payload();

        int userId = model.getUser() != null ? model.getUser().getId() : new Gson().fromJson(AppSession.getUser(), User.class).getUser().getId();
        // The id is used only to build the address below. An unset id of 0 would give BASE_URL +
        // "property/0".
        int propertyID = model.getPropertyID();
        int unitTypeID = model.getUnitTypeID();
        int listingTypeID = model.getListingTypeID();
        String contactPhoneNumber = !Validator.isEmptyOrNull(model.getContactPhoneNumber()) ? model.getContactPhoneNumber() : "";
        String contactWhatsappNumber = !Validator.isEmptyOrNull(model.getContactWhatsappNumber()) ? model.getContactWhatsappNumber() : "";
        String coverDescription = !Validator.isEmptyOrNull(model.getCoverDescription()) ? model.getCoverDescription() : "";
        String detailDescription = !Validator.isEmptyOrNull(model.getDetailDescription()) ? model.getDetailDescription() : "";
        String country = !Validator.isEmptyOrNull(model.getCountry()) ? model.getCountry() : "";
        String city = !Validator.isEmptyOrNull(model.getCity()) ? model.getCity() : "";
        String area = !Validator.isEmptyOrNull(model.getArea()) ? model.getArea() : "";
        String address = !Validator.isEmptyOrNull(model.getAddress()) ? model.getAddress() : "";
        double lat = model.getLat() != 0.0 ? model.getLat() : -1;
        double lng = model.getLng() != 0.0 ? model.getLng() : -1;
        int ownershipID = model.getOwnershipID() != 0 ? model.getOwnershipID() : -1;

        int[] paymentIDs;
        if (model.getPaymentIDs().size() != 0) {
            paymentIDs = new int[model.getPaymentIDs().size()];
            for(int i = 0; i < model.getPaymentIDs().size(); i++){
                paymentIDs[i] = model.getPaymentIDs().get(i);
            }
        } else {
            paymentIDs = new int[]{};
        }

        int price = model.getPrice() != 0.0 ? (int) model.getPrice() : -1;

        int[] amenityIDs;
        if (model.getAmenityIDs().size() != 0) {
            amenityIDs = new int[model.getAmenityIDs().size()];
            for(int i = 0; i < model.getAmenityIDs().size(); i++){
                amenityIDs[i] = model.getAmenityIDs().get(i);
            }
        } else {
            amenityIDs = new int[]{};
        }

        int bedroomsCount = model.getBedroomsCount() != 0 ? model.getBedroomsCount() : -1;
        int bathroomsCount = model.getBathroomsCount() != 0 ? model.getBathroomsCount() : -1;
        int floor = model.getFloor();
        int floorsCount = model.getFloorsCount() != 0 ? model.getFloorsCount() : -1;
        int furnitureId = model.getFurnitureID() != 0 ? model.getFurnitureID() : -1;
        String surfaceArea = !Validator.isEmptyOrNull(String.valueOf(model.getSurfaceArea())) ? String.valueOf(model.getSurfaceArea()) : "";
        String landSurfaceArea = !Validator.isEmptyOrNull(String.valueOf(model.getLandSurfaceArea())) ? String.valueOf(model.getLandSurfaceArea()) : "";
        int ageID = model.getAgeID() != 0 ? model.getAgeID() : -1;


        List<File> images;
        if (model.getImages().size() != 0) {
            images = new ArrayList<>();
            for(int i = 0; i < model.getImages().size(); i++){
                File file = new File(model.getImages().get(i));
                images.add(file);
            }
        } else {
            images = new ArrayList<>();
        }

        // new ArrayList copies the kept media, so later changes to the builder's list do not
        // change what this call sends. Both branches give a new, mutable list.
        ArrayList<String> oldMedia = model.getOldMedia().size() != 0 ? new ArrayList<>(model.getOldMedia()) : new ArrayList<>();


        // The target address comes from the id. For example, property 15 becomes BASE_URL +
        // "property/15".
        String url = ApiClient.BASE_URL + "property/" + propertyID;
        // The address comes first, then the same twenty-six values as in createProperty, with the
        // kept media after the images and the callback last.
        apiRequester.editProperty(
                url,
                userId,
                unitTypeID,
                listingTypeID,
                contactPhoneNumber,
                contactWhatsappNumber,
                coverDescription,
                detailDescription,
                country,
                city,
                area,
                address,
                lat,
                lng,
                ownershipID,
                paymentIDs,
                price,
                amenityIDs,
                bedroomsCount,
                bathroomsCount,
                floor,
                floorsCount,
                furnitureId,
                surfaceArea,
                landSurfaceArea,
                ageID,
                images,
                oldMedia,
                new ApiCallback<PropertyDetails>() {
                    @Override
                    public void onSuccess(PropertyDetails result, String message) {
                        Logger.i("DebugTag", new Gson().toJson(result));
                        // Same status split as createProperty: only a status-true reply delivers
                        // the updated PropertyDetails to the caller.
                        if (result.getStatus()) {
                            apiCallback.onSuccess(result, message);
                        } else {
                            apiCallback.onError(result.getError(), message);
                        }
                    }

                    @Override
                    public void onError(String error, String message) {
                        Logger.i("DebugTag", error);
                        apiCallback.onError(error, message);
                    }
                });
    }


    private File getFileFromURL(String fileUrl) {
        File f = null;
        try {
            if (fileUrl.contains("http")) {
                URL url = new URL(fileUrl);
                f = new File(FileUtils.getUserDirectoryPath());
                FileUtils.copyURLToFile(url, f);
            } else {
                f = new File(fileUrl);
            }

        } catch (IOException e) {
            e.printStackTrace();
            f = null;
        }

        return f;
    }

}
