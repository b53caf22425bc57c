/*
 * Lists properties from the view model in a RecyclerView, page by page, with swipe-to-refresh.
 * Each row can open its details, be deleted after a confirmation, be edited or be upgraded.
 * getMyProperties clears the adapter and observes the first page. setRecyclerView then builds a
 * new adapter, wires the row callbacks and adds a load-more hook that fetches nextPageUrl and
 * appends the results through addItemsToList. Editing first loads the full property, copies its
 * fields into the AddPropertyRequestBuilder draft and then navigates into the unit-type step. The
 * list's scroll state is saved in onPause, restored in onResume and also carried across each
 * adapter swap.
 */
package com.lormetia.escan.ui.properties;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.models.AddPropertyRequestBuilder;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.models.MyPropertiesModel;
import com.lormetia.base.models.Property;
import com.lormetia.base.models.PropertyListItemModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.MyPropertiesListAdapter;
import com.lormetia.escan.databinding.FragmentMyPropertiesBinding;
import com.lormetia.escan.ui.base.BaseFragment;

import java.util.List;
import java.util.Objects;

public class MyPropertiesFragment extends BaseFragment {
    /**
     * Bundle key under which onPause stores the layout manager's state and onResume reads it back.
     */
    private static final String LIST_STATE_KEY = "list_state_key";
    private FragmentMyPropertiesBinding mBinding;
    private FragmentActivity mContext;
    /**
     * Lets the anonymous callbacks reach the fragment for NavHostFragment.findNavController.
     */
    private MyPropertiesFragment mFragment;
    private MyPropertiesListAdapter adapter;
    private List<PropertyListItemModel> properties;
    /**
     * URL of the page after the last one loaded; each page response replaces it, and an empty or
     * null value means there is nothing more to load.
     */
    private String nextPageUrl;
    /**
     * Layout manager state captured just before an adapter swap or a page load, so the scroll
     * position can be put back afterwards.
     */
    private Parcelable state;
    /**
     * Null until the first onPause, so the first onResume restores nothing.
     */
    private Bundle mBundleRecyclerViewState;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;
        mBinding = FragmentMyPropertiesBinding.inflate(inflater, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        mBinding.recyclerView.setLayoutManager(layoutManager);

        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // getPreviousBackStackEntry can return null when this is the only entry; then the
                // back stack is simply popped.
                NavBackStackEntry previous = NavHostFragment.findNavController(mFragment).getPreviousBackStackEntry();
                int id = previous == null ? 0 : previous.getDestination().getId();

                // When the previous entry is one of these four destinations, back goes to the More
                // destination instead of returning to that screen.
                if(id == R.id.makePaymentFragment || id == R.id.makeCreditCardPaymentFragment ||
                        id == R.id.plansFragment || id == R.id.explanationDialog) {
                    NavHostFragment.findNavController(mFragment).navigate(MyPropertiesFragmentDirections.actionMyPropertiesFragmentToNavigationMore());
                } else {
                    NavHostFragment.findNavController(mFragment).popBackStack();
                }
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A new bundle on each pause holds only the latest scroll state.
        mBundleRecyclerViewState = new Bundle();
        Parcelable listState = mBinding.recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(LIST_STATE_KEY, listState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBundleRecyclerViewState != null) {
            Parcelable listState = mBundleRecyclerViewState.getParcelable(LIST_STATE_KEY);
            mBinding.recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarStyle();
        hideBottomNav();
        init();
    }

    /**
     * errType 1 shows the server-down image and 2 the no-data image; any other value keeps
     * whatever image was shown before.
     */
    private void showErrorMessage(final String msg, final int errType) {
        mBinding.swipeRefreshLayout.setRefreshing(false);
        mBinding.progressLinear.setVisibility(View.GONE);
        mBinding.txtMessage.setText(msg);

        if (errType == 1)
            mBinding.imgInfo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_server_down));

