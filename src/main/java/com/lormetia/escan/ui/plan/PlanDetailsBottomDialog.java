package com.lormetia.escan.ui.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lormetia.base.models.Plan;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.DialogPlanDetailsBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * This is a dialog fragment which provides the details of a plan
 */
public class PlanDetailsBottomDialog extends BottomSheetDialogFragment {
    private FragmentActivity mContext;
    private PlanDetailsBottomDialog mFragment;
    private Plan plan;
    private DialogPlanDetailsBinding mBinding;
    private int listingType;


    /**
     * Reads the plan and the listing type from the provided ARGS
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Each call parses the bundle again; fromBundle throws IllegalArgumentException if
            // "plan" or "listing_type" is absent, so both must always be passed.
            plan = PlanDetailsBottomDialogArgs.fromBundle(getArguments()).getPlan();
            listingType = PlanDetailsBottomDialogArgs.fromBundle(getArguments()).getListingType();
        }
    }

    /**
     * Creates a view for fragment
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, so mContext is non-null for the
        // later getString call in onViewCreated.
        mContext = requireActivity();
        mFragment = this;
        mBinding = DialogPlanDetailsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    /**
     * ViewCreated method which binds the plan and shows its price.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds before the price is computed, so the layout shows the plan even if reading the
        // sale or rent price below throws.
        mBinding.setItem(plan);
        float price;
        String strPrice;
        // listing type 1 is a sale, anything else uses the rent price
        if (listingType == 1)
        {
            // The amount is narrowed to float only for the zero check; the text shown comes from
            // the formatted price, not from this value.
            price = (float)plan.getPriceSale().getAmount();
            strPrice = plan.getPriceSale().getFormatted() + "/ " + plan.getPeriod();
        }
        else
        {
            price = (float)plan.getPriceRent().getAmount();
            strPrice = plan.getPriceRent().getFormatted() + "/ " + plan.getPeriod();
        }
        // A plan counts as free either by its flag or by a zero price for the chosen listing type,
        // and then the formatted price is never shown.
        if (plan.isFree() || price == 0)
            mBinding.txtPrice.setText(mContext.getString(R.string.free));
        else {
            mBinding.txtPrice.setText(strPrice);
        }
    }


}
