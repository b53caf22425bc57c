/*
 * Declares the backend's REST endpoints as a Retrofit service, one method per call, each returning
 * an unexecuted Call of the model Gson parses the reply into. Methods with a fixed path take it
 * from the Methods constants, resolved under ApiClient's base URL. The others take a full @Url the
 * caller builds, so the Methods pieces that end in a slash expect an id or further segment
 * appended. Headers and the 5xx resend come from the client ApiClient builds, not from these
 * declarations.
 */
package com.lormetia.base.http.interfaces;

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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * A Call sends nothing until execute or enqueue is called, and each Call runs only once, so
 * sending it again needs clone().
 */
public interface ApiMethods {

    /* User Auth */

    @POST(ApiMethods.Methods.LOGIN)
    Call<User> login(@Body LoginRequest loginRequest);

    /**
     * Same reply type as login, so both sign-in paths yield a User.
     */
    @POST(ApiMethods.Methods.REGISTER)
    Call<User> register(@Body RegisterRequest registerRequest);

    @POST(ApiMethods.Methods.FORGET_PASSWORD)
    Call<BaseModel> forgetPassword(@Body ForgetPasswordRequest forgetPasswordRequest);

    @POST(ApiMethods.Methods.CHECK_OTP)
    Call<BaseModel> checkOTP(@Body CheckOtpRequest checkOtpRequest);

    @POST(ApiMethods.Methods.SEND_OTP)
    Call<BaseModel> sendOTP(@Body SendOtpRequest sendOtpRequest);

    @POST(ApiMethods.Methods.RESET_PASSWORD)
    Call<BaseModel> resetPassword(@Body ResetPasswordRequest resetPasswordRequest);

    @POST(ApiMethods.Methods.CREATE_USER)
    Call<User> createUser(@Body CreateUserRequest createUserRequest);

    @POST(ApiMethods.Methods.UPDATE_CURRENCY)
    Call<BaseModel> updateCurrency(@Body UpdateCurrencyRequest updateCurrencyRequest);

    @POST(ApiMethods.Methods.UPDATE_LOCALE)
    Call<BaseModel> updateLocale(@Body UpdateLocaleRequest updateLocaleRequest);

    @POST(ApiMethods.Methods.UPDATE_PASSWORD)
    Call<BaseModel> updatePassword(@Body UpdatePasswordRequest updatePasswordRequest);

    /**
     * PROFILE and UPDATE_PROFILE hold the same path, so this GET and the multipart POST below
     * differ only by HTTP method.
     */
    @GET(ApiMethods.Methods.PROFILE)
    Call<User> getUserProfile();

    @Multipart
    @POST(ApiMethods.Methods.UPDATE_PROFILE)
    Call<User> updateProfile(
            @Part("name") RequestBody name,
            @Part("email") RequestBody email,
            @Part MultipartBody.Part avatar
    );

    @POST(ApiMethods.Methods.CONTACT_US)
    Call<BaseModel> contactUs(@Body ContactUsRequest contactUsRequest);


    /* User Vouchers */

    @GET(ApiMethods.Methods.USER_VOUCHERS)
    Call<VouchersModel> getUserVouchers(@QueryMap Map<String, String> queryParams);

    /**
     * Being a GET, this state change falls under ApiClient's resend of GET requests on a 5xx, so
     * the server may receive it up to four times.
     */
    @GET
    Call<BaseModel> claimVoucher(@Url String url);

    @DELETE
    Call<BaseModel> unClaimVoucher(@Url String url);

    @GET
    Call<CategoriesModel> getUnclaimedVouchers(@Url String url);

    /**
     * No body parameter; Retrofit sends an empty body for a PUT.
     */
    @PUT
    Call<BaseModel> redeemVoucher(@Url String url);

    /* Categories */

    @GET(ApiMethods.Methods.CATEGORIES_LIST)
    Call<CategoriesModel> getCategories();

    /* Stores */

    @GET
    Call<StoresModel> getCategoryStores(@Url String url);

    /**
     * Fixed path, unlike getCategoryStores, which takes a caller-built URL.
     */
    @GET(ApiMethods.Methods.STORE)
    Call<StoresModel> getStores();

    /* Deals */

    @PUT
    Call<DealsModel> makeDeal(@Url String url, @Body MakeDealRequest makeDealRequest);

    /**
     * A GET, so like claimVoucher it may be resent by ApiClient on a 5xx answer.
     */
    @GET
    Call<BaseModel> acceptDeal(@Url String url);

