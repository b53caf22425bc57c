/*
 * Shows the user's deals in a spinner and, for the chosen deal, a four-column grid of voucher
 * categories fetched through the view model. init requests the user's deals and fills the spinner
 * with one position-numbered label per deal. Picking an entry stores that deal, writes its creator
 * and property header and its voucher description, then fetches its unclaimed vouchers into the
 * grid. Pull-to-refresh reloads the stored deal. Tapping a category that still has vouchers opens
 * the unclaimed vouchers bottom dialog with that list and the deal id, while an empty category
 * shows an alert; back pops the navigation stack.
 */
package com.lormetia.escan.ui.vouchers;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lormetia.base.models.CategoriesModel;
import com.lormetia.base.models.Category;
import com.lormetia.base.models.Deal;
import com.lormetia.base.models.DealsModel;
import com.lormetia.base.models.Plan;
import com.lormetia.base.utils.Alerts;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.CategoriesGridAdapter;
import com.lormetia.escan.databinding.FragmentClaimVouchersBinding;
import com.lormetia.escan.ui.base.BaseFragment;
import com.lormetia.escan.ui.deal.DealsFragmentDirections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClaimVouchersFragment extends BaseFragment
{
	/**
	 * Deal picked in the spinner; set in onItemSelected and then read by the refresh listener,
	 * setVouchersPepsi and the category click handler.
	 */
	private Deal deal;
	private FragmentActivity mContext;
	private FragmentClaimVouchersBinding mBinding;
	private ClaimVouchersFragment mFragment;
	/**
	 * Last successful deals response; spinner positions index straight into its data list.
	 */
	private DealsModel dealsModel;
	private List<Category> categoriesModelList = new ArrayList<>();
	private CategoriesGridAdapter adapter;
	/**
	 * Grid scroll state saved just before a new category list replaces the adapter and restored
	 * right after, so a refresh keeps the user's place.
	 */
	private Parcelable state;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		mContext = requireActivity();
		mFragment = this;
		mBinding = FragmentClaimVouchersBinding.inflate(inflater, container, false);

		// Tied to this view's lifecycle, so it is removed when this view is gone; back pops the
		// navigation stack from this fragment.
		mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				NavHostFragment.findNavController(mFragment).popBackStack();
			}
		});
		return mBinding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setStatusBarStyle();
		hideBottomNav();
		init();
	}

	private void init() {
		// Linear progress shows and the grid stays hidden until a load ends in hideLoading or the
		// no-deals state.
		mBinding.progressLinear.setVisibility(View.VISIBLE);
		mBinding.recyclerView.setVisibility(View.GONE);

		GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);

		mBinding.recyclerView.setLayoutManager(gridLayoutManager);

		this.mMainViewModel.getUserDeals("")
				.observe(getViewLifecycleOwner(),
						dealsModel -> {
							// A false status and an empty deal list both lead to the no-deals
							// state; only the failed request also shows a toast.
							if (dealsModel.getStatus()) {
								this.dealsModel = dealsModel;
								if (dealsModel.getDeals().getData().size() != 0) {
									// Labels depend only on position, e.g. three deals give the
									// deal string followed by " 1", " 2" and " 3", and spinner
									// index i later picks data item i.
									String[] dealList = new String[dealsModel.getDeals().getData().size()];
									for (int i = 0; i < dealsModel.getDeals().getData().size(); i++) {
										dealList[i] = getString(R.string.deal) + " " + (i + 1);
									}

									ArrayAdapter dealAdapter = new ArrayAdapter(mContext, android.R.layout.simple_list_item_1, dealList);
									// Setting the adapter lets the spinner select its first item,
									// which fires onItemSelected and starts loading that deal.
									mBinding.spinnerDeals.setAdapter(dealAdapter);
								} else {
									setNoDealsFound();
								}
							} else {
								setNoDealsFound();
								Alerts.with(mContext).showToast(getString(R.string.msg_no_deals));
							}
						});

		mBinding.spinnerDeals.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				if (categoriesModelList != null) {
					// Stores the deal before loading it, so later refreshes and category taps work
					// on this same deal.
					deal = dealsModel.getDeals().getData().get(i);
					setDealVouchers(dealsModel.getDeals().getData().get(i));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		mBinding.swipeRefreshLayout.setOnRefreshListener(
				() -> {
					// Empties the current grid before re-fetching the same deal; the response then
					// builds a new adapter anyway.
					if (adapter != null) adapter.clear();
					setDealVouchers(deal);
				}
		);

		mBinding.txtHowToClaim.setOnClickListener(view -> NavHostFragment
				.findNavController(mFragment)
				.navigate(DealsFragmentDirections.actionDealsFragmentToExplanationDialog(0,
						getString(R.string.txt_how_claim),
						getString(R.string.txt_html_how_claim_vouchers))));

	}

	/**
	 * Stops both loading indicators, hides the spinner, details and grid, and shows the no-deals
	 * message in their place.
	 */
	private void setNoDealsFound() {
		hideLoading();
		mBinding.layoutSpinner.setVisibility(View.GONE);
		mBinding.layoutDealDetails.setVisibility(View.GONE);
		mBinding.recyclerView.setVisibility(View.GONE);
		mBinding.txtNoData.setText(R.string.msg_no_deals);
		mBinding.txtNoData.setVisibility(View.VISIBLE);
	}

	private void setDealDetails(@NonNull Deal deal) {
		// HTML so that the creator's name and the property hash id render in bold inside the
		// sentence.
		String html = "<p>" + getString(R.string.deal_created_by)
				+ " " + "<strong>" + deal.getUser().getName()
				+ "</strong> " + getString(R.string.on_property_id)
				+ " <strong>" + deal.getProperty().getHashID()
				+ "</strong></p>";

		mBinding.txtTitle.setText(Html.fromHtml(html));
		setVouchersPepsi();
	}

	/**
	 * Chooses the description by the plan's voucher selection id: 3 adds the unlimited text, 2 the
	 * up-to-2 text, and 1 the up-to-1 text. On id 1, a plan slug equal to Standard (ignoring case)
	 * gets the fixed two-selected-vouchers text instead, and any other id blanks the description.
	 * It reads the deal field, which onItemSelected sets to the same deal before calling in.
	 */
	private void setVouchersPepsi() {
		Plan plan = deal.getPlan();
		int numVouchers = plan.getVouchers();
		int vouchersSelectionId = plan.getVouchersSelectionId();
		String text;

		switch (vouchersSelectionId) {
			case 3:
				text = getString(R.string.you_have) + " " + numVouchers + " " + getString(R.string.voucher_desc)
						+ getString(R.string.unlimited_voucher) + " " + getString(R.string.from_each_category);
				break;
			case 2:
				text = getString(R.string.you_have) + " " + numVouchers + " " + getString(R.string.voucher_desc)
						+ getString(R.string.you_can_choose_upto) + " 2 " + getString(R.string.voucher_desc) + " "
						+ getString(R.string.from_each_category);
				break;
			case 1:
				if (plan.getSlug().equalsIgnoreCase("Standard"))
					text = getString(R.string.you_have) + " 2 " + getString(R.string.selected_vouchers);
				else
					text = getString(R.string.you_have) + " " + numVouchers + " " + getString(R.string.voucher_desc)
							+ getString(R.string.you_can_choose_upto) + " 1 " + getString(R.string.voucher) + " "
							+ getString(R.string.from_each_category);
				break;
			default:
				text = "";
		}

		mBinding.txtDescription.setText(text);
	}

	private void setDealVouchers(@NonNull Deal deal) {
		// A null anywhere in the deal's user, property or plan chain lands here as a toast and a
		// log entry, and because setDealDetails runs first the vouchers are then not fetched.
		try {
			setDealDetails(deal);
			getUnclaimedVouchers(deal);
		} catch (NullPointerException e) {
			Alerts.with(mContext).showToast(getString(R.string.msg_get_deal_error));
			Log.e(TAG, "setDealVouchers: exception" + e.getMessage());
		}
	}

	private void getUnclaimedVouchers(@NonNull Deal deal) {
		// Swipe indicator stays on until the response arrives; both outcomes end in hideLoading.
		mBinding.swipeRefreshLayout.setRefreshing(true);

		this.mMainViewModel.getUnclaimedVouchers(deal.getId())
				.observe(getViewLifecycleOwner(), model -> {
					if (model.getStatus()) {
						// Captures the scroll position before setRecyclerView swaps the adapter.
						state = Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onSaveInstanceState();
						setRecyclerView(model);
					} else {
						hideLoading();
						Alerts.with(mContext).showToast(model.getError());
					}
				});
	}

	private void hideLoading() {
		mBinding.swipeRefreshLayout.setRefreshing(false);
		mBinding.progressLinear.setVisibility(View.GONE);
	}

	private void setRecyclerView(@NonNull CategoriesModel model) {
		// Empties the old list, then points the field at the response's list, which the click
		// handler indexes by adapter position.
		categoriesModelList.clear();
		categoriesModelList = model.getCategories();
		adapter = new CategoriesGridAdapter(mContext,
				mFragment,
				categoriesModelList);
		mBinding.recyclerView.setAdapter(adapter);
		Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).onRestoreInstanceState(state);
		hideLoading();

		// An empty category list swaps the grid for the no-data text.
		if (model.getCategories().size() > 0) {
			mBinding.recyclerView.setVisibility(View.VISIBLE);
			mBinding.txtNoData.setVisibility(View.GONE);
		} else {
			mBinding.recyclerView.setVisibility(View.GONE);
			mBinding.txtNoData.setVisibility(View.VISIBLE);
		}

		adapter.setOnItemClickListener(position -> {
			// Vouchers go out as a Serializable list under "vouchers-list" with the deal id under
			// "deal_id", the keys the bottom dialog reads in onCreate; an empty category instead
			// gets a single-button alert whose OK dismisses it.
			if (!(categoriesModelList.get(position).getVouchers().isEmpty())) {
				Bundle args = new Bundle();
				args.putSerializable("vouchers-list", (Serializable) model.getCategories().get(position).getVouchers());
				args.putInt("deal_id", deal.getId());

				NavHostFragment.findNavController(mFragment).navigate(R.id.unclaimedVouchersBottomDialog, args);
			} else
				Alerts.with(mContext).show("",
						getString(R.string.msg_no_vouchers_left_to_claim),
						true,
						getString(R.string.ok),
						false,
						"",
						new Alerts.DialogInterface() {
							@Override
							public void onPositiveClick(Dialog alertDialog) {
								alertDialog.dismiss();
							}

							@Override
							public void onNegativeClick(Dialog alertDialog) {

							}
						});
		});
	}
}
