/*
 * Turns a PropertyListItemModel into the property list row's content. mapBindings gathers twelve
 * views into slots: slots 1 to 8 carry binding expressions, slots 9 to 11 are only found by id,
 * and the private constructor casts them into the typed fields. setItem and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock, reads the model and its plan and location with null checks, builds the ownership,
 * address and HTML description values, and writes them all to the views in one pass.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormetia.escan.R;

public class ItemHomeListBindingImpl extends ItemHomeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no expressions, so they get slots after the bound ones;
        // for that reason executeBindings never writes image, txtOwner or txtVouchers.
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.txt_owner, 10);
        sViewsWithIds.put(R.id.txt_vouchers, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemHomeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.lormetia.base.view.FontAwesomeTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // image, txtOwner and txtVouchers are not listed here because they were located by id
        // rather than by binding tag.
        this.imgLocation.setTag(null);
        this.imgVerified.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAddress.setTag(null);
        this.txtCoverDecs.setTag(null);
        this.txtDescription.setTag(null);
        this.txtOwnership.setTag(null);
        this.txtPrice.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so only the full-invalidate bit remains
                // before the first pass.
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
        // Id 9 selects the item variable; the return value tells the caller whether the id belongs
        // to this layout.
        if (9 == variableId) {
            setItem((com.lormetia.base.models.PropertyListItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lormetia.base.models.PropertyListItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so the flag is not lost between the
            // snapshot and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because clearing happens inside the lock, a setItem that arrives while views are
            // being written triggers a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemOwnership = null;
        boolean itemVerified = false;
        java.lang.String coverDescrption = null;
        java.lang.String itemPlanMapPin = null;
        java.lang.String itemName = null;
        java.lang.String itemPrice = null;
        com.lormetia.base.models.Area itemLocationArea = null;
        java.lang.String itemOwnershipText = null;
        com.lormetia.base.models.Location itemLocation = null;
        java.lang.String itemLocationAddress = null;
        com.lormetia.base.models.Plan itemPlan = null;
        int itemVerifiedViewVISIBLEViewGONE = 0;
        java.lang.String itemFormattedDescription = null;
        java.lang.String itemFormattedDescriptionBody = null;
        android.text.Spanned itemFormattedDescriptionHtml = null;
        com.lormetia.base.models.Country itemLocationCountry = null;
        java.lang.String itemLocationCountryName = null;
        com.lormetia.base.models.PropertyListItemModel item = mItem;
        com.lormetia.base.models.City itemLocationCity = null;
        java.lang.String itemLocationCityName = null;
        java.lang.String itemLocationAreaName = null;

        // Either bit 0x1 or bit 0x2 leads to a full reread; no view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value stays null and verified stays false.
                if (item != null) {
                    // read item.coverDescription
                    coverDescrption = item.getCoverDescription();
                    // read item.formattedDescription
                    itemFormattedDescription = item.getFormattedDescription();
                    // read item.plan
                    itemPlan = item.getPlan();
                    // read item.ownership
                    itemOwnership = item.getOwnership();
                    // read item.verified
                    itemVerified = item.isVerified();
                    // read item.location
                    itemLocation = item.getLocation();
                    // read item.name
                    itemName = item.getName();
                    // read item.price
                    itemPrice = item.getPrice();
                }
            // Below, the ownership text is built as "| " plus the ownership, so a missing value
            // shows as "| null". The verified flag selects View.VISIBLE or View.GONE, and GONE
            // also frees the badge's space in the layout.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemVerified) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                    }
            }


                // read com.lormetia.base.utils.Helper.prepareHtmlBody(itemFormattedDescription)
                itemFormattedDescriptionBody = com.lormetia.base.utils.Helper.prepareHtmlBody(itemFormattedDescription);
                // read ("| ")+(itemOwnership)
                itemOwnershipText = ("| ") + (itemOwnership);
                // read itemVerified ? View.VISIBLE : View.GONE
                itemVerifiedViewVISIBLEViewGONE = (itemVerified) ? View.VISIBLE : View.GONE;
                // A missing plan leaves the map pin URL null for imgLocation.
                if (itemPlan != null) {
                    // read item.plan.mapPin
                    itemPlanMapPin = itemPlan.getMapPin();
                }
                // A missing location leaves country, city and area null, and those values feed the
                // address string below.
                if (itemLocation != null) {
                    // read item.location.country
                    itemLocationCountry = itemLocation.getCountry();
                    // read item.location.city
                    itemLocationCity = itemLocation.getCity();
                    // read item.location.area
                    itemLocationArea = itemLocation.getArea();
                }


                // read Html.fromHtml(itemFormattedDescriptionBody)
                itemFormattedDescriptionHtml = android.text.Html.fromHtml(itemFormattedDescriptionBody);
                // The address joins the country, city and area names with ", ", so country A, city
                // B and area C give "A, B, C"; a missing name appears as "null" in its place, as
                // Java string concatenation does.
                if (itemLocationCountry != null) {
                    // read item.location.country.name
                    itemLocationCountryName = itemLocationCountry.getName();
                }
                if (itemLocationCity != null) {
                    // read item.location.city.name
                    itemLocationCityName = itemLocationCity.getName();
                }
                if (itemLocationArea != null) {
                    // read item.location.area.name
                    itemLocationAreaName = itemLocationArea.getName();
                }


                // read (itemLocationCountryName)+(", ")+(itemLocationCityName)+(", ")+(itemLocationAreaName)
                itemLocationAddress = (itemLocationCountryName) + (", ") + (itemLocationCityName) + (", ") + (itemLocationAreaName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The map pin URL is null when the model or its plan is missing.
            com.lormetia.base.models.User.Data.loadImage(this.imgLocation, itemPlanMapPin);
            this.imgVerified.setVisibility(itemVerifiedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddress, itemLocationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoverDecs, coverDescrption);
            // txtDescription receives the Spanned from Html.fromHtml, so markup in the prepared
            // body appears as styling rather than literal tags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, itemFormattedDescriptionHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOwnership, itemOwnershipText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, itemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.verified ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.verified ? View.VISIBLE : View.GONE
    flag mapping end*/
}