    /**
     * The reason goes in the query string; a null reason drops the reject_reason parameter.
     */
    @DELETE
    Call<BaseModel> rejectDeal(@Url String url, @Query("reject_reason") String rejectReason);

    /**
     * Shares its reply type with getDeal and makeDeal, so one list or single deal parses into the
     * same model.
     */
    @GET
    Call<DealsModel> getUserDeals(@Url String url);

    @GET
    Call<DealsModel> getDeal(@Url String url);

    /* Payment */

    @POST(ApiMethods.Methods.INIT_PAYMENT)
    Call<PaymentModel> initPaymentSession(@Body InitPaymentSessionRequest initPaymentSessionRequest);

    /**
     * Init, enrollment check and processing all parse into PaymentModel; only this step takes a
     * caller-built URL.
     */
    @POST
    Call<PaymentModel> check3dEnrollment(@Url String url, @Body Check3dEnrollmentRequest check3dEnrollmentRequest);

    @POST(ApiMethods.Methods.COMPLETE_PAYMENT)
    Call<PaymentModel> processPayment(@Body ProcessPaymentRequest processPaymentRequest);

    @GET(ApiMethods.Methods.PAYMENT_METHODS)
    Call<PaymentMethodsModel> getPaymentMethods();

    /**
     * Like redeemVoucher, a PUT sent with an empty body.
     */
    @PUT(ApiMethods.Methods.WALLET_TOP_UP)
    Call<BaseModel> addMoneyToWallet();

    /**
     * A GET, so it falls under the 5xx resend in ApiClient.
     */
    @GET
    Call<BaseModel> upgradePropertyPlan(@Url String url);

    @GET(ApiMethods.Methods.SETTINGS)
    Call<SettingsModel> getSettings();

    @POST(ApiMethods.Methods.WALLET_SEND_MONEY)
    Call<BaseModel> transferMoney(@Body TransferMoneyRequest transferMoneyRequest);

    @GET
    Call<WalletModel> getWalletTransaction(@Url String url);

    /**
     * Countries, cities and areas all parse into CountriesModel, differing only in the URL passed.
     */
    @GET
    Call<CountriesModel> getCountries(@Url String url);

    /* Properties Search */

    @GET
    Call<PropertiesModel> getSearch(@Url String url);

    /**
     * Overloads the URL-based getSearch by parameter type; each map value is sent with toString(),
     * and Retrofit throws if any value is null.
     */
    @GET(ApiMethods.Methods.PROPERTY_SEARCH)
    Call<PropertiesModel> getSearch(@QueryMap Map<String, Object> queryParams);

    @GET
    Call<CountriesModel> getCities(@Url String url);

    @GET
    Call<CountriesModel> getAreas(@Url String url);

    @GET
    Call<AttributesSettingsModel> getAttributes(@Url String url);

    @GET
    Call<SavedPropertiesModel> getSavedProperties(@Url String url);

    /**
     * Adds with a body-less PUT and removes with a DELETE; the paths for adding and deleting share
     * the same prefix.
     */
    @PUT
    Call<BaseModel> addPropertyToFavorites(@Url String url);

    @DELETE
    Call<BaseModel> deletePropertyFromFavorites(@Url String url);

    @GET
    Call<PropertyDetails> getProperty(@Url String url);

    @GET
    Call<RelatedPropertiesModel> getRelatedProperties(@Url String url);

    @GET
    Call<MyPropertiesModel> getMyProperties(@Url String url);

    @DELETE
    Call<BaseModel> deleteProperty(@Url String url);