        else if (errType == 2)
            mBinding.imgInfo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_no_data_found));

        mBinding.layoutInfo.setVisibility(View.VISIBLE);
    }

    private void hideInfoLayout() {
        mBinding.layoutInfo.setVisibility(View.GONE);
    }

    private void init() {
        // A swipe runs the same load as the first open, so it starts again from the first page.
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::getMyProperties);

        getMyProperties();
    }

    private void getMyProperties() {
        // Clears the old rows before the request, so a refresh does not show stale items while the
        // new page arrives.
        if(adapter != null)
            adapter.clear();

        // Each call observes a newly returned LiveData tied to the view lifecycle, and its result
        // rebuilds the whole adapter in setRecyclerView.
        mMainViewModel.getMyProperties("").observe(getViewLifecycleOwner(), this::setRecyclerView);
    }

    private void setRecyclerView(MyPropertiesModel myPropertiesModel) {
        // A false status shows the server-down message and wires no adapter or callbacks.
        if (myPropertiesModel.getStatus()) {

            // setAdapter replaces the rows, so the scroll state is saved here and restored right
            // after the swap.
            state = Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onSaveInstanceState();

            properties = myPropertiesModel.getProperties().getData();
            nextPageUrl = myPropertiesModel.getProperties().getNextPageUrl();

            hideInfoLayout();

            adapter = new MyPropertiesListAdapter(mBinding.recyclerView, mContext, myPropertiesModel.getProperties().getData());
            mBinding.recyclerView.setAdapter(adapter);
            Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onRestoreInstanceState(state);

            if (!properties.isEmpty()) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                mBinding.progressLinear.setVisibility(View.GONE);
                mBinding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                // A successful but empty first page shows the no-data image with the no-properties
                // text instead of the list.
                showErrorMessage(getString(R.string.no_properties_added), 2);
            }

            // The row callbacks index into the data of the model captured here, by the adapter
            // position they receive.
            adapter.setOnItemClickListener(position -> NavHostFragment.findNavController(mFragment).navigate(MyPropertiesFragmentDirections.actionMyPropertiesFragmentToPropertyDetailsFragment(
                    myPropertiesModel.getProperties().getData().get(position).getId()
            )));

            // The confirmation dialog has OK and Cancel buttons; only OK sends the delete request.
            adapter.setOnDeleteClickListener(position -> Alerts.with(mContext).show("", getString(R.string.msg_delete_confirm), true, getString(R.string.ok), true, getString(R.string.cancel), new Alerts.DialogInterface() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    repository.deleteProperty(myPropertiesModel.getProperties().getData().get(position).getId(), new ApiCallback<BaseModel>() {
                        @Override
                        public void onSuccess(BaseModel model, String message) {
                            Alerts.with(mContext).showToast(getString(R.string.msg_property_deleted));
                            // On success the row at the clicked position is removed from the
                            // adapter and the dialog is closed.
                            adapter.removeItem(position);
                            dialog.dismiss();
                        }

                        @Override
                        public void onError(String errCode, String errMsg) {
                            // On failure the error code is shown as a toast and the dialog stays
                            // open.
                            Alerts.with(mContext).showToast(errCode);
                        }
                    });
                }

                @Override
                public void onNegativeClick(Dialog dialog) {
                    dialog.dismiss();
                }
            }));

            adapter.setOnEditClickListener(position -> {
                preparePropertyEdit(myPropertiesModel.getProperties().getData().get(position).getId());
            });

            adapter.setOnUpgradeClickListener(position -> {
                // The plans screen receives the property id, its current plan id and its listing
                // type.
                int planId = myPropertiesModel.getProperties().getData().get(position).getPlan().getId();
                NavHostFragment.findNavController(mFragment).navigate(MyPropertiesFragmentDirections.actionMyPropertiesFragmentToPlansFragment(
                        myPropertiesModel.getProperties().getData().get(position).getId(),
                        planId,
                        myPropertiesModel.getProperties().getData().get(position).getListingType()
                ));
            });

            adapter.setLoadMore(() -> {
                // An empty or null next-page URL means the last page is already loaded, so a toast
                // is shown instead of a request.
                if(!Validator.isEmptyOrNull(nextPageUrl)){
                    mBinding.progressLinear.setVisibility(View.VISIBLE);

                    state = Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onSaveInstanceState();

                    // The next page is appended to the adapter, whose list is properties; setLoaded
                    // re-arms the adapter's load-more trigger.
                    mMainViewModel.getMyProperties(nextPageUrl).observe(getViewLifecycleOwner(), model -> {
                        nextPageUrl = model.getProperties().getNextPageUrl();

                        addItemsToList(model.getProperties().getData());
                    });
                } else
                    Alerts.with(mContext).showToast(getString(R.string.all_data_loaded));
            });

        } else
            showErrorMessage(getString(R.string.err_error), 1);
    }

    /**
     * Hides the progress bar shown when loading began, appends the page, and calls setLoaded so
     * the adapter can fire load-more again.
     */
    private void addItemsToList(final List<PropertyListItemModel> items) {
        mBinding.progressLinear.setVisibility(View.GONE);
        adapter.addItemsToList(items);
        adapter.setLoaded();
    }

    private void preparePropertyEdit(final int propertyId) {
        mMainViewModel.getPropertyDetails(propertyId).observe(getViewLifecycleOwner(), propertyModel -> {
            Property property = propertyModel.getProperty();

            // clear runs first so values from an earlier draft do not carry over; unit type and
            // listing type are then copied without any check.
            AddPropertyRequestBuilder.with(mContext).clear().setUnitTypeID(property.getUnitTypeID()).save();
            AddPropertyRequestBuilder.with(mContext).setListingTypeID(property.getListingTypeID()).save();

            // The draft starts cleared; zero values and empty lists are treated as unset and
            // skipped, leaving the draft's default in place.
            if ((property.getOwnershipID() != 0))
                AddPropertyRequestBuilder.with(mContext).setOwnershipID(property.getOwnershipID()).save();

            if (property.getAmount() != 0)
                AddPropertyRequestBuilder.with(mContext).setPrice(property.getAmount()).save();

            if (property.getPaymentIDs().size() != 0) {
                for (int i = 0; i < property.getPaymentIDs().size(); i++) {
                    AddPropertyRequestBuilder.with(mContext).addOrUpdatePaymentItem(property.getPaymentIDs().get(i)).save();
                }
            }

            if (property.getAmenities().size() != 0) {
                for (int i = 0; i < property.getAmenities().size(); i++) {
                    AddPropertyRequestBuilder.with(mContext).addOrUpdateAmenityItem(property.getAmenities().get(i).getId()).save();
                }
            }

            // Each text field is copied only when its string form passes the empty-or-null check.
            if (!Validator.isEmptyOrNull(String.valueOf(property.getContactNumber())))
                AddPropertyRequestBuilder.with(mContext).setContactPhoneNumber(property.getContactNumber()).save();

            if (!Validator.isEmptyOrNull(String.valueOf(property.getContactWhatsappNumber())))
                AddPropertyRequestBuilder.with(mContext).setContactWhatsappNumber(property.getContactWhatsappNumber()).save();

            if (!Validator.isEmptyOrNull(String.valueOf(property.getCoverDescription())))
                AddPropertyRequestBuilder.with(mContext).setCoverDescription(property.getCoverDescription()).save();

            if (!Validator.isEmptyOrNull(String.valueOf(property.getDetailDescription())))
                AddPropertyRequestBuilder.with(mContext).setDetailDescription(String.valueOf(Html.fromHtml(property.getDetailDescription()))).save();

            // Both coordinates are saved when either one is non-zero: lat 0 with lng 5 is saved as
            // 0 and 5, while lat 0 with lng 0 leaves both unset.
            if ((property.getLocation().getLat() != 0) || (property.getLocation().getLng() != 0)) {
                AddPropertyRequestBuilder.with(mContext).setLat(property.getLocation().getLat()).save();
                AddPropertyRequestBuilder.with(mContext).setLng(property.getLocation().getLng()).save();
            }

            if (!Validator.isEmptyOrNull(property.getLocation().getFullAddress()))
                AddPropertyRequestBuilder.with(mContext).setAddress(property.getLocation().getFullAddress()).save();

            // A null area gives "null", which the check counts as empty; fractional areas are cut
            // off.
            if (!Validator.isEmptyOrNull(String.valueOf(property.getSurfaceArea())))
                AddPropertyRequestBuilder.with(mContext).setSurfaceArea(property.getSurfaceArea().intValue()).save();

            if (!Validator.isEmptyOrNull(String.valueOf(property.getLandSurfaceArea())))
                AddPropertyRequestBuilder.with(mContext).setLandSurfaceArea(property.getLandSurfaceArea().intValue()).save();

            if (property.getImages().size() != 0) {
                AddPropertyRequestBuilder.with(mContext).setImages(property.getImages()).save();
            }

            // The edit flag and the property id mark the draft as changes to this property rather
            // than a new listing.
            AddPropertyRequestBuilder.with(mContext).setEdit(true).save();

            AddPropertyRequestBuilder.with(mContext).setPropertyID(propertyId).save();

            hideBottomNav();

            // The edit flow opens at the unit-type step with the draft already filled.
            NavHostFragment.findNavController(mFragment).navigate(MyPropertiesFragmentDirections.actionMyPropertiesFragmentToChooseUnitTypeFragment());
        });
    }
}
