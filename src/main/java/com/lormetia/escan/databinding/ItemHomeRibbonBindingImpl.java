/*
 * Binds one PropertyListItemModel onto a home ribbon row: title, price, header image, favourite
 * icon, verified badge, address, cover text, ownership and an HTML description. The constructor
 * sorts the inflated views into a 12-slot array, passes them typed to the superclass and calls
 * invalidateAll, so the first pass writes every view. setItem and invalidateAll set bits in
 * mDirtyFlags, which starts as all ones, and request a rebind. executeBindings then copies and
 * clears those bits under the lock, reads the item once and pushes the derived values to the
 * views. Nothing inside the item is observed, so edits to it show only after setItem or
 * invalidateAll runs again.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormetia.escan.R;

public class ItemHomeRibbonBindingImpl extends ItemHomeRibbonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but are never written by executeBindings, each with its slot in
        // the bindings array: header_top lands in slot 10 and txt_vouchers in slot 11, matching
        // the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_top, 10);
        sViewsWithIds.put(R.id.txt_vouchers, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeRibbonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array length: slot 0 is the root ConstraintLayout and slots 1 to 11
        // are the child views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemHomeRibbonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // do; the cast order must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.lormetia.base.view.FontAwesomeTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.imgFavorite.setTag(null);
        this.imgHeader.setTag(null);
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
        // Schedules a first pass even before any item is set, so that pass derives every value
        // from a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: executeBindings tests only the low two
                // bits, and 0x2 alone makes it rewrite every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value before the
            // constructor's invalidateAll replaces it with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the same id setItem reports to notifyPropertyChanged; any other id changes
        // nothing and returns false.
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
        // The field is assigned before the dirty bit is set, so the pass that bit triggers reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the same lock means a setItem arriving mid-pass
        // sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lormetia.base.models.PropertyListItemModel item = mItem;

        // Every derived value starts as null, false or 0; when the item or a nested object is
        // null, those defaults flow into the strings and icons computed below.
        int androidxDatabindingViewDataBindingSafeUnboxItemIsVerifiedViewVISIBLEViewGONE = 0;
        java.lang.String itemOwnership = null;
        java.lang.String itemGetPrice = null;
        java.lang.String itemGetName = null;
        java.lang.String itemCoverDescription = null;
        java.lang.String itemGetHeader = null;
        android.graphics.drawable.Drawable itemIsFavouriteIcFavoriteFillIcWishlist = null;
        android.text.Spanned androidTextHtmlFromHtmlHelperPrepareHtmlBodyItemFormattedDescription = null;
        java.lang.String textViewAndItemOwnershipOwnership = null;
        java.lang.String locationAddress = null;
        com.lormetia.base.models.Location itemGetLocation = null;
        boolean itemIsVerified = false;
        java.lang.String itemFormattedDescription = null;
        com.lormetia.base.models.Country locationGetCountry = null;
        com.lormetia.base.models.City countryGetCity = null;
        com.lormetia.base.models.Area cityGetArea = null;
        java.lang.String areaGetName = null;
        java.lang.String cityGetName = null;
        java.lang.String countryGetName = null;
        boolean itemIsFavourite = false;

        // 0x3 covers bit 0 (item replaced) and bit 1 (invalidate all); either one recomputes every
        // value, and with neither set the pass changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips all reads, so both flags stay false and every text source
                // stays null.
                if (item != null) {
                    // read item.coverDescription
                    itemCoverDescription = item.getCoverDescription();
                    // read item.formattedDescription
                    itemFormattedDescription = item.getFormattedDescription();
                    // read item.ownership
                    itemOwnership = item.getOwnership();
                    // read item.isVerified
                    itemIsVerified = item.isVerified();
                    // read item.Location
                    itemGetLocation = item.getLocation();
                    // read item.isFavourite
                    itemIsFavourite = item.isFavourite();
                    // read item.name
                    itemGetName = item.getName();
                    // read item.header
                    itemGetHeader = item.getHeader();
                    // read item.price
                    itemGetPrice = item.getPrice();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsVerified) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read item.isVerified ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxItemIsVerifiedViewVISIBLEViewGONE = ((itemIsVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // Records the favourite branch in the local copy: 0x8 for the filled icon and 0x4 for
            // the wishlist icon. Both drawables are resolved through AppCompatResources with
            // imgFavorite's context.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsFavourite) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.isFavourite ? AppCompatResources.getDrawable(ic_favorite_fill) : AppCompatResources.getDrawable(ic_wishlist)
                itemIsFavouriteIcFavoriteFillIcWishlist = ((itemIsFavourite) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgFavorite.getContext(), R.drawable.ic_favorite_fill)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgFavorite.getContext(), R.drawable.ic_wishlist)));


            // Country, city and area are all read straight from the Location, not nested in one
            // another; a null Location leaves all three null.
            if (itemGetLocation != null) {
                // read Location.Country
                locationGetCountry = itemGetLocation.getCountry();
                // read Location.City
                countryGetCity = itemGetLocation.getCity();
                // read Location.Area
                cityGetArea = itemGetLocation.getArea();
            }


            // read Helper.prepareHtmlBody(item.formattedDescription)
            java.lang.String helperPrepareHtmlBodyItemFormattedDescription = com.lormetia.base.utils.Helper.prepareHtmlBody(itemFormattedDescription);
            // read (" | ") + (item.ownership)
            textViewAndItemOwnershipOwnership = ("" + " | ") + (itemOwnership);
            // read android.text.Html.fromHtml(Helper.prepareHtmlBody(item.formattedDescription))
            androidTextHtmlFromHtmlHelperPrepareHtmlBodyItemFormattedDescription = android.text.Html.fromHtml(helperPrepareHtmlBodyItemFormattedDescription);


            // Each name is taken only if its object exists, so a missing part stays null and
            // string concatenation prints it as "null".
            if (locationGetCountry != null) {
                // read Location.Country.Name
                countryGetName = locationGetCountry.getName();
            }
            if (countryGetCity != null) {
                // read Location.City.Name
                cityGetName = countryGetCity.getName();
            }
            if (cityGetArea != null) {
                // read Location.Area.Name
                areaGetName = cityGetArea.getName();
            }
            // read (((((Country.Name) + (", ")) + (City.Name)) + (", ")) + (Area.Name))
            locationAddress = ((((countryGetName) + (", ")) + (cityGetName)) + (", ")) + (areaGetName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgFavorite, itemIsFavouriteIcFavoriteFillIcWishlist);
            // The header string, null when item is null, goes to User.Data.loadImage together with
            // the target ImageView.
            com.lormetia.base.models.User.Data.loadImage(this.imgHeader, itemGetHeader);
            // VISIBLE when isVerified is true and GONE otherwise, so an unverified item takes no
            // space for the badge.
            this.imgVerified.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsVerifiedViewVISIBLEViewGONE);
            // The address is country, city and area joined by ", ": for names A, B and C it reads
            // "A, B, C", and with no city it reads "A, null, C".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddress, locationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoverDecs, itemCoverDescription);
            // The description passes through Helper.prepareHtmlBody and then Html.fromHtml, so the
            // view shows a styled Spanned rather than raw markup.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, androidTextHtmlFromHtmlHelperPrepareHtmlBodyItemFormattedDescription);
            // Ownership is prefixed with " | ": "Owner" becomes " | Owner", and a null ownership
            // gives " | null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOwnership, textViewAndItemOwnershipOwnership);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, itemGetPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemGetName);
        }
    }

    /**
     * Always false, since the constructor registered no observable fields to report on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): item.isFavourite false -> ic_wishlist
        flag 3 (0x8L): item.isFavourite true -> ic_favorite_fill
        flag 4 (0x10L): item.isVerified false -> View.GONE
        flag 5 (0x20L): item.isVerified true -> View.VISIBLE
    flag mapping end*/
}
