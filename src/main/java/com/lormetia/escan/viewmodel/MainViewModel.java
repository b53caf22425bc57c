/*
 * Gives screens LiveData for searches, properties, vouchers, deals, stores, messages, wallet,
 * notifications, settings and location lists. Nearly every method returns the repository's
 * LiveData unchanged, so how results are fetched and how errors surface are decided there.
 * getUnitTypes is the one method that builds its own MutableLiveData, filling it from a callback
 * on the settings request. Arguments pass through untouched, so the caller supplies full URLs, ids
 * or query maps.
 */
package com.lormetia.escan.viewmodel;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.models.AboutUsModel;
import com.lormetia.base.models.AttributesSettingsModel;
import com.lormetia.base.models.BanksModel;
import com.lormetia.base.models.CategoriesModel;
import com.lormetia.base.models.CountriesModel;
import com.lormetia.base.models.DealsModel;
import com.lormetia.base.models.MessagesModel;
import com.lormetia.base.models.MyPropertiesModel;
import com.lormetia.base.models.NotificationsModel;
import com.lormetia.base.models.PaymentMethodsModel;
import com.lormetia.base.models.PlansModel;
import com.lormetia.base.models.PropertiesModel;
import com.lormetia.base.models.PropertyDetails;
import com.lormetia.base.models.RelatedPropertiesModel;
import com.lormetia.base.models.SavedPropertiesModel;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.models.StoresModel;
import com.lormetia.base.models.UnitTypesModel;
import com.lormetia.base.models.User;
import com.lormetia.base.models.VouchersModel;
import com.lormetia.base.models.WalletModel;

import java.util.List;
import java.util.Map;

/**
 * Forwards each request to one DataRepository and returns its LiveData. The repository is built
 * on the application's context, as the ViewModel can outlive the Activity it was made from.
 */
public class MainViewModel extends ViewModel {
    private final DataRepository dataRepository;

    public MainViewModel(Activity activity) {
        this.dataRepository = new DataRepository(activity.getApplicationContext());
    }

    /**
     * unitId and typeId are passed to the repository as they are.
     */
    public LiveData<AttributesSettingsModel> getAttributes(int unitId, int typeId) {
        return dataRepository.getAttributes(unitId, typeId);
    }

    public LiveData<AboutUsModel> getAboutUSInfo() {
        return dataRepository.getAboutUsInfo();
    }

    public LiveData<RelatedPropertiesModel> getRelatedProperties(int propertyId) {
        return dataRepository.getRelatedProperties(propertyId);
    }

    /**
     * This overload sends a map of search fields; the next one takes a ready URL instead. Both
     * return PropertiesModel.
     */
    public LiveData<PropertiesModel> getSearch(Map<String, Object> data) {
        return dataRepository.getSearch(data);
    }

    public LiveData<PropertiesModel> getSearch(String url) {
        return dataRepository.getSearch(url);
    }

    public LiveData<VouchersModel> getUserVouchers(Map<String, String> queryParams) {
        return dataRepository.getUserVouchers(queryParams);
    }

    public LiveData<NotificationsModel> getNotifications(String url) {
        return dataRepository.getNotifications(url);
    }

    /**
     * Carries only the unread notification count as an Integer, apart from the list returned by
     * getNotifications.
     */
    public LiveData<Integer> getNotificationUnreadCount() {
        return dataRepository.getNotificationUnreadCount();
    }

    public LiveData<User> getUser(boolean tryFetch) {
        return dataRepository.getUser(tryFetch);
    }

    public LiveData<SavedPropertiesModel> getSavedProperties(String url) {
        return dataRepository.getSavedProperties(url);
    }

    public LiveData<MyPropertiesModel> getMyProperties(String url) {
        return dataRepository.getMyProperties(url);
    }

    /**
     * Three separate sort-option arrays exist, for properties, vouchers and deals.
     */
    public LiveData<String[]> getSortArray() {
        return dataRepository.getSortArray();
    }

    public LiveData<String[]> getVouchersSortArray() {
        return dataRepository.getVouchersSortArray();
    }

    public LiveData<String[]> getDealsSortArray() {
        return dataRepository.getDealsSortArray();
    }

    public LiveData<CountriesModel> getCountries() {
        return dataRepository.getCountries();
    }

    /**
     * Cities need the country id, and areas need both the country and city ids. All three location
     * calls return CountriesModel.
     */
    public LiveData<CountriesModel> getCities(String countryId) {
        return dataRepository.getCities(countryId);
    }

    public LiveData<CountriesModel> getAreas(String countryId, String cityId) {
        return dataRepository.getAreas(countryId, cityId);
    }

    public LiveData<PaymentMethodsModel> getPaymentMethods() {
        return dataRepository.getPaymentMethods();
    }

    public LiveData<PlansModel> getPlans(int id) {
        return dataRepository.getPlans(id);
    }

    public LiveData<MessagesModel> getMessagesList() {
        return dataRepository.getMessagesList();
    }

    public LiveData<MessagesModel> getConversation(int id) {
        return dataRepository.getConversation(id);
    }

    public LiveData<WalletModel> getWalletTransactionsList(String url) {
        return dataRepository.getWalletTransactionsList(url);
    }

    public LiveData<SettingsModel> getSettings() {
        return dataRepository.getSettings();
    }

    /**
     * Unlike the LiveData form of getSettings, this uses the callback form and keeps only the unit
     * types list from the result.
     */
    public LiveData<List<UnitTypesModel>> getUnitTypes() {
        // Each call creates a new LiveData, so observers of an earlier call never see values from
        // a later request.
        MutableLiveData<List<UnitTypesModel>> data = new MutableLiveData<>();
        dataRepository.getSettings(new ApiCallback<SettingsModel>() {
            @Override
            public void onSuccess(SettingsModel result, String response) {
                // setValue must run on the main thread, so this depends on the repository
                // delivering onSuccess there.
                data.setValue(result.getSettings().getUnitTypes());
            }

            @Override
            public void onError(String name, String message) {}
        });
        return data;
    }

    public LiveData<PropertyDetails> getPropertyDetails(int id) {
        return dataRepository.getPropertyDetails(id);
    }

    public LiveData<CategoriesModel> getCategories() {
        return dataRepository.getCategories();
    }

    public LiveData<StoresModel> getAllStores() {
        return dataRepository.getStores();
    }

    public LiveData<StoresModel> getCategoryStores(int id) {
        return dataRepository.getCategoryStores(id);
    }

    public LiveData<BanksModel> getBanks() {
        return dataRepository.getBanks();
    }

    public LiveData<DealsModel> getDeal(int id) {
        return dataRepository.getDeal(id);
    }

    public LiveData<DealsModel> getUserDeals(String url) {
        return dataRepository.getUserDeals(url);
    }

    /**
     * One overload loads unclaimed vouchers by numeric deal id, the other from a given URL. Both
     * return a CategoriesModel.
     */
    public LiveData<CategoriesModel> getUnclaimedVouchers(int id) {
        return dataRepository.getUnclaimedVouchers(id);
    }

    public LiveData<CategoriesModel> getUnclaimedVouchers(String url) {
        return dataRepository.getUnclaimedVouchers(url);
    }
}
