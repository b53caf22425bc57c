/*
 * Implements the bank dialog binding with a bit set of dirty flags. setBank sets 0x1, setFragment
 * sets 0x2 and invalidateAll sets 0x4, and each then requests a rebind. executeBindings takes and
 * clears the flags under the lock, copies the bank's five strings into the logo and four text
 * views, and attaches the click listeners. Each OnClickListener carries a source id from 1 to 3.
 * _internalCallbackOnClick uses that id to call call, email or launchSite on the current fragment
 * with the matching bank field.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lormetia.base.models.Bank;
import com.lormetia.base.models.User;
import com.lormetia.escan.generated.callback.OnClickListener;
import com.lormetia.escan.ui.properties.BankDetailsDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a Bank and a BankDetailsDialog to the bank details layout; the three floating buttons
 * route their clicks back through _internalCallbackOnClick to call, email and launchSite.
 */
public class DialogBankDetailsBindingImpl extends DialogBankDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view with an id carries an expression or a listener, so none is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // click listeners for the call, email and website buttons
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;

    public DialogBankDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the title, the logo, three texts and three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings returns the views indexed by binding slot, and these indexes fix which view
     * becomes which field: index 1 is the title, 2 the logo and 6 to 8 the buttons.
     */
    private DialogBankDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[6]
            , (FloatingActionButton) bindings[7]
            , (FloatingActionButton) bindings[8]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find each view.
        this.fabCall.setTag(null);
        this.fabEmail.setTag(null);
        this.fabWebsite.setTag(null);
        this.imgBank.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtEmail.setTag(null);
        this.txtPhone.setTag(null);
        this.txtTitle.setTag(null);
        this.txtWebsite.setTag(null);
        // setRootTag links the root view back to this binding, so DataBindingUtil.getBinding can
        // find it.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        // Source ids 2 and 3 here, with 1 on the line above, are what _internalCallbackOnClick
        // switches on: 1 for call, 2 for email, 3 for website.
        mCallback10 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 3);
        // Replaces the all-ones initial flags with 0x4 and asks for the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 alone rebinds everything: the bank checks use mask 0x5 and the
                // listener check uses 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and executeBindings use.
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
        // Variable ids 3 (bank) and 6 (fragment) match the ids passed to notifyPropertyChanged in
        // the setters; any other id returns false.
        if (3 == variableId) {
            setBank((Bank) variable);
        }
        else if (6 == variableId) {
            setFragment((BankDetailsDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBank(@Nullable Bank Bank) {
        this.mBank = Bank;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings rebuild the logo and the four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings for later, so several setter calls in a row lead
        // to one pass.
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable BankDetailsDialog Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment is read only at click time, so flag 0x2 refreshes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so no change is
        // handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all five fields come from the same Bank even if setBank runs
        // meanwhile.
        Bank bank = mBank;
        String bankImage = null;
        String bankName = null;
        String bankPhone = null;
        String bankEmail = null;
        String bankWebsite = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null bank leaves all five strings null, so each view below receives null.
            if (bank != null) {
                bankImage = bank.getImage();
                bankName = bank.getName();
                bankPhone = bank.getPhone();
                bankEmail = bank.getEmail();
                bankWebsite = bank.getWebsite();
            }
        }
        // Listeners are attached only on a full invalidation, since they never depend on the bank
        // or fragment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.fabCall.setOnClickListener(mCallback9);
            this.fabEmail.setOnClickListener(mCallback10);
            this.fabWebsite.setOnClickListener(mCallback11);
        }
        // The same mask as above: this runs after setBank or a full invalidation, but not after
        // setFragment alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // The logo goes through the static User.Data.loadImage with the view and the bank's
            // image string.
            User.Data.loadImage(this.imgBank, bankImage);
            // TextViewBindingAdapter.setText skips the update when the text has not changed.
            TextViewBindingAdapter.setText(this.txtEmail, bankEmail);
            TextViewBindingAdapter.setText(this.txtPhone, bankPhone);
            TextViewBindingAdapter.setText(this.txtTitle, bankName);
            TextViewBindingAdapter.setText(this.txtWebsite, bankWebsite);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        BankDetailsDialog fragment = mFragment;
        // Read once, so the null check and the getter call below use the same Bank.
        Bank bank = mBank;
        // fragment != null && bank != null
        boolean bankJavaLangObjectNull = false;

        if ((fragment)!=(null)) {
            if ((bank)!=(null)) {
                bankJavaLangObjectNull = true;
            }
        }
        // A tap before both setBank and setFragment have run does nothing, for all three buttons.
        if(sourceId == 1) {
            if (bankJavaLangObjectNull) {
                fragment.call(bank.getPhone());
            }
        }
        else if(sourceId == 2) {
            if (bankJavaLangObjectNull) {
                fragment.email(bank.getEmail());
            }
        }
        else if(sourceId == 3) {
            if (bankJavaLangObjectNull) {
                fragment.launchSite(bank.getWebsite());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bank
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
