/*
 * Declares the typed handle for the property details screen layout: one public final field per
 * view that outside code needs, six bindable variables whose setters are left to the concrete
 * subclass, and static factories that inflate or bind that layout. Callers get an instance through
 * inflate or bind, which hand the layout resource and a binding component to ViewDataBinding; the
 * concrete subclass constructor then fills every view field once. After that, calling a variable
 * setter is what pushes model values onto the views, so the view fields are fixed handles and the
 * bindable variables are the only state that changes.
 */
package com.lormetia.escan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lormetia.base.models.Property;
import com.lormetia.base.models.SettingsModel;
import com.lormetia.base.view.FontAwesomeTextView;
import com.lormetia.escan.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PropertyDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMakeDeal;

  @NonNull
  public final TextView btnUpgrade;

  @NonNull
  public final LinearLayout dots;

  /**
   * One of four floating buttons; the subclass writes nothing to this one, so any behaviour it has
   * is set by callers.
   */
  @NonNull
  public final FloatingActionButton fabCall;

  /**
   * The only floating button whose visibility is bound: it is GONE when hideContact unboxes to
   * true and VISIBLE otherwise.
   */
  @NonNull
  public final FloatingActionButton fabContact;

  @NonNull
  public final FloatingActionButton fabMessage;

  @NonNull
  public final FloatingActionButton fabWhatsapp;

  @NonNull
  public final ChipGroup groupAmenities;

  @NonNull
  public final ChipGroup groupPaymentMethods;

  @NonNull
  public final LinearLayout headerBottom;

  @NonNull
  public final FrameLayout headerTop;

  /**
   * Its drawable is switched by the bound item between a filled favourite icon and a wishlist
   * icon, depending on the item's favourite flag.
   */
  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgInfoExplanation;

  @NonNull
  public final ImageView imgPhotoGallery;

  @NonNull
  public final ImageView imgShare;

  /**
   * Bound to the item's verified flag: VISIBLE when true, GONE when false or when no item is set.
   */
  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final LinearLayout layoutAmenities;

  @NonNull
  public final LinearLayout layoutBanksAdvantages;

  /**
   * Filled by the subclass from binding slot 0, the first view mapBindings records for this
   * layout.
   */
  @NonNull
  public final FrameLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout layoutPaymentMethods;

  @NonNull
  public final LinearLayout layoutPropertyId;

  @NonNull
  public final LinearLayout layoutRelatedProperties;

  @NonNull
  public final LinearLayout layoutVouchers;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ViewPager pagerTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerBanks;

  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerRelatedProperties;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Shows country, city and area joined with ", " from the item's location, while txtArea shows
   * the area name alone.
   */
  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDetailedDescription;

  /**
   * Receives styled text parsed from the item's formatted description as HTML, not a plain string,
   * which is why it is typed as the icon-font text view rather than a plain TextView.
   */
  @NonNull
  public final FontAwesomeTextView txtDetails;

  @NonNull
  public final TextView txtNavigate;

  @NonNull
  public final TextView txtPoster;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPropertyHashId;

  @NonNull
  public final TextView txtShowMoreCategories;

  @NonNull
  public final TextView txtTitle;

  /**
   * Its visibility follows the settings' views-active flag; with no settings set it stays GONE.
   */
  @NonNull
  public final TextView txtViews;

  @NonNull
  public final TextView txtVouchers;

  /**
   * Property model the layout displays; null is accepted and leaves bound texts null and the
   * flag-driven views in their false state.
   */
  @Bindable
  protected Property mItem;

  /**
   * Settings object whose views-active flag is the only value read from it by the bindings.
   */
  @Bindable
  protected SettingsModel.Settings mSettings;

  /**
   * Stored by its setter only; no binding expression reads it, so changing it does not refresh any
   * view.
   */
  @Bindable
  protected String mAgeText;

  /**
   * Same as mAgeText: stored, but not read by any binding and not a trigger for a rebind.
   */
  @Bindable
  protected String mTxtFloor;

  /**
   * Boxed so that null is possible; the bindings unbox null as false, which keeps the contact
   * button visible.
   */
  @Bindable
  protected Boolean mHideContact;

  /**
   * Stored only; like mAgeText it triggers no rebind and feeds no view.
   */
  @Bindable
  protected String mFurnished;

  /**
   * Stores every view the subclass has already resolved. The parameter order must match the
   * subclass's super call exactly, because each argument there is a cast array slot and a swapped
   * pair of same-typed views would compile but attach handles to the wrong views. _localFieldCount
   * sizes the library's table of watched observable fields; the subclass passes 0.
   */
  protected PropertyDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnMakeDeal, TextView btnUpgrade, LinearLayout dots,
      FloatingActionButton fabCall, FloatingActionButton fabContact,
      FloatingActionButton fabMessage, FloatingActionButton fabWhatsapp,
      ChipGroup groupAmenities, ChipGroup groupPaymentMethods, LinearLayout headerBottom,
      FrameLayout headerTop, ImageView imgFavorite, ImageView imgInfoExplanation,
      ImageView imgPhotoGallery, ImageView imgShare, ImageView imgVerified,
      LinearLayout layoutAmenities, LinearLayout layoutBanksAdvantages,
      FrameLayout layoutDetails, LinearLayout layoutLocation, ConstraintLayout layoutMain,
      LinearLayout layoutPaymentMethods, LinearLayout layoutPropertyId,
      LinearLayout layoutRelatedProperties, LinearLayout layoutVouchers, MapView mapView,
      ViewPager pagerTop, ProgressBar progressBar, RecyclerView recyclerBanks,
      RecyclerView recyclerCategories, RecyclerView recyclerRelatedProperties,
      NestedScrollView scrollView, TextView txtAddress, TextView txtArea,
      TextView txtDescription, TextView txtDetailedDescription, FontAwesomeTextView txtDetails,
      TextView txtNavigate, TextView txtPoster, TextView txtPrice, TextView txtPropertyHashId,
      TextView txtShowMoreCategories, TextView txtTitle, TextView txtViews,
      TextView txtVouchers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMakeDeal = btnMakeDeal;
    this.btnUpgrade = btnUpgrade;
    this.dots = dots;
    this.fabCall = fabCall;
    this.fabContact = fabContact;
    this.fabMessage = fabMessage;
    this.fabWhatsapp = fabWhatsapp;
    this.groupAmenities = groupAmenities;
    this.groupPaymentMethods = groupPaymentMethods;
    this.headerBottom = headerBottom;
    this.headerTop = headerTop;
    this.imgFavorite = imgFavorite;
    this.imgInfoExplanation = imgInfoExplanation;
    this.imgPhotoGallery = imgPhotoGallery;
    this.imgShare = imgShare;
    this.imgVerified = imgVerified;
    this.layoutAmenities = layoutAmenities;
    this.layoutBanksAdvantages = layoutBanksAdvantages;
    this.layoutDetails = layoutDetails;
    this.layoutLocation = layoutLocation;
    this.layoutMain = layoutMain;
    this.layoutPaymentMethods = layoutPaymentMethods;
    this.layoutPropertyId = layoutPropertyId;
    this.layoutRelatedProperties = layoutRelatedProperties;
    this.layoutVouchers = layoutVouchers;
    this.mapView = mapView;
    this.pagerTop = pagerTop;
    this.progressBar = progressBar;
    this.recyclerBanks = recyclerBanks;
    this.recyclerCategories = recyclerCategories;
    this.recyclerRelatedProperties = recyclerRelatedProperties;
    this.scrollView = scrollView;
    this.txtAddress = txtAddress;
    this.txtArea = txtArea;
    this.txtDescription = txtDescription;
    this.txtDetailedDescription = txtDetailedDescription;
    this.txtDetails = txtDetails;
    this.txtNavigate = txtNavigate;
    this.txtPoster = txtPoster;
    this.txtPrice = txtPrice;
    this.txtPropertyHashId = txtPropertyHashId;
    this.txtShowMoreCategories = txtShowMoreCategories;
    this.txtTitle = txtTitle;
    this.txtViews = txtViews;
    this.txtVouchers = txtVouchers;
  }

  /**
   * Returns the stored reference itself, the same object passed to setItem.
   */
  public Property getItem() {
    return mItem;
  }

  /**
   * The subclass stores the model, sets its dirty bit, notifies listeners and schedules a rebind,
   * so the views update after the call returns rather than during it.
   */
  public abstract void setItem(Property item);

  /**
   * Gets the settings property associated with this layout
   *
   * @return Model representing the settings
   */
  public SettingsModel.Settings getSettings() {
    return mSettings;
  }

  /**
   * Sets the settings property associated with this layout.
   *
   * @param settings Model representing the settings
   */
  public abstract void setSettings(SettingsModel.Settings settings);

  public String getAgeText() {
    return mAgeText;
  }

  public abstract void setAgeText(String ageText);

  public String getTxtFloor() {
    return mTxtFloor;
  }

  public abstract void setTxtFloor(String txtFloor);

  public Boolean getHideContact() {
    return mHideContact;
  }

  /**
   * The subclass marks only the contact-button group dirty, so a change here leaves the item texts
   * and txtViews untouched in the next pass.
   */
  public abstract void setHideContact(Boolean hideContact);

  public String getFurnished() {
    return mFurnished;
  }

  public abstract void setFurnished(String furnished);

  /**
   * Uses the process-wide default binding component; with attachToRoot true the inflated tree is
   * added to root, and with false root only supplies layout parameters for the new tree's root.
   */
  @NonNull
  public static PropertyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static PropertyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates property_details_fragment; the object returned is the binding the library
    // maps to that layout, cast to this type.
    return ViewDataBinding.<PropertyDetailsFragmentBinding>inflateInternal(inflater, R.layout.property_details_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static PropertyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static PropertyDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the other inflate path but with a null parent and attach fixed to false.
    return ViewDataBinding.<PropertyDetailsFragmentBinding>inflateInternal(inflater, R.layout.property_details_fragment, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from property_details_fragment, using the default
   * binding component.
   */
  @NonNull
  public static PropertyDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static PropertyDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for this layout id; the cast relies on the view tree having
    // come from this layout.
    return (PropertyDetailsFragmentBinding)bind(component, view, R.layout.property_details_fragment);
  }
}
