/*
 * Writes a property list item into the wishlist card: header image, map pin image, verified badge,
 * title, price, cover description, an HTML description and an address built from location names.
 * setItem stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * takes a copy of the bits under the lock and refreshes every bound view when either bit is set.
 * Each nested read is guarded by a null check, so a null item, plan or location leaves the values
 * that depend on it null or false. The owner, status, vouchers, delete and notes views are held
 * here but never written.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormetia.escan.R;

public class ItemWishlistBindingImpl extends ItemWishlistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views are found by id at slots 9 to 13; the remaining views are found through
        // binding tags and have those tags cleared in the constructor.
        sViewsWithIds.put(R.id.txt_owner, 9);
        sViewsWithIds.put(R.id.txt_status, 10);
        sViewsWithIds.put(R.id.txt_vouchers, 11);
        sViewsWithIds.put(R.id.img_delete, 12);
        sViewsWithIds.put(R.id.txt_notes, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWishlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 for the root, 1 to 8 for the bound views and 9 to 13 for the ids
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemWishlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameters, not the slot numbers; for
        // example imgDelete is slot 12 and txtTitle is slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[12]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (com.lormetia.base.view.FontAwesomeTextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            );
        this.image.setTag(null);
        this.imgLocation.setTag(null);
        this.imgVerified.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAddress.setTag(null);
        this.txtCoverDecs.setTag(null);
        this.txtDescription.setTag(null);
        this.txtPrice.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass even with no item set; the verified badge is then hidden, because
        // verified defaults to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, cast to PropertyListItemModel; any other id returns false without
        // touching state.
        if (9 == variableId) {
            setItem((com.lormetia.base.models.PropertyListItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lormetia.base.models.PropertyListItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records that the item changed, and requestRebind then schedules
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together means a setItem after this point sets the flags again
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemCoverDescription = null;
        android.text.Spanned descriptionHtml = null;
        java.lang.String locationCityName = null;
        java.lang.String locationAreaName = null;
        int boolItemVerifiedViewVISIBLEViewGONE = 0;
        com.lormetia.base.models.PropertyListItemModel item = mItem;
        java.lang.String itemPlanMapPin = null;
        com.lormetia.base.models.Plan itemPlan = null;
        java.lang.String itemFormattedDescription = null;
        boolean itemVerified = false;
        com.lormetia.base.models.Location itemLocation = null;
        com.lormetia.base.models.Country locationCountry = null;
        com.lormetia.base.models.City locationCity = null;
        com.lormetia.base.models.Area locationArea = null;
        java.lang.String itemHeader = null;
        java.lang.String itemName = null;
        java.lang.String descriptionString = null;
        java.lang.String itemPrice = null;
        java.lang.String locationCountryName = null;

        // Both a new item (0x1) and a full invalidation (0x2) pass this mask, so each pass
        // recomputes every value from the current item.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.coverDescription
                    itemCoverDescription = item.getCoverDescription();
                    // read item.formattedDescription
                    itemFormattedDescription = item.getFormattedDescription();
                    // read item.plan
                    itemPlan = item.getPlan();
                    // read item.verified
                    itemVerified = item.isVerified();
                    // read item.location
                    itemLocation = item.getLocation();
                    // read item.name
                    itemName = item.getName();
                    // read item.header
                    itemHeader = item.getHeader();
                    // read item.price
                    itemPrice = item.getPrice();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemVerified) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Helper.prepareHtmlBody(item.formattedDescription)
                descriptionString = com.lormetia.base.utils.Helper.prepareHtmlBody(itemFormattedDescription);

                // read !item.verified ? View.GONE : View.VISIBLE
                boolItemVerifiedViewVISIBLEViewGONE = ((itemVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if (itemPlan != null) {
                    // read item.plan.mapPin
                    itemPlanMapPin = itemPlan.getMapPin();
                }


                // Country, city and area are read separately, so any one of them can be null while
                // the others still supply names.
                if (itemLocation != null) {
                    // read item.location.country
                    locationCountry = itemLocation.getCountry();
                    // read item.location.city
                    locationCity = itemLocation.getCity();
                    // read item.location.area
                    locationArea = itemLocation.getArea();
                }
                if (locationCountry != null) {
                    // read item.location.country.name
                    locationCountryName = locationCountry.getName();
                }
                if (locationCity != null) {
                    // read item.location.city.name
                    locationCityName = locationCity.getName();
                }
                if (locationArea != null) {
                    // read item.location.area.name
                    locationAreaName = locationArea.getName();
                }


                // read Html.fromHtml(Helper.prepareHtmlBody(item.formattedDescription))
                descriptionHtml = android.text.Html.fromHtml(descriptionString);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both images go through the shared loadImage helper: the item header for the main
            // image and the plan's map pin for the location icon. A null plan gives a null pin.
            com.lormetia.base.models.User.Data.loadImage(this.image, itemHeader);
            com.lormetia.base.models.User.Data.loadImage(this.imgLocation, itemPlanMapPin);
            this.imgVerified.setVisibility(boolItemVerifiedViewVISIBLEViewGONE);
            // Example: country A, city B and area C become the text "A, B, C"; the comma
            // separators are always inserted between the three parts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddress, ((((locationCountryName) + (", ")) + (locationCityName) + (", ")) + (locationAreaName)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoverDecs, itemCoverDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, descriptionHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, itemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemName);
            // setContentDescription needs API level 4, so the title becomes the image's
            // accessibility text only when the build SDK is at least that.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(itemName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.verified is false
        flag 3 (0x8L): item.verified is true
    flag mapping end*/
}
