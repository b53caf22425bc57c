/*
 * Fills a related-property card from one PropertyListItemModel: text fields, header and map-pin
 * images, a favourite icon, a verified badge and an HTML description. setItem stores the model,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the bits under the lock; if either bit is set, it reads every property of
 * the item once and writes all bound views together. The constructor maps thirteen views, clears
 * the tags of the bound ones and forces one full pass.
 */
package com.lormetia.escan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetia.escan.R;

public class ItemRelatedPropertiesBindingImpl extends ItemRelatedPropertiesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three are found by resource ID into slots 10 to 12; headerTop, txtStatus and
        // txtVouchers are exposed but never written by executeBindings.
        sViewsWithIds.put(R.id.header_top, 10);
        sViewsWithIds.put(R.id.txt_status, 11);
        sViewsWithIds.put(R.id.txt_vouchers, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRelatedPropertiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root, 1 to 9 are the views whose tags are cleared below, and 10
        // to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemRelatedPropertiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.lormetia.base.view.FontAwesomeTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        this.imgFavorite.setTag(null);
        this.imgHeader.setTag(null);
        this.imgLocation.setTag(null);
        this.imgVerified.setTag(null);
        // Slot 0 is the root ConstraintLayout, held only so its tag can be cleared like those of
        // the bound views.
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
        synchronized(this) {
                // Replaces any pending bits; because 0x3 is the only mask used, any set bit
                // redraws everything.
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
        // 9 matches the id setItem reports through notifyPropertyChanged; any other id returns
        // false and changes nothing.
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
        // The model is stored before the bit is set, so the next executeBindings sees this item;
        // notifyPropertyChanged(9) then tells listeners on this binding that item changed.
        this.mItem = Item;
        synchronized(this) {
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
        synchronized(this) {
            // Clearing inside the lock means a setItem that arrives during this pass sets a fresh
            // bit and triggers another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsVerified = false;
        java.lang.String itemCoverDescription = null;
        int itemIsVerifiedViewVISIBLEViewGONE = 0;
        boolean itemIsFavourite = false;
        java.lang.String itemPlanMapPin = null;
        com.lormetia.base.models.Location itemLocation = null;
        java.lang.String itemLocationFullAddress = null;
        java.lang.String itemFormattedDescription = null;
        java.lang.String helperPrepareHtmlBodyItemFormattedDescription = null;
        android.text.Spanned htmlFromHtmlHelperPrepareHtmlBodyItemFormattedDescription = null;
        java.lang.String itemPrice = null;
        java.lang.String itemName = null;
        java.lang.String itemHeader = null;
        android.graphics.drawable.Drawable itemIsFavouriteImgFavoriteAndroidDrawableIcFavoriteFillImgFavoriteAndroidDrawableIcWishlist = null;
        com.lormetia.base.models.PropertyListItemModel item = mItem;
        com.lormetia.base.models.Plan itemPlan = null;

        // Bit 0x1 (new item) or 0x2 (full refresh) triggers one pass that reads all properties;
        // there is no finer mask, so a new item rewrites every bound view even if only one value
        // differs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every local keeps its default: isVerified and isFavourite are
                // false, and the strings, plan and location are null.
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
                    // read item.isFavourite
                    itemIsFavourite = item.isFavourite();
                    // read item.name
                    itemName = item.getName();
                    // read item.header
                    itemHeader = item.getHeader();
                    // read item.price
                    itemPrice = item.getPrice();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsVerified) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsFavourite) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Helper.prepareHtmlBody(item.formattedDescription)
                helperPrepareHtmlBodyItemFormattedDescription = com.lormetia.base.utils.Helper.prepareHtmlBody(itemFormattedDescription);
                // read item.isVerified ? View.VISIBLE : View.GONE
                itemIsVerifiedViewVISIBLEViewGONE = ((itemIsVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isFavourite ? @drawable/ic_favorite_fill : @drawable/ic_wishlist
                itemIsFavouriteImgFavoriteAndroidDrawableIcFavoriteFillImgFavoriteAndroidDrawableIcWishlist = ((itemIsFavourite) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgFavorite.getContext(), R.drawable.ic_favorite_fill)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgFavorite.getContext(), R.drawable.ic_wishlist)));


                // read Html.fromHtml(Helper.prepareHtmlBody(item.formattedDescription))
                htmlFromHtmlHelperPrepareHtmlBodyItemFormattedDescription = android.text.Html.fromHtml(helperPrepareHtmlBodyItemFormattedDescription);
                // Plan and location are nested objects that may be null even on a non-null item;
                // each null leaves its map pin or address null.
                if (itemPlan != null) {
                    // read item.plan.mapPin
                    itemPlanMapPin = itemPlan.getMapPin();
                }
                if (itemLocation != null) {
                    // read item.location.fullAddress
                    itemLocationFullAddress = itemLocation.getFullAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Shows ic_favorite_fill when the item is a favourite and ic_wishlist otherwise,
            // loaded through AppCompatResources with imgFavorite's context; a null item therefore
            // shows ic_wishlist.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgFavorite, itemIsFavouriteImgFavoriteAndroidDrawableIcFavoriteFillImgFavoriteAndroidDrawableIcWishlist);
            // Header and map-pin strings, possibly null, are handed to User.Data.loadImage for the
            // two image views.
            com.lormetia.base.models.User.Data.loadImage(this.imgHeader, itemHeader);
            com.lormetia.base.models.User.Data.loadImage(this.imgLocation, itemPlanMapPin);
            // VISIBLE only when item.isVerified is true; otherwise GONE, including for a null
            // item, so the badge takes no space.
            this.imgVerified.setVisibility(itemIsVerifiedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddress, itemLocationFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCoverDecs, itemCoverDescription);
            // The description is Helper.prepareHtmlBody's result parsed by Html.fromHtml into a
            // Spanned, so its HTML markup is shown as styled text rather than raw tags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, htmlFromHtmlHelperPrepareHtmlBodyItemFormattedDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, itemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): !item.isFavourite
        flag 3 (0x8L): item.isFavourite
        flag 4 (0x10L): !item.isVerified
        flag 5 (0x20L): item.isVerified
    flag mapping end*/
}
