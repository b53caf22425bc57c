/*
 * Concrete binding for the property details layout: it resolves the layout's views into a 45-slot
 * array, passes them to the abstract parent, and keeps a bitmask of which bindable variables
 * changed since the last pass. The setters for item, settings and hideContact store the value, OR
 * in their bit, notify listeners and request a rebind. executeBindings later takes and clears that
 * mask under the object's lock, recomputes only the value groups whose bits are set, and writes
 * them to the views. The other three setters only store their value, so they never change what is
 * shown.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormetia.escan.R;

public class PropertyDetailsFragmentBindingImpl extends PropertyDetailsFragmentBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings needs no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 12 to 44 for views that are referenced by id but carry no
     * binding expression; slots 0 to 11 hold the views that do carry expressions. Each slot number
     * must agree with the cast of that slot in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.layout_main, 13);
        sViewsWithIds.put(R.id.header_top, 14);
        sViewsWithIds.put(R.id.pager_top, 15);
        sViewsWithIds.put(R.id.img_photo_gallery, 16);
        sViewsWithIds.put(R.id.img_share, 17);
        sViewsWithIds.put(R.id.dots, 18);
        sViewsWithIds.put(R.id.header_bottom, 19);
        sViewsWithIds.put(R.id.txt_poster, 20);
        sViewsWithIds.put(R.id.layout_property_id, 21);
        sViewsWithIds.put(R.id.txt_property_hash_id, 22);
        sViewsWithIds.put(R.id.layout_amenities, 23);
        sViewsWithIds.put(R.id.group_amenities, 24);
        sViewsWithIds.put(R.id.layout_payment_methods, 25);
        sViewsWithIds.put(R.id.group_payment_methods, 26);
        sViewsWithIds.put(R.id.layout_location, 27);
        sViewsWithIds.put(R.id.txt_navigate, 28);
        sViewsWithIds.put(R.id.map_view, 29);
        sViewsWithIds.put(R.id.layout_vouchers, 30);
        sViewsWithIds.put(R.id.txt_vouchers, 31);
        sViewsWithIds.put(R.id.img_info_explanation, 32);
        sViewsWithIds.put(R.id.recycler_categories, 33);
        sViewsWithIds.put(R.id.txt_show_more_categories, 34);
        sViewsWithIds.put(R.id.layout_banks_advantages, 35);
        sViewsWithIds.put(R.id.recycler_banks, 36);
        sViewsWithIds.put(R.id.layout_related_properties, 37);
        sViewsWithIds.put(R.id.recycler_related_properties, 38);
        sViewsWithIds.put(R.id.progress_bar, 39);
        sViewsWithIds.put(R.id.fab_message, 40);
        sViewsWithIds.put(R.id.fab_whatsapp, 41);
        sViewsWithIds.put(R.id.fab_call, 42);
        sViewsWithIds.put(R.id.btn_make_deal, 43);
        sViewsWithIds.put(R.id.btn_upgrade, 44);
    }
    // dirty flags: 0x1L item, 0x2L settings, 0x10L hideContact, 0x40L invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's tree once and fills a 45-element array, slots 0 through 44,
     * which the private constructor then casts and hands to the parent.
     */
    public PropertyDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private PropertyDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor. For example, btnMakeDeal comes from slot
        // 43 because sViewsWithIds maps R.id.btn_make_deal to 43. A local field count of 0 means
        // no observable fields are watched, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[42]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[40]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[41]
            , (com.google.android.material.chip.ChipGroup) bindings[24]
            , (com.google.android.material.chip.ChipGroup) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[30]
            , (com.google.android.gms.maps.MapView) bindings[29]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (android.widget.ProgressBar) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.lormetia.base.view.FontAwesomeTextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            );
        // The twelve views in slots 0 to 11 were found through their tags while the array was
        // mapped; clearing those tags leaves each view's tag free for other code.
        this.fabContact.setTag(null);
        this.imgFavorite.setTag(null);
        this.imgVerified.setTag(null);
        this.layoutDetails.setTag(null);
        this.txtAddress.setTag(null);
        this.txtArea.setTag(null);
        this.txtDescription.setTag(null);
        this.txtDetailedDescription.setTag(null);
        this.txtDetails.setTag(null);
        this.txtPrice.setTag(null);
        this.txtTitle.setTag(null);
        this.txtViews.setTag(null);
        // Ties the root view to this binding so the library can later return this object for that
        // root.
        setRootTag(root);
        // Replaces the all-ones starting mask with the invalidate-all bit 0x40 and schedules the
        // first pass, so every bound view gets its initial value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is shared by the setters, this method,
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (9 == variableId) {
            setItem((com.lormetia.base.models.Property) variable);
        }
        else if (13 == variableId) {
            setSettings((com.lormetia.base.models.SettingsModel.Settings) variable);
        }
        else if (1 == variableId) {
            setAgeText((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setTxtFloor((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setHideContact((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setFurnished((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item and ORs in bit 0x1, so the next pass recomputes every item-derived value;
     * notifyPropertyChanged(9) informs listeners, and requestRebind schedules the pass. Two calls
     * before that pass still cost one pass, because the bit is only OR-ed in and the second value
     * simply replaces the first.
     */
    public void setItem(@Nullable com.lormetia.base.models.Property Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2, which drives only the visibility of txtViews.
     */
    public void setSettings(@Nullable com.lormetia.base.models.SettingsModel.Settings Settings) {
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Stores the value with no dirty bit and no rebind request; executeBindings never reads it.
     */
    public void setAgeText(@Nullable java.lang.String AgeText) {
        this.mAgeText = AgeText;
    }
    /**
     * Stores only; it triggers no pass and no view reads it.
     */
    public void setTxtFloor(@Nullable java.lang.String TxtFloor) {
        this.mTxtFloor = TxtFloor;
    }
    /**
     * Bit 0x10 limits the next pass to the contact button's visibility.
     */
    public void setHideContact(@Nullable java.lang.Boolean HideContact) {
        this.mHideContact = HideContact;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Stores only; it triggers no pass and no view reads it.
     */
    public void setFurnished(@Nullable java.lang.String Furnished) {
        this.mFurnished = Furnished;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one binding pass: it snapshots and clears the mask, computes display values for each
     * dirty group, then writes them to the views. Each group is tested against its own bit OR-ed
     * with 0x40, so a full invalidate recomputes all three groups, while setSettings alone (mask
     * 0x2) touches only txtViews.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so each value stays the same for the rest of this
        // pass even if a setter replaces its field.
        com.lormetia.base.models.Property item = mItem;
        com.lormetia.base.models.SettingsModel.Settings settings = mSettings;
        java.lang.Boolean hideContact = mHideContact;

        // These defaults apply when the item or any nested object is null: null strings, false
        // flags and 0 for the visibility ints.
        java.lang.String itemDetailDescription = null;
        java.lang.String itemFormattedDescription = null;
        boolean itemIsVerified = false;
        com.lormetia.base.models.Location itemLocation = null;
        boolean itemIsFavourite = false;
        java.lang.String itemCoverDescription = null;
        java.lang.String itemName = null;
        java.lang.String itemPrice = null;
        android.graphics.drawable.Drawable itemIsFavouriteImgFavoriteAndroidDrawableIcFavoriteFillImgFavoriteAndroidDrawableIcWishlist = null;
        int itemIsVerifiedViewVISIBLEViewGONE = 0;
        java.lang.String itemLocationCountryNameItemLocationCityNameItemLocationAreaName = null;
        com.lormetia.base.models.Country itemLocationCountry = null;
        com.lormetia.base.models.Area itemLocationArea = null;
        java.lang.String itemLocationAreaName = null;
        java.lang.String itemLocationCountryName = null;
        com.lormetia.base.models.City itemLocationCity = null;
        java.lang.String itemLocationCityName = null;
        java.lang.String helperPrepareHtmlBodyItemFormattedDescription = null;
        android.text.Spanned htmlFromHtmlHelperPrepareHtmlBodyItemFormattedDescription = null;
        boolean settingsViewsActive = false;
        int settingsViewsActiveViewVISIBLEViewGONE = 0;
        boolean safeUnboxHideContact = false;
        int safeUnboxHideContactViewGONEViewVISIBLE = 0;

        // 0x41 is the item bit or the invalidate-all bit.
        if ((dirtyFlags & 0x41L) != 0) {



                // With a null item every read below is skipped, so the texts become null,
                // imgVerified becomes GONE and the wishlist icon is shown.
                if (item != null) {
                    // read item.detailDescription
                    itemDetailDescription = item.getDetailDescription();
                    // read item.formattedDescription
                    itemFormattedDescription = item.getFormattedDescription();
                    // read item.isVerified()
                    itemIsVerified = item.isVerified();
                    // read item.location
                    itemLocation = item.getLocation();
                    // read item.isFavourite()
                    itemIsFavourite = item.isFavourite();
                    // read item.coverDescription
                    itemCoverDescription = item.getCoverDescription();
                    // read item.name
                    itemName = item.getName();
                    // read item.price
                    itemPrice = item.getPrice();
                }
            if ((dirtyFlags & 0x41L) != 0) {
                if (itemIsVerified) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (itemIsFavourite) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read com.lormetia.base.utils.Helper.prepareHtmlBody(item.formattedDescription)
                helperPrepareHtmlBodyItemFormattedDescription = com.lormetia.base.utils.Helper.prepareHtmlBody(itemFormattedDescription);
            // item.isVerified() ? View.VISIBLE : View.GONE
            itemIsVerifiedViewVISIBLEViewGONE = ((itemIsVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // AppCompatResources.getDrawable(imgFavorite.getContext(), isFavourite ? R.drawable.ic_favorite_fill : R.drawable.ic_wishlist)
            itemIsFavouriteImgFavoriteAndroidDrawableIcFavoriteFillImgFavoriteAndroidDrawableIcWishlist = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgFavorite.getContext(), ((itemIsFavourite) ? (R.drawable.ic_favorite_fill) : (R.drawable.ic_wishlist)));


                // Each level of the location chain is null-checked on its own, so a missing
                // country, area or city leaves only that name null.
                if (itemLocation != null) {
                    // read item.location.country
                    itemLocationCountry = itemLocation.getCountry();
                    // read item.location.area
                    itemLocationArea = itemLocation.getArea();
                    // read item.location.city
                    itemLocationCity = itemLocation.getCity();
                }


                // read android.text.Html.fromHtml(com.lormetia.base.utils.Helper.prepareHtmlBody(item.formattedDescription))
                htmlFromHtmlHelperPrepareHtmlBodyItemFormattedDescription = android.text.Html.fromHtml(helperPrepareHtmlBodyItemFormattedDescription);
                // The address is later built as country, city and area joined by ", "; string
                // concatenation turns a missing name into the text null, so country A with no city
                // and area C yields "A, null, C".
                if (itemLocationCountry != null) {
                    // read item.location.country.name
                    itemLocationCountryName = itemLocationCountry.getName();
                }
                if (itemLocationArea != null) {
                    // read item.location.area.name
                    itemLocationAreaName = itemLocationArea.getName();
                }
                if (itemLocationCity != null) {
                    // read item.location.city.name
                    itemLocationCityName = itemLocationCity.getName();
                }


                // read item.location.country.name + ", " + item.location.city.name + ", " + item.location.area.name
                itemLocationCountryNameItemLocationCityNameItemLocationAreaName = itemLocationCountryName + ", " + itemLocationCityName + ", " + itemLocationAreaName;
        }
        // 0x42 is the settings bit or the invalidate-all bit; a null settings object counts as
        // views inactive, which hides txtViews.
        if ((dirtyFlags & 0x42L) != 0) {



                if (settings != null) {
                    // read settings.isViewsActive()
                    settingsViewsActive = settings.isViewsActive();
                }
            if ((dirtyFlags & 0x42L) != 0) {
                if (settingsViewsActive) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if (settingsViewsActive) {
                settingsViewsActiveViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                settingsViewsActiveViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        // 0x50 is the hideContact bit or the invalidate-all bit; safeUnbox maps a null Boolean to
        // false, so the contact button stays VISIBLE unless hideContact is explicitly true.
        if ((dirtyFlags & 0x50L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(hideContact)
                safeUnboxHideContact = ViewDataBinding.safeUnbox(hideContact);
            if ((dirtyFlags & 0x50L) != 0) {
                if (safeUnboxHideContact) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read hideContact ? View.GONE : View.VISIBLE
                safeUnboxHideContactViewGONEViewVISIBLE = ((safeUnboxHideContact) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The view writes come after all computations and use the same masks, so a view is written
        // only when its group was recomputed in this pass.
        if ((dirtyFlags & 0x50L) != 0) {

            this.fabContact.setVisibility(safeUnboxHideContactViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The favourite drawable was resolved through AppCompatResources using the image
            // view's own context, so it follows that view's theme.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgFavorite, itemIsFavouriteImgFavoriteAndroidDrawableIcFavoriteFillImgFavoriteAndroidDrawableIcWishlist);
            this.imgVerified.setVisibility(itemIsVerifiedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddress, itemLocationCountryNameItemLocationCityNameItemLocationAreaName);
            // Shows the area name alone, which is null whenever the item, location or area is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtArea, itemLocationAreaName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, itemCoverDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDetailedDescription, itemDetailDescription);
            // Receives a Spanned from Html.fromHtml, so the formatted description shows its HTML
            // styling rather than raw tags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDetails, htmlFromHtmlHelperPrepareHtmlBodyItemFormattedDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, itemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemName);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The only view the settings group writes.
            this.txtViews.setVisibility(settingsViewsActiveViewVISIBLEViewGONE);
        }
    }
}
