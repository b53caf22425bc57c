/*
 * Shows the "about us" screen from data supplied by the shared main view model (mMainViewModel,
 * inherited from BaseFragment). onCreateView inflates the binding and registers a back handler
 * that pops the navigation stack. onViewCreated then observes the about-us data, and each emission
 * fills the cover image, slogan, HTML description and address. Tapping the address opens maps
 * toward the stored coordinates. A horizontal list shows the social links that are set, and
 * tapping one opens it.
 */
package com.lormetia.escan.ui.settings;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormetia.base.models.AboutUsModel;
import com.lormetia.base.utils.ImageLoader;
import com.lormetia.base.utils.Utils;
import com.lormetia.base.utils.Validator;
import com.lormetia.escan.adapters.MediaAdapter;
import com.lormetia.escan.databinding.FragmentAboutUsBinding;
import com.lormetia.escan.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AboutFragment extends BaseFragment {

    /**
     * Created in onCreateView and read by every later callback, so it must not be used before the
     * view is inflated.
     */
    private FragmentAboutUsBinding mBinding;
    private FragmentActivity mContext;
    /**
     * Held so that code inside anonymous callbacks can reach the fragment, because `this` there
     * refers to the callback.
     */
    private AboutFragment mFragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mFragment = this;
        mBinding = FragmentAboutUsBinding.inflate(inflater, container, false);
        // The back callback is tied to the view's lifecycle, so it is removed when the view is
        // destroyed and each new view of this fragment adds its own.
        mContext.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Returns to the previous destination in the navigation graph rather than letting
                // the activity handle back.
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
        // Each emission runs setDataToViews again, which rebuilds the social-link adapter;
        // observing with the view lifecycle stops updates once the view is destroyed.
        mMainViewModel.getAboutUSInfo().observe(getViewLifecycleOwner(), this::setDataToViews);

    }

    /**
     * Expects info.getData(), together with its location and social parts, to be non-null, since
     * each is dereferenced without a check.
     */
    private void setDataToViews(AboutUsModel info) {
        ImageLoader.with(mContext)
                .load(info.getData().getCoverImage(), mBinding.image);
        mBinding.slogan.setText(info.getData().getSlogan());
        // Html.fromHtml turns the HTML markup in the about text into styled text, so tags such as
        // paragraphs render instead of appearing literally.
        mBinding.txtDescription.setText(Html.fromHtml(info.getData().getAboutUS()));
        mBinding.txtAddress.setText(info.getData().getLocation().getAddress());
        // Latitude and longitude come from the info captured by this emission, so a tap always
        // uses the coordinates that were shown.
        mBinding.txtAddress.setOnClickListener(view -> Utils.with(mContext)
                .openMapsCurrentToDestination(info.getData().getLocation().getLat(), info.getData().getLocation().getLng()));
        setList(prepareSocial(info.getData().getSocial()));
    }

    /**
     * Builds the list in the fixed order facebook, twitter, instagram, linkedin, youtube and skips
     * null or empty links, so positions shift: if only twitter and youtube are set, the list is
     * [twitter, youtube] and index 1 is youtube.
     */
    private List<String> prepareSocial(AboutUsModel.Data.Social social) {
        List<String> list = new ArrayList<>();
        if (!Validator.isEmptyOrNull(social.getFacebook())) {
            list.add(social.getFacebook());
        }
        if (!Validator.isEmptyOrNull(social.getTwitter())) {
            list.add(social.getTwitter());
        }
        if (!Validator.isEmptyOrNull(social.getInstagram())) {
            list.add(social.getInstagram());
        }
        if (!Validator.isEmptyOrNull(social.getLinkedin())) {
            list.add(social.getLinkedin());
        }
        if (!Validator.isEmptyOrNull(social.getYoutube())) {
            list.add(social.getYoutube());
        }
        return list;
    }

    private void setList(List<String> list) {
        MediaAdapter adapter = new MediaAdapter(mContext, list);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recycler.setAdapter(adapter);
        // The click index is looked up in the same list given to the adapter, so display order and
        // link order must stay identical.
        adapter.setOnItemClickListener(i -> Utils.with(mContext).openLink(list.get(i)));
    }
    /**
     * Changes margins only when the view's layout params support them, and otherwise does nothing.
     * requestLayout makes the new margins take effect.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