    /**
     * Each named RequestBody becomes one form field, and a null one is omitted. Elements of the
     * payments, amenities and attachments lists carry their own part names, so they have no name
     * here.
     */
    @Multipart
    @POST(ApiMethods.Methods.PROPERTY_CREATE)
    Call<PropertyDetails> createProperty(@Part("user_id") RequestBody user_id,
                                         @Part("unit_type_id") RequestBody unit_type_id,
                                         @Part("listing_type") RequestBody listing_type,
                                         @Part("contact_phone_number") RequestBody contact_phone_number,
                                         @Part("contact_whatsapp_number") RequestBody contact_whatsapp_number,
                                         @Part("cover_desc") RequestBody cover_desc,
                                         @Part("detail_desc") RequestBody detail_desc,
                                         @Part("country_id") RequestBody country_id,
                                         @Part("city_id") RequestBody city_id,
                                         @Part("area_id") RequestBody area_id,
                                         @Part("address") RequestBody address,
                                         @Part("lat") RequestBody lat,
                                         @Part("lng") RequestBody lng,
                                         @Part("is_owner") RequestBody is_owner,
                                         @Part List<MultipartBody.Part> payments,
                                         @Part("price") RequestBody price,
                                         @Part List<MultipartBody.Part> amenities,
                                         @Part("bedrooms") RequestBody bedrooms,
                                         @Part("bathrooms") RequestBody bathrooms,
                                         @Part("floor") RequestBody floor,
                                         @Part("no_of_floors") RequestBody no_of_floors,
                                         @Part("furnished") RequestBody furnished,
                                         @Part("property_surface_area") RequestBody property_surface_area,
                                         @Part("land_surface_area") RequestBody land_surface_area,
                                         @Part("age") RequestBody age,
                                         @Part List<MultipartBody.Part> attachments
    );

    /**
     * Uses the same fields as createProperty, but the caller passes the target URL, e.g.
     * PROPERTY_EDIT + id. The media list carries the new files in place of the attachments list,
     * and keptMedia lists the existing media to keep.
     */
    @Multipart
    @PUT
    Call<PropertyDetails> editProperty(@Url String url,
                                       @Part("user_id") RequestBody user_id,
                                       @Part("unit_type_id") RequestBody unit_type_id,
                                       @Part("listing_type") RequestBody listing_type,
                                       @Part("contact_phone_number") RequestBody contact_phone_number,
                                       @Part("contact_whatsapp_number") RequestBody contact_whatsapp_number,
                                       @Part("cover_desc") RequestBody cover_desc,
                                       @Part("detail_desc") RequestBody detail_desc,
                                       @Part("country_id") RequestBody country_id,
                                       @Part("city_id") RequestBody city_id,
                                       @Part("area_id") RequestBody area_id,
                                       @Part("address") RequestBody address,
                                       @Part("lat") RequestBody lat,
                                       @Part("lng") RequestBody lng,
                                       @Part("is_owner") RequestBody is_owner,
                                       @Part List<MultipartBody.Part> payments,
                                       @Part("price") RequestBody price,
                                       @Part List<MultipartBody.Part> amenities,
                                       @Part("bedrooms") RequestBody bedrooms,
                                       @Part("bathrooms") RequestBody bathrooms,
                                       @Part("floor") RequestBody floor,
                                       @Part("no_of_floors") RequestBody no_of_floors,
                                       @Part("furnished") RequestBody furnished,
                                       @Part("property_surface_area") RequestBody property_surface_area,
                                       @Part("land_surface_area") RequestBody land_surface_area,
                                       @Part("age") RequestBody age,
                                       @Part List<MultipartBody.Part> media,
                                       @Part List<MultipartBody.Part> keptMedia
    );

    /* Properties Chat */

    @GET(ApiMethods.Methods.INBOX)
    Call<MessagesModel> getInbox();

    /**
     * Posts to a caller-built URL; its reply parses into the same MessagesModel as the inbox and
     * conversation reads.
     */
    @POST
    Call<MessagesModel> startConversation(@Url String url, @Body StartConversationRequest startConversationRequest);

    @GET
    Call<MessagesModel> getConversation(@Url String url);

    @POST
    Call<MessagesModel> sendMessage(@Url String url, @Body SendMessageRequest sendMessageRequest);

    /**
     * A DELETE, so ApiClient's 5xx resend does not apply.
     */
    @DELETE
    Call<BaseModel> deleteConversation(@Url String url);

    /**
     * Uses a literal path instead of SEARCH_USERS, so changing that constant doesn't change this
     * call.
     */
    @GET("user/list")
    Call<SearchUsersModel> searchUser(@Query("q") String query);

    /* Notifications */

    @GET
    Call<NotificationsModel> getNotifications(@Url String url);

    /**
     * A GET that changes read state, so the server may see it again if ApiClient resends after a
     * 5xx.
     */
    @GET
    Call<BaseModel> markNotificationAsRead(@Url String url);

    /**
     * Also a GET, open to the same resend.
     */
    @GET(ApiMethods.Methods.MARK_ALL_NOTIFICATIONS_READ)
    Call<BaseModel> markAllNotificationsAsRead();

