package com.lormetia.escan.ui.plan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormetia.base.interfases.OnItemClickListener;
import com.lormetia.base.models.Plan;
import com.lormetia.base.models.PlansModel;
import com.lormetia.base.models.Price;
import com.lormetia.base.utils.Alerts;
import com.lormetia.escan.R;
import com.lormetia.escan.adapters.PlansListAdapter;
import com.lormetia.escan.databinding.FragmentPlansBinding;
import com.lormetia.escan.ui.base.BaseFragment;

import java.util.List;

/**
 * This fragment gives the user a list of plans to subscribe
 * all the plans will show in a recyclerView in this fragment
 */

public class PlansFragment extends BaseFragment implements OnItemClickListener, PlansListAdapter.OnInfoClickListener, PlansListAdapter.OnLearnMoreClickListener {
    private FragmentPlansBinding mBinding;
    private FragmentActivity mContext;
    private PlansFragment mFragment;
    private int propertyID;
    private PlansModel plansModel;
    private int selectedPropertyPlanId;
    private int listingType;


    /**
     * Reads the property, the selected plan and the listing type from the provided ARGS
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // Each getter re-parses the bundle; any of the three missing keys throws
            // IllegalArgumentException.
            propertyID = PlansFragmentArgs.fromBundle(getArguments()).getPropertyId();
            selectedPropertyPlanId = PlansFragmentArgs.fromBundle(getArguments()).getPropertyPlanId();
            listingType = PlansFragmentArgs.fromBundle(getArguments()).getListingType();
        }
    }

    /**
     * Creates a view for fragment and adds a backPressed listener to it
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;
        mBinding = FragmentPlansBinding.inflate(inflater,container,false);
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back pops to the properties screen, skipping any screens stacked between it and
                // this one.
                NavHostFragment.findNavController(mFragment).popBackStack(R.id.myPropertiesFragment,false);
            }
        });
        return mBinding.getRoot();
    }

    /**
     * ViewCreated method which sets layout and calls init() method.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarStyle();
        hideBottomNav();
        init();
    }

    /**
     * sets up the list and loads the plans of the property
     * plans will be received and then PlansListAdapter will be set with these plans
     */
    private void init() {
        // The list stays hidden behind the progress bar until setRecyclerView has the plans.
        mBinding.progressLinear.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and a
        // recreated view observes again.
        mMainViewModel.getPlans(propertyID).observe(getViewLifecycleOwner(),plansModel -> {
            if (plansModel.getStatus())
            {
                // The model is kept only on success; the click handlers read plans from it by
                // adapter position.
                this.plansModel = plansModel;
                setRecyclerView(plansModel.getPlans());
            }
            else
            {
                // On failure the progress bar stays visible and the list stays hidden, as nothing
                // here changes them.
                com.lormetia.base.utils.Alerts.with(mContext).showToast(plansModel.getError());
            }
        });
        mBinding.btnDone.setOnClickListener(view -> {
            NavHostFragment.findNavController(mFragment).navigate(PlansFragmentDirections.actionPlansFragmentToMyPropertiesFragment());
        });
    }

    private void setRecyclerView(@NonNull List<Plan> userPlans) {
        // listing type 1 shows sale prices, 2 shows rent prices
        if (listingType == 1)
        {
            for (int i = 0; i < userPlans.size(); i++) {
                // Overwrites each plan's display price in place; these are the same Plan objects
                // later passed to the details dialog.
                userPlans.get(i).setPrice(new Price(userPlans.get(i).getPriceSale().getFormatted()));
            }
        }
        else if (listingType == 2)
        {
            // Any listing type other than 1 or 2 leaves the plans' prices unchanged.
            for (int i = 0; i < userPlans.size(); i++) {
                userPlans.get(i).setPrice(new Price(userPlans.get(i).getPriceRent().getFormatted()));
            }
        }
        PlansListAdapter adapter = new PlansListAdapter(mContext,userPlans,selectedPropertyPlanId,listingType);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.progressLinear.setVisibility(View.GONE);
        // An empty list keeps the recycler hidden, and only the progress bar is turned off.
        if (userPlans.size() > 0)
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        else
            mBinding.recyclerView.setVisibility(View.GONE);
        adapter.setOnItemClickListener(this);
        adapter.setOnInfoClickListener(this);
        adapter.setOnLearnMoreClickListener(this);
    }

    /**
     * listener for the info button which opens the plan details dialog
     * the dialog will give the details of this particular plan
     */
    @Override
    public void onInfoClicked(int position) {
        // Positions index the same list given to the adapter, so the adapter and plansModel must
        // stay in step.
        Plan plan = plansModel.getPlans().get(position);
        NavHostFragment.findNavController(mFragment).navigate(PlansFragmentDirections.actionPlansFragmentToPlansDetailsDialog(plan, listingType));
    }

    /**
     * listener for the item click and will show an alert to confirm whether the user wants to subscribe to the plan or not
     * if the user clicks on yes button, a paid plan leads to the payment method screen,
     * while a free plan only shows a message that it can't be downgraded
     */
    @Override
    public void onItemClick(int position) {
        Plan plan = plansModel.getPlans().get(position);
        // Selecting the plan already set on the property only shows an information dialog.
        if (selectedPropertyPlanId != plan.getId())
        {

            Alerts.with(mContext).show("", plan.getName() + " " + getString(R.string.msg_plan_confirmation), true,getString(R.string.yes),true, getString(R.string.no), new Alerts.DialogInterface() {
                @Override
                public void onPositiveClick(@NonNull Dialog dialog) {
                    dialog.dismiss();
                    float price;
                    // Any listing type other than 1 reads the rent price here, unlike
                    // setRecyclerView, which only handles 2.
                    if (listingType == 1)
                        price = (float)plan.getPriceSale().getAmount();
                    else
                        price = (float)plan.getPriceRent().getAmount();

                    // A zero price or the free flag blocks the switch with a toast, so only paid
                    // plans reach payment.
                    if (price == 0 || plan.isFree()) {
                        Alerts.with(mContext).showToast(getString(R.string.msg_cant_downgrade));
                    }
                    else
                    {
                        // The float price is passed on as the payment amount for this property and
                        // plan.
                        NavHostFragment.findNavController(mFragment).navigate(PlansFragmentDirections.actionPlansFragmentToChoosePaymentMethodFragment(propertyID, plan.getId(), price));
                    }
                }

                @Override
                public void onNegativeClick(@NonNull Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        else
        {
            Alerts.with(mContext).show("", plan.getName() + " " + getString(R.string.msg_plan_already_set), true,getString(R.string.dismiss),false, "", new Alerts.DialogInterface() {
                @Override
                public void onPositiveClick(@NonNull Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick(@NonNull Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }


    }

    @Override
    public void onLearnMoreClicked(int position) {

        Plan plan = plansModel.getPlans().get(position);
        NavHostFragment.findNavController(mFragment).navigate(PlansFragmentDirections.actionPlansFragmentToPlansDetailsDialog(plan, listingType));
    }
}
