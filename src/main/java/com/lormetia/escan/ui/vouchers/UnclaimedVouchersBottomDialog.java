/*
 * Bottom sheet that lists one category's unclaimed vouchers, received in its arguments with the
 * deal id, and claims a voucher once the user confirms. onCreate reads the list and id;
 * onViewCreated creates the repository and layout manager and fills the list, closing the sheet
 * with a toast if it is empty. Tapping a row asks for confirmation, then sends the deal id and
 * that voucher's id to claimVoucher. Success shows a toast, removes the row and closes the sheet;
 * failure closes it and shows the error code.
 */
package com.lormetia.escan.ui.vouchers;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.http.interfaces.ApiCallback;
import com.lormetia.base.models.BaseModel;
import com.lormetia.base.models.Voucher;
import com.lormetia.base.utils.Alerts;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.UnclaimedVouchersListAdapter;
import com.lormetia.escan.databinding.DialogUnclaimedVouchersBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class UnclaimedVouchersBottomDialog extends BottomSheetDialogFragment
{
	private FragmentActivity mContext;
	private DialogUnclaimedVouchersBinding mBinding;
	private List<Voucher> vouchers;
	private UnclaimedVouchersListAdapter adapter;
	private LinearLayoutManager mLayoutManager;
	private DataRepository repository;
	private int dealID;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			Bundle args = getArguments();
			// Reads the same keys that ClaimVouchersFragment puts before navigating here.
			vouchers = (List<Voucher>) args.getSerializable("vouchers-list");
			// getInt gives 0 when deal_id is absent.
			dealID = args.getInt("deal_id");
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		mBinding = DialogUnclaimedVouchersBinding.inflate(inflater, container, false);
		mContext = requireActivity();

		return mBinding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Created here rather than in onCreate because both need mContext, which onCreateView
		// sets.
		repository = new DataRepository(mContext);
		mLayoutManager = new LinearLayoutManager(mContext);
		setVouchersList(vouchers);
	}

	private void setVouchersList(List<Voucher> vouchers) {
		mBinding.recyclerView.setLayoutManager(mLayoutManager);
		adapter = new UnclaimedVouchersListAdapter(mContext, vouchers);
		mBinding.recyclerView.setAdapter(adapter);

		// With no vouchers left the sheet closes at once and a toast says why.
		if (vouchers.size() < 1) {
			dismiss();
			Alerts.with(mContext).showToast(getString(R.string.msg_no_vouchers_left));
		}

		adapter.setOnItemClickListener(position -> Alerts.with(mContext).show("",
				getString(R.string.msg_claim_voucher_confirm),
				true,
				getString(R.string.yes),
				true,
				getString(R.string.cancel),
				new Alerts.DialogInterface() {
					@Override
					public void onPositiveClick(Dialog alertDialog) {
						alertDialog.cancel();
						// position comes from the tapped row, so the claim targets the voucher
						// shown there.
						repository.claimVoucher(dealID,
								vouchers.get(position).getId(),
								new ApiCallback<BaseModel>() {
									@Override
									public void onSuccess(BaseModel model, String message) {
										Alerts.with(mContext).showToast(mContext.getString(R.string.msg_voucher_claimed));
										// Drops the claimed row from the adapter before the sheet
										// closes.
										adapter.removeItem(position);
										dismiss();
									}

									@Override
									public void onError(String errorCode, String errorBody) {
										dismiss();
										Alerts.with(mContext).showToast(errorCode);
									}
								});
					}

					@Override
					public void onNegativeClick(Dialog alertDialog) {
						alertDialog.cancel();
					}
				}));
	}
}
