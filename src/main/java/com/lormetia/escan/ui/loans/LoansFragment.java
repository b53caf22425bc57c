/*
 * Shows the loans screen with the bottom navigation visible and sends Back to the search
 * destination instead of the default pop. The binding is inflated in onCreateView, where the back
 * handler is also registered. onViewCreated then applies the inherited status-bar and bottom-nav
 * setup.
 */
package com.lormetia.escan.ui.loans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentLoansBinding;
import com.lormetia.escan.ui.base.BaseFragment;

public class LoansFragment extends BaseFragment {

    private FragmentLoansBinding binding;
    private LoansFragment mFragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        FragmentActivity mContext = getActivity();
        mFragment = this;
        binding = FragmentLoansBinding.inflate(inflater, container, false);

        // The callback is tied to this fragment's view lifecycle, so it is active only while
        // the view is started and is removed when the view is destroyed.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // With inclusive set to false, every destination above navigation_search is popped
                // and search itself stays on top. If search is not on the back stack, nothing is
                // popped.
                NavHostFragment.findNavController(mFragment).popBackStack(R.id.navigation_search, false);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setStatusBarStyle();
        showBottomNav();
    }
}
