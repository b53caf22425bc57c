/*
 * Fills a plan row from a Plan and the selected plan id. Name and description go to the two text
 * views, and the map-pin string goes to User.Data.loadImage for imgPin. layoutMain gets a
 * semi_transparent background when the plan's id equals the selected id and a white one otherwise.
 * Each setter stores its value, sets its own dirty bit and requests a rebind; executeBindings
 * later reads and clears all bits together and redraws only the views those bits reach. The
 * constructor maps eight views, clears their tags and forces one full pass.
 */
package com.lormetia.escan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetia.escan.R;

public class ItemPlanBindingImpl extends ItemPlanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views are found by resource ID into slots 5 to 7; price, learn-more and info
        // are exposed to callers but never written by executeBindings.
        sViewsWithIds.put(R.id.txt_price, 5);
        sViewsWithIds.put(R.id.txt_learn_more, 6);
        sViewsWithIds.put(R.id.img_info, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.imgPin.setTag(null);
        this.layoutMain.setTag(null);
        // Slot 0 is the root ConstraintLayout; it has no public field and is kept here only so its
        // tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDescription.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it falls inside both masks 0x5 and 0x7, so every
                // bound view is redrawn on the next pass.
                mDirtyFlags = 0x4L;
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
        // Ids 9 and 12 match what setItem and setSelectedPropertyPlanId pass to
        // notifyPropertyChanged; any other id returns false.
        if (9 == variableId) {
            setItem((com.lormetia.base.models.Plan) variable);
        }
        else if (12 == variableId) {
            setSelectedPropertyPlanId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lormetia.base.models.Plan Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSelectedPropertyPlanId(@Nullable java.lang.Integer SelectedPropertyPlanId) {
        this.mSelectedPropertyPlanId = SelectedPropertyPlanId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lormetia.base.models.Plan item = mItem;
        int selectedPropertyPlanIdInt0 = 0;
        int methodRefComLormetiaBaseModelsPlanGetIdSelectedPropertyPlanIdInt0 = 0;
        java.lang.String itemMapPin = null;
        java.lang.String itemDescription = null;
        int selectedPropertyPlanIdInt0BgRColorSemiTransparentRColorWhite = 0;
        java.lang.String itemName = null;
        java.lang.Integer selectedPropertyPlanId = mSelectedPropertyPlanId;
        boolean selectedPropertyPlanIdInt0Boolean0 = false;

        // Mask 0x7 is set by a new item, a new selection or a full refresh; the background depends
        // on both values, so a change to either one recomputes it, and both colors are read
        // through layoutMain.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null item leaves the id at 0, and safeUnbox turns a null selected id into 0,
                // so a null item with no selection still counts as a match and gets the
                // semi_transparent background.
                if (item != null) {
                    // read item.id
                    methodRefComLormetiaBaseModelsPlanGetIdSelectedPropertyPlanIdInt0 = item.getId();
                }


                // read safeUnbox(selectedPropertyPlanId)
                selectedPropertyPlanIdInt0 = safeUnbox(selectedPropertyPlanId);
                // read (item.id) == (safeUnbox(selectedPropertyPlanId))
                selectedPropertyPlanIdInt0Boolean0 = (methodRefComLormetiaBaseModelsPlanGetIdSelectedPropertyPlanIdInt0) == (selectedPropertyPlanIdInt0);
            if((dirtyFlags & 0x7L) != 0) {
                if(selectedPropertyPlanIdInt0Boolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (item.id) == (safeUnbox(selectedPropertyPlanId)) ? @color/semi_transparent : @color/white
                selectedPropertyPlanIdInt0BgRColorSemiTransparentRColorWhite = ((selectedPropertyPlanIdInt0Boolean0) ? (getColorFromResource(layoutMain, R.color.semi_transparent)) : (getColorFromResource(layoutMain, R.color.white)));
        }
        // Mask 0x5 leaves out the selection bit 0x2: calling only setSelectedPropertyPlanId makes
        // dirtyFlags 0x2, and 0x2 & 0x5 is 0, so title, description and pin stay as they are while
        // the background is still recomputed.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.mapPin
                    itemMapPin = item.getMapPin();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.lormetia.base.models.User.Data.loadImage(this.imgPin, itemMapPin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: item id 5 with selected id 5 gives semi_transparent, while selected id 7
            // gives white; the color int is wrapped as a drawable for setBackground.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutMain, androidx.databinding.adapters.Converters.convertColorToDrawable(selectedPropertyPlanIdInt0BgRColorSemiTransparentRColorWhite));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): selectedPropertyPlanId
        flag 2 (0x4L): null
        flag 3 (0x8L): (item.id) != (safeUnbox(selectedPropertyPlanId))
        flag 4 (0x10L): (item.id) == (safeUnbox(selectedPropertyPlanId))
    flag mapping end*/
}
