/*
 * Implements the profile binding. It maps the layout's views into a ten-slot array and keeps one
 * dirty bit for the user variable and one for a full refresh. When a rebind runs, it writes the
 * name, email and image into the views. setUser and invalidateAll only set bits and request a
 * rebind. executeBindings later takes and clears the bits under the object's lock, and updates the
 * views if either bit was set.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormetia.escan.R;

/**
 * Binds the user's name and email to the two input fields and the user's image to the profile
 * picture.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views with an id but no binding expression take slots 4 to 9, after the root (0) and
        // the three bound views (1 to 3, found by tag).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_linear, 4);
        sViewsWithIds.put(R.id.img_avatar, 5);
        sViewsWithIds.put(R.id.layout_name, 6);
        sViewsWithIds.put(R.id.layout_email, 7);
        sViewsWithIds.put(R.id.txt_change_password, 8);
        sViewsWithIds.put(R.id.btn_update, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree under root and fills an array of 10 views, with the root in slot
     * 0. The private constructor then reads views from that array by slot.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the slot numbers: 1 is the picture, 2 the name field and 3 the email field.
     * The 0 passed to super means no observable fields are watched.
     */
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // These tags only served to place the views during mapping, so they are cleared once the
        // array has been read.
        this.edtEmail.setTag(null);
        this.edtName.setTag(null);
        this.imgProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so it can be retrieved from that view later.
        setRootTag(root);
        // Marks the bindings dirty so the first pass fills the views even if no user is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones start value of
                // mDirtyFlags. 0x2 alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setUser or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is BR.user; any other id is refused.
        if (19 == variableId) {
            // An object of another type throws ClassCastException here. A null is accepted and
            // clears the user.
            setUser((com.lormetia.base.models.User.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.lormetia.base.models.User.Data User) {
        this.mUser = User;
        // Sets bit 0 without clearing bit 1, so a pending full refresh is kept.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners using 19, the same id setVariable checks.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, since 0 was passed to super, so no field change ever asks
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setUser arriving during this pass then
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userEmail = null;
        java.lang.String userImage = null;
        java.lang.String userName = null;
        com.lormetia.base.models.User.Data user = mUser;

        // After setUser the flags are 0x1, and after invalidateAll they are 0x2. Since 0x1 & 0x3
        // and 0x2 & 0x3 are both non-zero, either case reads the user. A pass with flags 0 does
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves every value null, so the fields are cleared.
                if (user != null) {
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.image
                    userImage = user.getImage();
                    // read user.name
                    userName = user.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, userName);
            // The image value, possibly null, is passed together with the picture view to
            // User.Data.loadImage.
            com.lormetia.base.models.User.Data.loadImage(this.imgProfile, userImage);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
