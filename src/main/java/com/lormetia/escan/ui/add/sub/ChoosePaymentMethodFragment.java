/*
 * Shows the available payment methods in a three-column grid and sends the user to the next
 * payment screen for the one they tap. onCreate reads the navigation arguments into fields.
 * onCreateView sets up the binding and back-press handling, and onViewCreated starts observing the
 * view model's payment-method list. Each list emission installs an adapter and swaps the loading
 * bar for the grid. A tap maps the method's code to a destination and passes property, plan and
 * amount along.
 */
package com.lormetia.escan.ui.add.sub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lormetia.base.models.PaymentMethodsModel;
import com.lormetia.escan.adapters.PaymentMethodsGridAdapter;
import com.lormetia.escan.databinding.FragmentChoosePaymentMethodBinding;
import com.lormetia.escan.ui.base.BaseFragment;

public class ChoosePaymentMethodFragment extends BaseFragment {

    /**
     * mFragment is simply this; it lets the anonymous back-press callback reach the fragment,
     * since this inside that class means the callback.
     */
    private FragmentActivity mContext;
    private ChoosePaymentMethodFragment mFragment;
    private FragmentChoosePaymentMethodBinding mBinding;
    /**
     * These stay 0 when the fragment was opened without an arguments bundle.
     */
    private int propertyId;
    private int planId;
    private float amount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromBundle throws IllegalArgumentException unless all three keys are present, so a
        // partial bundle fails here rather than leaving defaults.
        if (getArguments() != null) {
            ChoosePaymentMethodFragmentArgs args = ChoosePaymentMethodFragmentArgs.fromBundle(getArguments());
            amount = args.getAmount();
            planId = args.getPlanId();
            propertyId = args.getPropertyId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireActivity();
        mFragment = this;
        mBinding = FragmentChoosePaymentMethodBinding.inflate(inflater, container, false);
        // The callback is bound to the view's lifecycle, so it is removed when the view is
        // destroyed and each new view registers its own, which pops this fragment's back stack.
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
        // The loading bar shows and the grid stays hidden until the first list reaches
        // setRecyclerView.
        mBinding.progressLinear.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.GONE);
        int numOfColumns = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, numOfColumns);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        // Delivery is tied to the view lifecycle, so updates stop when the view is destroyed and a
        // recreated view starts a fresh observation.
        mMainViewModel.getPaymentMethods().observe(getViewLifecycleOwner(), this::setRecyclerView);
    }

    private void setRecyclerView(PaymentMethodsModel paymentMethodsModels) {

        // A new adapter is built on every emission, replacing any earlier one.
        PaymentMethodsGridAdapter adapter = new PaymentMethodsGridAdapter(mContext, mFragment, paymentMethodsModels.getPaymentMethods());
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.progressLinear.setVisibility(View.GONE);
        mBinding.recyclerView.setVisibility(View.VISIBLE);

        adapter.setOnItemClickListener(position -> {
            // The click position indexes the same list the adapter was given, so it resolves to
            // the tapped method's code.
            String code = paymentMethodsModels.getPaymentMethods().get(position).getCode();
            switch (code) {
                // Bank transfer and jomopay share a branch that opens the explanation dialog with
                // the method's label and instructions instead of a payment form. A code not
                // matched by any case does nothing on tap.
                case "bank_transfer":
                case "jomopay":
                    ChoosePaymentMethodFragmentDirections.ActionChoosePaymentMethodFragmentToExplanationDialog action = ChoosePaymentMethodFragmentDirections.actionChoosePaymentMethodFragmentToExplanationDialog(1000, paymentMethodsModels.getPaymentMethods().get(position).getLabel(), paymentMethodsModels.getPaymentMethods().get(position).getInstructions());
                    NavHostFragment.findNavController(mFragment).navigate(action);
                    break;

                // Card and wallet lead to different screens but receive the same arguments: true,
                // the stored property, plan and amount, and the method code.
                case "mastercard":
                    NavHostFragment.findNavController(mFragment).navigate(ChoosePaymentMethodFragmentDirections.actionChoosePaymentMethodFragmentToMakeCreditCardPaymentFragment(true,  propertyId, planId, amount, code));
                    break;

                case "wallet":
                    NavHostFragment.findNavController(mFragment).navigate(ChoosePaymentMethodFragmentDirections.actionChoosePaymentMethodFragmentToMakePaymentFragment(true,  propertyId, planId, amount, code));
                    break;
            }
        });
    }
}
