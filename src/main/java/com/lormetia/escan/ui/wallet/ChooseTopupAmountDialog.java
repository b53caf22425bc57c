/*
 * Shows a bottom sheet where the user picks a top-up amount, either from three preset chips of 1,
 * 5 and 10 or by typing one after checking a fourth, custom chip. The chip labels wait on the user
 * observed from MainViewModel, which supplies the currency appended to each amount. The chip
 * listener stores preset amounts in the amount field, while validate reads the custom amount from
 * the text field at submit time. A valid submit dismisses the sheet and navigates to the card
 * payment destination with the amount as a float, the fixed values false, -1 and -1, and a fixed
 * code string.
 */
package com.lormetia.escan.ui.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.base.http.DataRepository;
import com.lormetia.base.utils.Alerts;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.DialogChooseTopupAmountBinding;
import com.lormetia.escan.viewmodel.MainVMFactory;
import com.lormetia.escan.viewmodel.MainViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class ChooseTopupAmountDialog extends BottomSheetDialogFragment {
    private static final String TAG = "ChooseTopupAmountDialog";
    private FragmentActivity mContext;
    private ChooseTopupAmountDialog mFragment;
    private DialogChooseTopupAmountBinding mBinding;
    private MainViewModel mMainViewModel;
    private DataRepository repository;
    private final double chipOneAmount = 1.0;
    private final double chipTwoAmount = 5.0;
    private final double chipThreeAmount = 10.0;
    /**
     * Stays 0.0 until a chip is picked; validate refuses a submit with nothing checked.
     */
    private double amount = 0.0;

    private int propertyId;
    private String currency;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = requireActivity();
        mFragment = this;
        mBinding = DialogChooseTopupAmountBinding.inflate(inflater, container, false);
        // The provider is scoped to this fragment, so the ViewModel is kept in this dialog's own
        // store.
        mMainViewModel = new ViewModelProvider(this, new MainVMFactory(mContext)).get(MainViewModel.class);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        repository = new DataRepository(mContext);
        // Observed with the view lifecycle owner so updates stop once the sheet's view is
        // destroyed; until the first user arrives the chips keep their layout text.
        mMainViewModel.getUser(false).observe(getViewLifecycleOwner(), user -> {
            currency = user.getUser().getCurrency();
            // A double concatenates with its decimal part, so chip1 reads "1.0 " followed by the
            // currency and chip3 reads "10.0 ".
            mBinding.chip1.setText(chipOneAmount + " " + currency);
            mBinding.chip2.setText(chipTwoAmount + " " + currency);
            mBinding.chip3.setText(chipThreeAmount + " " + currency);
        });

        // A preset stores its amount and clears and hides the custom field; the custom chip only
        // reveals the field and leaves amount unchanged until validate parses it.
        mBinding.groupChips.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == mBinding.chip1.getId()) {
                amount = chipOneAmount;
                mBinding.edtAmount.setText("");
                mBinding.layoutAmount.setVisibility(View.GONE);
            } else if (checkedId == mBinding.chip2.getId()) {
                amount = chipTwoAmount;
                mBinding.edtAmount.setText("");
                mBinding.layoutAmount.setVisibility(View.GONE);
            } else if (checkedId == mBinding.chip3.getId()) {
                amount = chipThreeAmount;
                mBinding.edtAmount.setText("");
                mBinding.layoutAmount.setVisibility(View.GONE);
            } else if (checkedId == mBinding.chip4.getId()){
                mBinding.layoutAmount.setVisibility(View.VISIBLE);
            }
        });

        mBinding.btnSubmit.setOnClickListener(v -> {
            if (validate()) {
                ChooseTopupAmountDialog.this.dismiss();
                ChooseTopupAmountDialogDirections.ActionChooseTopupAmountDialogToMakeCreditCardPaymentFragment action = ChooseTopupAmountDialogDirections.actionChooseTopupAmountDialogToMakeCreditCardPaymentFragment(
                        false,
                        -1,
                        -1,
                        (float) amount,
                        "mastercard");
                NavHostFragment.findNavController(mFragment).navigate(action);
            }
        });
    }

    /**
     * Only the custom chip is read from the text field; a preset chip already set amount in the
     * listener. Blank or non-numeric input counts as 0.0 and is refused, as is having no chip checked.
     */
    public boolean validate() {
        if (mBinding.groupChips.getCheckedChipId() == mBinding.chip4.getId()) {
            // requireNonNull throws NullPointerException if the field returns null text, rather
            // than treating it as empty.
            String amt = Objects.requireNonNull(mBinding.edtAmount.getText()).toString().trim();
            try {
                amount = amt.isEmpty() ? 0.0 : Double.parseDouble(amt);
            } catch (NumberFormatException e) {
                amount = 0.0;
            }
            // Only an amount equal to 0.0 is refused here, so "0.00" parses to 0.0 and shows the
            // toast.
            if (amount == 0.0) {
                Alerts.with(mContext).showToast(getString(R.string.please_choose_amount));
                return false;
            }
        }
        // Runs after the custom check, so an empty group never submits the default 0.0; a checked
        // preset passes with the amount its listener stored.
        if (mBinding.groupChips.getCheckedChipId() == View.NO_ID) {
            Alerts.with(mContext).showToast(getString(R.string.please_choose_amount));
            return false;
        }
        return true;
    }
}
