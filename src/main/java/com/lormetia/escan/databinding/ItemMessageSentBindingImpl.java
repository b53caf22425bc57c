/*
 * Fills a sent message row from a MessagesModel.Chat.Data: the formatted creation time, the body
 * and the sender's name. setMessage and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings copies and clears those bits under the lock, reads the message once and
 * writes all three text views. No field of the message is observed, so later edits show only after
 * setMessage or invalidateAll.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMessageSentBindingImpl extends ItemMessageSentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views: all three text views receive values in executeBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMessageSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root ConstraintLayout in 0, then txtSender, txtMessage and txtDate in 1,
        // 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMessageSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDate.setTag(null);
        this.txtMessage.setTag(null);
        this.txtSender.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone makes executeBindings rewrite all three views.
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
        // Id 10 matches the one setMessage reports to notifyPropertyChanged; other ids return
        // false.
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
            // Copying and clearing under one lock means a setMessage during the pass sets a fresh
            // bit and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageBody = null;
        java.lang.String messageGetCreatedAt = null;
        com.lormetia.base.models.MessagesModel.Chat.Data message = mMessage;

        java.lang.String dateTimeFormatterGetFormattedDateTimeMessageCreatedAt = null;
        java.lang.String messageSenderName = null;
        com.lormetia.base.models.User.Data messageSender = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message, the body, creation time and sender all stay null.
                if (message != null) {
                    // read message.body
                    messageBody = message.getBody();
                    // read message.CreatedAt
                    messageGetCreatedAt = message.getCreatedAt();
                    // read message.sender
                    messageSender = message.getSender();
                }
                // read DateTimeFormatter.getFormattedDateTime(message.CreatedAt)
                dateTimeFormatterGetFormattedDateTimeMessageCreatedAt = com.lormetia.base.utils.DateTimeFormatter.getFormattedDateTime(messageGetCreatedAt);


                // The name is read only when the sender exists; otherwise txtSender gets null.
                if (messageSender != null) {
                    // read message.sender.name
                    messageSenderName = messageSender.getName();
                }
        }
        // Same mask as the compute step, so the views change only in a pass that recomputed their
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

            // The creation time goes through DateTimeFormatter.getFormattedDateTime on every pass,
            // even when it is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, dateTimeFormatterGetFormattedDateTimeMessageCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessage, messageBody);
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
