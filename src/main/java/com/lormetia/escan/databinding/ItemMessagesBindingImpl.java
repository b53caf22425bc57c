/*
 * Binds one messages list row to a MessagesModel.Messages item. setItem stores the item, marks it
 * dirty and asks for a rebind. executeBindings later reads the other party's image and name, the
 * last message text and the formatted creation date into the row's views. A long bit mask guards
 * the work: bit 0x1 means the item changed and bit 0x2 means a full refresh, and either one makes
 * executeBindings rewrite every bound view. No observable fields are watched, so changes made
 * inside an item only show after setItem or invalidateAll is called again.
 */
package com.lormetia.escan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetia.escan.R;

public class ItemMessagesBindingImpl extends ItemMessagesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. btn_delete has no bound expression, so it
        // is found by id into slot 5; mapBindings fills the other slots from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_delete, 5);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x2, so
     * the first executeBindings refreshes all views.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a six-slot array, laid out as
        // sViewsWithIds and the layout dictate. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched. Slot 5 is the plain
        // ImageView found as btn_delete, and slots 1 to 4 are the image and text views.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Bound views are reset to a null tag once they are mapped. setRootTag then tags the root
        // with this binding, so the view can be traced back to it.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDate.setTag(null);
        this.txtDescription.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are written even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 is folded into the full-refresh bit.
            // Both bits lead to the same work in executeBindings.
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
        // Variable id 9 is the item variable. Any other id is ignored and reported as not set by
        // returning false. An object of the wrong type for id 9 throws ClassCastException.
        if (9 == variableId) {
            setItem((com.lormetia.base.models.MessagesModel.Messages) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lormetia.base.models.MessagesModel.Messages Item) {
        this.mItem = Item;
        synchronized (this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it,
            // so a change made mid-bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers that the item property changed. requestRebind then
        // schedules executeBindings rather than running it now.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no watched field change needs a rebind; none are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and then zeroes the flags inside the lock. The work below uses that snapshot,
            // and a setItem racing with it re-raises a bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemWithImage = null;
        com.lormetia.base.models.MessagesModel.Messages item = mItem;
        com.lormetia.base.models.User.Data itemWith = null;
        java.lang.String itemWithName = null;
        java.lang.String itemCreatedAt = null;
        java.lang.String itemCreatedAtGetFormattedDateTimeItemCreatedAt = null;
        com.lormetia.base.models.MessagesModel.Messages.LastMessage itemLastMessage = null;
        java.lang.String itemLastMessageMessage = null;

        // Either bit runs the reads. With a null item every value stays null, so the text views
        // get null text and loadImage gets a null image string.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.with
                itemWith = item.getWith();
                // read item.createdAt
                itemCreatedAt = item.getCreatedAt();
                // read item.lastMessage
                itemLastMessage = item.getLastMessage();
            }


            // item.with can be null even when there is an item, and then the image and name stay
            // null. The date formatter below still runs and receives null when createdAt is
            // missing.
            if (itemWith != null) {
                // read item.with.image
                itemWithImage = itemWith.getImage();
                // read item.with.name
                itemWithName = itemWith.getName();
            }
            // read com.lormetia.base.utils.DateTimeFormatter.getFormattedDateTime(item.createdAt)
            itemCreatedAtGetFormattedDateTimeItemCreatedAt = com.lormetia.base.utils.DateTimeFormatter.getFormattedDateTime(itemCreatedAt);


            if (itemLastMessage != null) {
                // read item.lastMessage.message
                itemLastMessageMessage = itemLastMessage.getMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the reads, so views are written only on passes that also
            // gathered fresh values.
            com.lormetia.base.models.User.Data.loadImage(this.image, itemWithImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, itemCreatedAtGetFormattedDateTimeItemCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, itemLastMessageMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemWithName);
        }
    }
}
