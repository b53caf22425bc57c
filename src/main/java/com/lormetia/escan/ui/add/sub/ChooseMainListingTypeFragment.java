/*
 * Offers a choice of listing type: the sale button writes 1 and the rent button writes 2 into the
 * shared payload builder, then the app moves on to the basic info step. When the screen opens, the
 * button matching the saved id gets white text on the accent color, so returning here shows the
 * earlier choice. Any other saved id leaves both buttons as laid out.
 */
package com.lormetia.escan.ui.add.sub;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.lormetia.base.models.AddPropertyRequestBuilder;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.FragmentChooseMainListingBinding;
import com.lormetia.escan.ui.base.BaseFragment;

public class ChooseMainListingTypeFragment extends BaseFragment {

  private FragmentChooseMainListingBinding mBinding;
  private FragmentActivity mContext;
  private ChooseMainListingTypeFragment mFragment;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mContext = getActivity();
    mFragment = this;
    mBinding = FragmentChooseMainListingBinding.inflate(inflater, container, false);
    // Back pops this screen off the nav stack; the callback is removed along with the view's
    // lifecycle.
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

    setSavedDataIfExists();
    setClickListeners();
  }

  private void setClickListeners(){
    mBinding.btnSale.setOnClickListener(view -> {
      // The id is saved before navigating, so the next step finds it in the payload.
      AddPropertyRequestBuilder.with(mContext).setListingTypeID(1).save();
      NavHostFragment.findNavController(mFragment).navigate(ChooseMainListingTypeFragmentDirections.actionChooseMainListingFragmentToAddBasicInfoFragment());
    });

      mBinding.btnRent.setOnClickListener(view -> {
      AddPropertyRequestBuilder.with(mContext).setListingTypeID(2).save();
      NavHostFragment.findNavController(mFragment).navigate(ChooseMainListingTypeFragmentDirections.actionChooseMainListingFragmentToAddBasicInfoFragment());
    });
  }

  private void setSavedDataIfExists(){
      // The payload is read separately for each check; because 1 and 2 exclude each other, at most
      // one button is highlighted.
      if (AddPropertyRequestBuilder.with(mContext).payload().getListingTypeID() == 1){
        mBinding.btnSale.setTextColor(Color.WHITE);
        mBinding.btnSale.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
      }

      if (AddPropertyRequestBuilder.with(mContext).payload().getListingTypeID() == 2){
          mBinding.btnRent.setTextColor(Color.WHITE);
          mBinding.btnRent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
      }
  }

}
