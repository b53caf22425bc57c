/*
 * Writes a notification's title, body and formatted creation date into a row whenever setItem or
 * invalidateAll raises a dirty bit. executeBindings reads and clears bits 0x1 (new item) and 0x2
 * (full refresh) under the object lock, and either one causes all three text views to be
 * rewritten. The card and the circular image are located by id and receive no data. No observable
 * fields are tracked, so edits inside an item show only after setItem is called again.
 */
package com.lormetia.escan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetia.escan.R;

public class ItemNotificationsBindingImpl extends ItemNotificationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // card and image_notification have no bound expression, so they are found by id into slots
        // 4 and 5. Slots 0 to 3 hold the root and the three text views.
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.image_notification, 5);
    }

    /**
     * The initial -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 2 body, 4 card, 3 date, 5 image, 1 title, matching the base constructor's
        // parameters.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        // Tags are cleared only on views with expressions. The card and the image are skipped
        // because they were found by id.
        this.bodyNotification.setTag(null);
        this.dateNotification.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleNotification.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 9 is the item variable. Any other id leaves the binding unchanged and returns false.
        if (9 == variableId) {
            setItem((com.lormetia.base.models.NotificationsModel.Notifications.Data) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lormetia.base.models.NotificationsModel.Notifications.Data Item) {
        this.mItem = Item;
        synchronized (this) {
            // Raising the bit under the lock pairs with the read-and-clear in executeBindings, so
            // an item set concurrently is not lost.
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
            // Takes a snapshot and resets the flags. A bit raised after this point schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBody = null;
        java.lang.String itemCreatedAt = null;
        com.lormetia.base.models.NotificationsModel.Notifications.Data item = mItem;
        java.lang.String itemCreatedAtGetFormattedDateTimeItemCreatedAt = null;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {




            // With a null item, all three strings stay null and the date formatter is still called
            // with null. The text views then get null text.
            if (item != null) {
                // read item.body
                itemBody = item.getBody();
                // read item.createdAt
                itemCreatedAt = item.getCreatedAt();
                // read item.title
                itemTitle = item.getTitle();
            }
            // read com.lormetia.base.utils.DateTimeFormatter.getFormattedDateTime(item.createdAt)
            itemCreatedAtGetFormattedDateTimeItemCreatedAt = com.lormetia.base.utils.DateTimeFormatter.getFormattedDateTime(itemCreatedAt);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyNotification, itemBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateNotification, itemCreatedAtGetFormattedDateTimeItemCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNotification, itemTitle);
        }
    }
}
