/*
 * Shows the signed-in user's saved properties as a paged, sortable list, from which items can be
 * opened, deleted, given a note or shown on a map. The sort options LiveData triggers the first
 * load. getWishlist fetches the first page for the chosen sort type, and setRecyclerView rebuilds
 * the adapter, the map pins and the item callbacks from each response. loadMore then appends
 * further pages by following nextPageUrl. The chosen spinner position is kept in AppSession under
 * "wishlist-sort-position" and is read again by pull-to-refresh and by note events, while scroll
 * position is kept in `state` across reloads and in a Bundle across pause and resume.
 */
package com.lormetia.escan.ui.wishlist;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.models.PropertyListItemModel;
import com.lormetia.base.models.SavedPropertiesModel;
import com.lormetia.base.models.WishlistPinsModel;
import com.lormetia.base.utils.Alerts;
import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.SavedPropertiesListAdapter;
import com.lormetia.escan.databinding.PropertiesFragmentBinding;
import com.lormetia.escan.events.NoteAddedEvent;
import com.lormetia.escan.ui.base.BaseFragment;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SavedPropertiesFragment extends BaseFragment {

    /**
     * Host activity, captured in onCreateView and used as the Context for the spinner adapter, the
     * list adapter, drawables and toasts.
     */
    private FragmentActivity mContext;
    /**
     * Reference to this fragment, so that anonymous listener classes, where `this` means the
     * listener, can still hand the fragment to NavHostFragment, the adapter and EventBus.
     */
    private SavedPropertiesFragment mFragment;
    private PropertiesFragmentBinding mBinding;
    /**
     * Items of the latest first-page response; the map pins are derived from this list.
     */
    private List<PropertyListItemModel> properties;
    private SavedPropertiesListAdapter savedPropertiesListAdapter;
    /**
     * Map pins for the first-page items in list order, each pin carrying its index in that list.
     */
    private WishlistPinsModel[] wishlistPinsModels;
    /**
     * URL of the next page, overwritten by every first-page and later-page response.
     */
    private String nextPageUrl;
    /**
     * Scroll state saved in onPause and restored in onResume; it is null until the first pause, so
     * the first resume restores nothing.
     */
    private Bundle mBundleRecyclerViewState;
    private static final String LIST_STATE_KEY = "list_state_key";
    /**
     * Layout manager state taken just before a first-page reload or a later page request, and
     * restored after setRecyclerView puts in the new adapter.
     */
    private Parcelable state;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mContext = getActivity();

        mFragment = this;
        mBinding = PropertiesFragmentBinding.inflate(inflater, container, false);

        //redirect on back press
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // Back goes to the search destination, which stays on the stack, instead
                        // of the default pop; the callback is tied to the view lifecycle, so it is
                        // removed along with the view.
                        NavHostFragment.findNavController(mFragment)
                                .popBackStack(R.id.navigation_search, false);
                    }
                });

        return mBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A new Bundle on each pause, so it holds only the latest list position.
        mBundleRecyclerViewState = new Bundle();
        // The layout manager was set in init during onViewCreated, which runs before any pause, so
        // it is present here.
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarStyle();
        showBottomNav();
        // init needs the binding from onCreateView and the view lifecycle owner, both of which are
        // ready at this point.
        init();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        // Loading starts here once sort options arrive. With no stored sort position, getInt gives
        // 0, so a new user's first load is sorted by price.
        mMainViewModel.getSortArray().observe(getViewLifecycleOwner(),
                sortOptions -> {
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
                            android.R.layout.simple_list_item_1, sortOptions);
                    mBinding.spinnerSort.setAdapter(adapter);
                    // Only a stored value of -1 skips the automatic load.
                    if (AppSession.getInt("wishlist-sort-position") != -1) {
                        mBinding.spinnerSort.setSelection(AppSession.getInt("wishlist-sort-position"));
                        getWishlist(getSortType(AppSession.getInt("wishlist-sort-position")));
                    }
                });

        mBinding.spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Before the first successful load the adapter is null and the selection is
                // ignored; the sort observer makes that first load.
                if (savedPropertiesListAdapter != null) {
                    savedPropertiesListAdapter.clear();

                    // Stored so that refresh and note events reload with the same sort.
                    AppSession.putInt("wishlist-sort-position", i);

                    getWishlist(getSortType(i));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Falls back to position 0 (price) without storing it.
                getWishlist(getSortType(0));
            }
        });

        mBinding.btnLogin.setOnClickListener(v -> NavHostFragment.findNavController(mFragment)
                .navigate(SavedPropertiesFragmentDirections.
                        actionNavigationSavedToLoginFragment()));

        mBinding.btnConvertToMap.setOnClickListener(v -> {

            // wishlistPinsModels is only assigned in setRecyclerView, so before the first
            // successful load it is null and treated as empty.
            if (wishlistPinsModels != null && wishlistPinsModels.length > 0) {
                NavHostFragment.findNavController(mFragment)
                        .navigate(SavedPropertiesFragmentDirections.
                                actionNavigationSavedToWishListMapDialogFragment(wishlistPinsModels));
            } else {
                Alerts.with(mContext).showToast(getString(R.string.msg_no_wishlisted_items));
            }
        });
    }

    /**
     * Undoes showInfoLayout after a successful response by hiding the info panel and showing the
     * sort bar and map button again; setRecyclerView makes the list itself visible.
     */
    private void hideInfoLayout() {
        mBinding.btnConvertToMap.setVisibility(View.VISIBLE);
        mBinding.layoutInfo.setVisibility(View.GONE);
        mBinding.layoutSort.setVisibility(View.VISIBLE);
        mBinding.btnConvertToMap.setVisibility(View.VISIBLE);
    }

    /**
     * infoType 1 shows the server-down image and 2 the no-data image; any other value leaves the
     * image unchanged.
     */
    private void showInfoLayout(String msg, int infoType) {
        // Stops the refresh spinner and hides the sort bar, login prompt, progress bar and map
        // button, so the panel stands on its own.
        mBinding.swipeRefreshLayout.setRefreshing(false);
        mBinding.layoutSort.setVisibility(View.GONE);
        mBinding.layoutLogin.setVisibility(View.GONE);
        mBinding.progressLinear.setVisibility(View.GONE);
        mBinding.btnConvertToMap.setVisibility(View.GONE);
        mBinding.txtMessage.setText(msg);

        if (infoType == 1) {
            mBinding.imgInfo.setImageDrawable(
                    ContextCompat.getDrawable(mContext, R.drawable.ic_server_down));
        } else if (infoType == 2) {
            mBinding.btnConvertToMap.setVisibility(View.GONE);
            mBinding.imgInfo.setImageDrawable(
                    ContextCompat.getDrawable(mContext, R.drawable.ic_no_data_found));
        }

        mBinding.layoutInfo.setVisibility(View.VISIBLE);
    }

    private void getWishlist(String sortType) {
        // A signed-out user gets the login prompt and no request is made.
        if (!AppSession.getLoggedIn()) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.progressLinear.setVisibility(View.GONE);
            mBinding.layoutLogin.setVisibility(View.VISIBLE);
            mBinding.layoutSort.setVisibility(View.GONE);
            mBinding.btnConvertToMap.setVisibility(View.GONE);
        } else {
            // Refresh reads the stored sort position again rather than using sortType, so it
            // follows the last choice stored from the spinner.
            mBinding.swipeRefreshLayout.setOnRefreshListener(() ->
                    getWishlist(getSortType(AppSession.getInt(
                            "wishlist-sort-position"))));

            if (savedPropertiesListAdapter != null) {
                savedPropertiesListAdapter.clear();
            }

            // For example, spinner position 1 gives BASE_URL +
            // "property/favourites?sort_type=area".
            String savedPropertiesLink =
                    com.lormetia.base.http.ApiClient.BASE_URL + "property/favourites?sort_type=" + sortType;

            mMainViewModel.getSavedProperties(savedPropertiesLink).
                    observe(getViewLifecycleOwner(), savedPropertiesModel -> {
                        // A false status shows the error panel with the server-down image (type
                        // 1).
                        if (savedPropertiesModel.getStatus()) {
                            hideInfoLayout();

                            // Captured before setRecyclerView replaces the adapter;
                            // setRecyclerView then restores it so the list keeps its scroll
                            // position.
                            state = Objects.requireNonNull(mBinding.recyclerView.getLayoutManager())
                                    .onSaveInstanceState();

                            setRecyclerView(savedPropertiesModel);
                        } else {
                            showInfoLayout(getString(R.string.err_error), 1);
                        }
                    });
        }
    }

    /**
     * Rebuilds the list from a first-page response: it stores the items and the next-page URL,
     * derives the pins, creates a new adapter and wires the click, delete, note and load-more
     * callbacks to it. Those callbacks index into this response's data list by adapter position.
     */
    private void setRecyclerView(SavedPropertiesModel savedPropertiesModel) {
        properties = savedPropertiesModel.getFavourites().getData();
        nextPageUrl = savedPropertiesModel.getFavourites().getNextPageUrl();

        wishlistPinsModels = new WishlistPinsModel[properties.size()];

        for (int i = 0; i < properties.size(); i++) {
            // One pin per item, holding its map pin, coordinates, name, amount narrowed by the
            // (int) cast, and its list index i, so the third item gets index 2.
            wishlistPinsModels[i] = new WishlistPinsModel(
                    properties.get(i).getPlan().getMapPin(),
                    properties.get(i).getLocation().getLat(),
                    properties.get(i).getLocation().getLng(),
                    properties.get(i).getName(),
                    (int) properties.get(i).getAmount(), i);
        }

        savedPropertiesListAdapter = new SavedPropertiesListAdapter(mBinding.recyclerView,
                mContext, mFragment, savedPropertiesModel.getFavourites().getData());

        mBinding.recyclerView.setAdapter(savedPropertiesListAdapter);

        Objects.requireNonNull(mBinding.recyclerView.getLayoutManager())
                .onRestoreInstanceState(state);

        // An empty response shows the no-data panel (type 2) in place of the list.
        if (!properties.isEmpty()) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            mBinding.progressLinear.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.layoutLogin.setVisibility(View.GONE);
        } else {
            showInfoLayout(getString(R.string.no_wishlist_data_found), 2);
        }

        savedPropertiesListAdapter.setOnItemClickListener(value -> {
            NavHostFragment.findNavController(mFragment)
                    .navigate(SavedPropertiesFragmentDirections.
                            actionNavigationSavedToPropertyDetailsFragment(
                                    savedPropertiesModel.getFavourites().getData().get(value).getId()));
        });

        // Deletes by the property id at the tapped position; a failure only shows the server's
        // message as a toast.
        savedPropertiesListAdapter.setOnDeleteClickListener(position ->
                repository.deletePropertyFromFavorites(savedPropertiesModel.getFavourites().getData()
                        .get(position).getId(), new ApiCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel response, String message) {
                        Alerts.with(mContext).showToast(getString(R.string.delete_success));
                        // Removed from the adapter (and so from `properties`) only after the
                        // server confirms; the pin array still holds the item.
                        savedPropertiesListAdapter.removeItem(position);
                    }

                    @Override
                    public void onError(String message, String code) {
                        Alerts.with(mContext).showToast(message);
                    }
                }));

        savedPropertiesListAdapter.setOnNoteClickedListener(position -> {
            // The edit-note direction throws on a null note, so an item without a note passes an
            // empty string instead.
            if (savedPropertiesModel.getFavourites().getData().get(position).getNote() != null) {
                NavHostFragment.findNavController(mFragment)
                        .navigate(SavedPropertiesFragmentDirections.
                                actionNavigationSavedToEditNoteDialogFragment(
                                        savedPropertiesModel.getFavourites().getData().get(position)
                                                .getNote().getNote(),
                                        savedPropertiesModel.getFavourites().getData().get(position).getId()));
            } else {
                NavHostFragment.findNavController(mFragment)
                        .navigate(SavedPropertiesFragmentDirections.
                                actionNavigationSavedToEditNoteDialogFragment("",
                                        savedPropertiesModel.getFavourites().getData().get(position).getId()));

            }
        });

        savedPropertiesListAdapter.setLoadMore(() -> {
            // nextPageUrl comes from the last page received; a null or empty one means every page
            // is loaded.
            if (!Validator.isEmptyOrNull(nextPageUrl)) {
                mBinding.progressLinear.setVisibility(View.VISIBLE);

                state = Objects.requireNonNull(mBinding.recyclerView.getLayoutManager())
                        .onSaveInstanceState();

                // Requests the page at nextPageUrl; the observer updates nextPageUrl before
                // appending, so the next loadMore continues from this page.
                mMainViewModel.getSavedProperties(nextPageUrl).
                        observe(getViewLifecycleOwner(), nextPage -> {
                            nextPageUrl = nextPage.getFavourites().getNextPageUrl();

                            // The adapter holds `properties` itself, so appending through it keeps
                            // both in step. The pin array is not updated, so the map shows only
                            // page one.
                            addItemsToList(nextPage.getFavourites().getData());
                        });
            } else {
                Alerts.with(mContext).showToast(getString(R.string.all_data_loaded));
            }
        });
    }

    /**
     * Hides the page progress bar, appends the page through the adapter, then calls setLoaded on
     * the adapter once the append is done.
     */
    private void addItemsToList(List<PropertyListItemModel> items) {
        mBinding.progressLinear.setVisibility(View.GONE);
        savedPropertiesListAdapter.addItemsToList(items);
        savedPropertiesListAdapter.setLoaded();
    }

    /**
     * Receives NoteAddedEvent from EventBus while registered. A saved note reloads the first page
     * with the stored sort, and a failed save shows a toast.
     */
    @Subscribe
    public void onNoteAdded(NoteAddedEvent event) {
        if (event.isNoteAdded()) {
            getWishlist(getSortType(AppSession.getInt("wishlist-sort-position")));
        } else {
            Alerts.with(mContext).showToast(getString(R.string.err_note_failed_to_save));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts until onDestroy, so when onStart runs again after onStop the fragment
        // is still registered; the check avoids a second register call, which greenrobot EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(mFragment))
            EventBus.getDefault().register(mFragment);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(mFragment))
            EventBus.getDefault().unregister(mFragment);
        super.onDestroy();
    }

    /**
     * Maps a spinner position to the server's sort_type value: 0 price, 1 area, 2 property_area, 3
     * land_area. Any other position returns an empty string, giving a request that ends in
     * "sort_type=".
     */
    private String getSortType(int pos) {
        String sortType = "";

        if (pos == 0) {
            sortType = "price";
        } else if (pos == 1) {
            sortType = "area";
        } else if (pos == 2) {
            sortType = "property_area";
        } else if (pos == 3) {
            sortType = "land_area";
        }

        return sortType;
    }
}
