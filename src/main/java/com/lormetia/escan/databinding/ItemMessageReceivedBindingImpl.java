/*
 * Fills a received message row from a MessagesModel.Chat.Data. Only the sender's avatar and name
 * are written; the message and date views are found by id and left for other code. setMessage and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings copies and
 * clears those bits under the lock, reads message.sender once and writes both views. No field of
 * the message is observed, so later edits show only after setMessage or invalidateAll.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormetia.escan.R;

public class ItemMessageReceivedBindingImpl extends ItemMessageReceivedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // txt_message and txt_date get no values here; mapBindings puts them in slots 3 and 4,
        // matching the casts below.
        sViewsWithIds.put(R.id.txt_message, 3);
        sViewsWithIds.put(R.id.txt_date, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMessageReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root ConstraintLayout in 0, txtSender in 1, imgSender in 2, then the two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessageReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.imgSender.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSender.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough for executeBindings to rewrite both views.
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
        // Id 10 is the one setMessage passes to notifyPropertyChanged; any other id returns false
        // and changes nothing.
        if (10 == variableId) {
            setMessage((com.lormetia.base.models.MessagesModel.Chat.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.lormetia.base.models.MessagesModel.Chat.Data Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps a setMessage made during the pass from
            // being lost: it sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lormetia.base.models.MessagesModel.Chat.Data message = mMessage;

        java.lang.String messageSenderName = null;
        com.lormetia.base.models.User.Data messageSender = null;
        java.lang.String messageSenderImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message or a null sender leaves both name and image null, and those nulls
                // are still written to the views.
                if (message != null) {
                    // read message.sender
                    messageSender = message.getSender();
                }


                if (messageSender != null) {
                    // read message.sender.name
                    messageSenderName = messageSender.getName();
                    // read message.sender.image
                    messageSenderImage = messageSender.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The sender's image string goes to User.Data.loadImage along with the avatar view.
            com.lormetia.base.models.User.Data.loadImage(this.imgSender, messageSenderImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSender, messageSenderName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
