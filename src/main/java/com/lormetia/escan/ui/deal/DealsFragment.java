/*
 * Shows a screen with two swipeable pages and a tab strip above them: VoucherFragment is at
 * position 0 and ClaimVouchersFragment at position 1. onCreateView inflates the binding and
 * installs a back handler that pops the navigation back stack. onViewCreated then attaches the
 * pager adapter and links the tabs to it, so it relies on the binding that onCreateView created.
 */
package com.lormetia.escan.ui.deal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentDealsBinding;
import com.lormetia.escan.ui.base.BaseFragment;
import com.lormetia.escan.ui.vouchers.ClaimVouchersFragment;
import com.lormetia.escan.ui.vouchers.VoucherFragment;

/**
 * Deals and vouchers screen: holds the user's vouchers and the vouchers to claim as two tabs.
 */
public class DealsFragment extends BaseFragment {

    private FragmentDealsBinding mBinding;
    private FragmentActivity mContext;
    private DealsFragment mFragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;
        mBinding = FragmentDealsBinding.inflate(inflater, container, false);
        // The callback is tied to the view's lifecycle owner, so it is removed when this view is
        // destroyed and a recreated view does not leave an earlier handler behind.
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

        // The child fragment manager scopes the pages to this fragment, and this behavior flag
        // keeps only the visible page resumed.
        mBinding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Every position other than 0 yields the claim page, so getCount must stay at 2
                // for each page to appear once.
                return position == 0 ? new VoucherFragment() : new ClaimVouchersFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Uses the same position split as getItem, which keeps each tab title matched to
                // its page.
                return getString(position == 0 ? R.string.my_vouchers : R.string.claim_vouchers);
            }
        });
        // Creates one tab per page from getPageTitle and keeps tab selection and swipe position in
        // step, so it must run after setAdapter.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }
}