    /**
     * The count comes back inside BaseModel, not in a model of its own.
     */
    @GET(ApiMethods.Methods.NOTIFICATIONS_UNREAD_COUNT)
    Call<BaseModel> getNotificationUnreadCount();

    /**
     * Posts the note body to a caller-built URL.
     */
    @POST
    Call<BaseModel> updatePropertyNote(@Url String url, @Body UpdatePropertyNoteRequest updatePropertyNoteRequest);

    @GET(ApiMethods.Methods.ABOUT_US)
    Call<AboutUsModel> getAboutUSInfo();

    /**
     * Uses BANKS_LIST directly, so its trailing slash is part of the requested path.
     */
    @GET(ApiMethods.Methods.BANKS_LIST)
    Call<BanksModel> getBanks();

    /**
     * Takes a full URL; PLANS_LIST ends in a slash for appending.
     */
    @GET
    Call<PlansModel> getPlans(@Url String url);


    /**
     * Interface fields are implicitly static final constants, which lets the annotations above use
     * them as paths.
     */
    interface Methods {
        String CATEGORIES_LIST = "category/";
        String STORE = "store/";
        String VOUCHERS = "vouchers/";
        String VOUCHER = "voucher/";
        String DEAL = "deal/";
        String PAYMENT_METHODS = "payment-methods";
        String COMPLETE_PAYMENT = "payment/complete";
        String INIT_PAYMENT = "payment/init";
        String ACCEPT_DEAL = "/accept";
        String REJECT_DEAL = "/reject";
        String DEALS = "/deals/";
        String REDEEM = "/redeem";
        String LOGIN = "user/login";
        String REGISTER = "user/register";
        String FORGET_PASSWORD = "user/forget-password";
        String CHECK_OTP = "user/check-otp";
        String SEND_OTP = "user/send-otp";
        String RESET_PASSWORD = "user/reset-password";
        String CREATE_USER = "user/create";
        /**
         * Same value as UPDATE_PROFILE.
         */
        String PROFILE = "user/profile";
        String USER_VOUCHERS = "user/my-vouchers";
        /**
         * Bare segment with no slash on either side, so the caller supplies the separators.
         */
        String CLAIM = "claim";
        String UPDATE_CURRENCY = "user/update-currency";
        String UPDATE_LOCALE = "user/update-locale";
        String UPDATE_PASSWORD = "user/update-password";
        String UPDATE_PROFILE = "user/profile";
        String WALLET_TOP_UP = "wallet/top-up";
        String SETTINGS = "settings";
        String PROPERTY_SEARCH = "property/search";
        String COUNTRIES = "countries";
        String ATTRIBUTES = "attributes-settings";
        String SAVED_PROPERTIES = "property/favourites";
        /**
         * Equal to DELETE_SAVED_PROPERTY and differs from SAVED_PROPERTIES only by the trailing
         * slash that an id follows.
         */
        String ADD_TO_SAVED_PROPERTIES = "property/favourites/";
        String DELETE_SAVED_PROPERTY = "property/favourites/";
        /**
         * PROPERTY, PROPERTY_EDIT and RELATED_PROPERTIES hold the same value, so each names a use
         * and not a distinct path.
         */
        String PROPERTY = "property/";
        String MY_PROPERTIES = "property/me";
        String PROPERTY_CREATE = "property/create";
        String PROPERTY_EDIT = "property/";
        String RELATED_PROPERTIES = "property/";
        String WALLET_TRANSACTIONS = "wallet/transactions";
        /**
         * Full relative paths of the shape getUserDeals takes as its URL.
         */
        String RECEIVED_DEALS = "user/deals/received";
        String SENT_DEALS = "user/deals/sent";
        String INBOX = "conversation";
        String START_CONVERSATION = "conversation/start/";
        String SEARCH_USERS = "user/list";
        /**
         * Ends in a slash, so the caller must append a segment before passing it as the URL of
         * check3dEnrollment.
         */
        String CHECK_3D_ENROLLMENT = "payment/check-3ds-enrollment/";
        String NOTIFICATIONS = "notification";
        String NOTIFICATIONS_UNREAD_COUNT = "notification/unread-count";
        String MARK_ALL_NOTIFICATIONS_READ = "notification/read-all";
        String CONTACT_US = "contact-us";
        String ABOUT_US = "about-us";
        String BANKS_LIST = "bank/";
        String WALLET_SEND_MONEY = "wallet/send-money";
        String PLANS_LIST = "plan/";
    }

}
