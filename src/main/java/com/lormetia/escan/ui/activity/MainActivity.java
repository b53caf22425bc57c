/*
 * Hosts the bottom-navigation screens and reacts to app-wide events. getView inflates the layout
 * and sets the first status bar color, and onCreate wires the toolbar, bottom bar and action bar
 * to the navigation controller. onResume opens a property from a Firebase dynamic link once per
 * launch. While the activity is started it is subscribed on EventBus and toggles the bottom bar,
 * action bar and status bar color.
 */
package com.lormetia.escan.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.lormetia.base.utils.AppSession;
import com.lormetia.base.utils.BaseActivity;
import com.lormetia.escan.R;
import com.lormetia.escan.databinding.ActivityMainBinding;
import com.lormetia.escan.events.HideShowBottomNav;
import com.lormetia.escan.events.HomeStatusBarEvent;
import com.lormetia.escan.events.StatusBarEvent;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * This is assigned only in getView, so that method must have run before any use of binding.
     */
    private ActivityMainBinding binding;
    private NavController navController;
    /**
     * This becomes true once the launch intent's dynamic link has been checked. It starts true on
     * a restored instance, so a recreated activity does not reopen the property.
     */
    private boolean dynamicLinkHandled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dynamicLinkHandled = savedInstanceState != null;
        setSupportActionBar(binding.toolbar);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_search, R.id.navigation_saved,
                R.id.navigation_add, R.id.navigation_loans,
                R.id.navigation_more)
                .build();

        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(binding.navView, navController);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        // The toolbar's up arrow goes through onBackPressed rather than navigating up directly.
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Run once per launch intent, so the property is not opened again when the screen returns.
        if (!dynamicLinkHandled) {
            dynamicLinkHandled = true;
            getDynamicLink();
        }
    }

    private void getDynamicLink(){
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, data -> {
                    // Get deep link from result (may be null if no link is found)
                    if (data != null) {
                        // The last path segment of the link is the property id.
                        try {
                            Uri deepLink = data.getLink();
                            // Example: a link whose path ends in /42 yields 42, and a trailing
                            // slash still works because split drops trailing empty strings. A null
                            // link becomes the string "null", which fails parsing and lands in the
                            // catch.
                            String[] split = String.valueOf(deepLink).split("/");
                            String propertyIdString = split[split.length - 1];

                            int property_id = Integer.parseInt(propertyIdString);

                            Bundle propertyIdBundle = new Bundle();
                            propertyIdBundle.putInt("property_id", property_id);
                            navController.navigate(R.id.propertyDetailsFragment, propertyIdBundle);

                            Log.d(TAG, "  : deepLink: " + deepLink);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                })
                .addOnFailureListener(this, e -> Log.w(TAG, "getDynamicLink:onFailure", e));

    }

    @Override
    protected View getView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setStatusBarColorForTab();
        return binding.getRoot();
    }

    private void setStatusBarColorForTab() {
        // The search tab gets light gray and every other tab gets the primary color, matching the
        // colors the two status bar events apply.
        if (binding.navView.getSelectedItemId() == R.id.navigation_search) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.light_gray));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is registered only between onStart and onStop, so events posted while it is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clearing these selections on destroy means a new activity instance starts with no
        // listing or unit type chosen.
        AppSession.setChosenListingType(0);
        AppSession.setChosenUnitType(null);
        super.onDestroy();
    }

    /**
     * MAIN thread mode runs these handlers on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideNavEvent(HideShowBottomNav nav) {
        if (nav.show) {
            binding.navView.setVisibility(View.VISIBLE);
        } else {
            binding.navView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeStatusBarStyle(StatusBarEvent navigationEvent) {
        if (!navigationEvent.navigationStyle) {
            getSupportActionBar().show();
            getWindow()
                    .setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeHomeStatusBarStyle(HomeStatusBarEvent navigationEvent) {
        if (navigationEvent.navigationStyle) {
            getSupportActionBar().hide();
            getWindow()
                    .setStatusBarColor(getResources().getColor(R.color.light_gray));
        }
    }
}
