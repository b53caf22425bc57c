/*
 * Fills an owned-property row from a PropertyListItemModel. setItem records the item and requests
 * a rebind. executeBindings then reads the name, price, header image, plan map pin, cover and HTML
 * description, verified flag and location names, and writes them to the views in one pass. Flag
 * bit 0x1 marks a new item and 0x2 a full refresh, and either one triggers all the reads and
 * writes. The voucher, upgrade, edit and delete views are only located by id and get no data here.
 */
package com.lormetia.escan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetia.escan.R;

public class ItemMyPropertiesBindingImpl extends ItemMyPropertiesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are reached by id only, with no bound expression. They take slots 9 to 12,
        // after the root and the eight bound views in slots 0 to 8.
        sViewsWithIds.put(R.id.txt_vouchers, 9);
        sViewsWithIds.put(R.id.btn_upgrade, 10);
        sViewsWithIds.put(R.id.btn_edit_property, 11);
        sViewsWithIds.put(R.id.btn_delete, 12);
    }

    /**
     * All bits are set at start. The constructor's invalidateAll replaces this with 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMyPropertiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0, eight bound views, and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemMyPropertiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters: 12 delete, 11 edit, 10
        // upgrade, 1 image, 8 location icon, 3 verified icon, 7 address, 5 cover text, 6
        // description, 4 price, 2 title, 9 vouchers.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (com.lormetia.base.view.FontAwesomeTextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
        );
        // Only views with bound expressions get their tag cleared; the four id-only views are left
        // alone.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the full-refresh bit. The constructor relies on
            // this to reset the initial -1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the item variable id. Other ids return false, so callers can tell that the variable
        // was not taken.
        if (9 == variableId) {
            setItem((com.lormetia.base.models.PropertyListItemModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lormetia.base.models.PropertyListItemModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Set under the lock that executeBindings reads with, so an update made during a bind
            // is seen on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags atomically; the work below uses this snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imgVerifiedAndroidVisibility = 0;
        boolean itemIsVerified = false;
        com.lormetia.base.models.Plan itemPlan = null;
        java.lang.String itemCoverDescription = null;
        com.lormetia.base.models.Location itemLocation = null;
        java.lang.String preparedDescription;
        com.lormetia.base.models.PropertyListItemModel item = mItem;
        java.lang.String itemFormattedDescription = null;
        android.text.Spanned formattedDescription = null;
        com.lormetia.base.models.Country itemLocationCountry = null;
        com.lormetia.base.models.City itemLocationCity = null;
        java.lang.String itemHeader = null;
        java.lang.String itemPrice = null;
        java.lang.String itemLocationCountryName = null;
        java.lang.String itemLocationCityName = null;
        java.lang.String itemAddress = null;
        java.lang.String itemName = null;
        java.lang.String itemPlanMapPin = null;
        com.lormetia.base.models.Area itemLocationArea = null;
        java.lang.String itemLocationAreaName = null;

        // A null item leaves every read null or false. The text views then get null, the verified
        // icon goes GONE, and the description is built from a null body.
        if ((dirtyFlags & 0x3L) != 0) {


            // The description goes through two steps before display: Helper.prepareHtmlBody on the
            // raw formatted text, then Html.fromHtml. txtDescription therefore receives a Spanned
            // with the markup applied, not the tags as plain text.
            if (item != null) {
                // read item.coverDescription
                itemCoverDescription = item.getCoverDescription();
                // read item.formattedDescription
                itemFormattedDescription = item.getFormattedDescription();
                // read item.plan
                itemPlan = item.getPlan();
                // read item.isVerified
                itemIsVerified = item.isVerified();
                // read item.location
                itemLocation = item.getLocation();
                // read item.name
                itemName = item.getName();
                // read item.header
                itemHeader = item.getHeader();
                // read item.price
                itemPrice = item.getPrice();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // mark which branch of the verified ternary is in use
                if (itemIsVerified) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read Helper.prepareHtmlBody(item.formattedDescription)
            preparedDescription = com.lormetia.base.utils.Helper.prepareHtmlBody(itemFormattedDescription);
            // read item.isVerified ? View.VISIBLE : View.GONE
            imgVerifiedAndroidVisibility = itemIsVerified ? android.view.View.VISIBLE : android.view.View.GONE;
            // Plan and location are optional, and each missing level leaves the values read from
            // it null.
            if (itemPlan != null) {
                // read item.plan.mapPin
                itemPlanMapPin = itemPlan.getMapPin();
            }
            if (itemLocation != null) {
                // read item.location.country
                itemLocationCountry = itemLocation.getCountry();
                // read item.location.city
                itemLocationCity = itemLocation.getCity();
                // read item.location.area
                itemLocationArea = itemLocation.getArea();
            }
            // read android.text.Html.fromHtml(Helper.prepareHtmlBody(item.formattedDescription))
            formattedDescription = android.text.Html.fromHtml(preparedDescription);


            // Each name is read only when its parent object exists. For example, a location with a
            // country but no area yields a country name and a null area name.
            if (itemLocationCountry != null) {
                // read item.location.country.name
                itemLocationCountryName = itemLocationCountry.getName();
            }
            if (itemLocationCity != null) {
                // read item.location.city.name
                itemLocationCityName = itemLocationCity.getName();
            }
            // The address below joins the country, city and area names with ", " in that fixed
            // order. For example, the names A, B and C give "A, B, C".
            if (itemLocationArea != null) {
                // read item.location.area.name
                itemLocationAreaName = itemLocationArea.getName();
            }


            // read (((item.location.country.name + ", ") + (item.location.city.name)) + ", ") + (item.location.area.name)
            itemAddress = (((itemLocationCountryName + ", ") + (itemLocationCityName)) + ", ") + (itemLocationAreaName);
        }

        // All writes happen after all reads and use the same mask. Both image loads go through
        // User.Data.loadImage, using the header and map pin strings.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lormetia.base.models.User.Data.loadImage(this.image, itemHeader);
            com.lormetia.base.models.User.Data.loadImage(this.imgLocation, itemPlanMapPin);
            // VISIBLE when the item is verified and GONE otherwise, so an unverified row frees the
            // icon's space in the layout.
            this.imgVerified.setVisibility(imgVerifiedAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddress, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoverDecs, itemCoverDescription);
            // The Spanned from Html.fromHtml keeps styling that a plain String would lose.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, formattedDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, itemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemName);
        }
    }
}
