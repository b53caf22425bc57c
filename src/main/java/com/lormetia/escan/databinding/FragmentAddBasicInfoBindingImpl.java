/*
 * Binds a data-bound fragment layout whose root is a NestedScrollView, and shows or hides its
 * owner, price, payment-method and user sections from a settings model and a user record. The
 * constructor maps 36 views into the base-class fields, then calls invalidateAll so a first pass
 * runs. setModel and setUser store a value, set a dirty bit (0x1 for the model, 0x2 for the user)
 * and request a rebind. executeBindings reads and clears the bits under a lock and recomputes only
 * the visibilities whose inputs changed. Bit 0x4 stands for "everything" and falls inside both
 * masks, 0x5 and 0x6.
 */
package com.lormetia.escan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lormetia.escan.R;

public class FragmentAddBasicInfoBindingImpl extends FragmentAddBasicInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 5 to 35 are listed here.
        // Slots 0 to 4 are absent: they are the root and the four section layouts whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_step, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.txt_sub_title, 7);
        sViewsWithIds.put(R.id.btn_search_users, 8);
        sViewsWithIds.put(R.id.btn_add_user, 9);
        sViewsWithIds.put(R.id.txt_chosen_user, 10);
        sViewsWithIds.put(R.id.group_is_owner, 11);
        sViewsWithIds.put(R.id.radio_owner, 12);
        sViewsWithIds.put(R.id.radio_agent, 13);
        sViewsWithIds.put(R.id.input_layout_price, 14);
        sViewsWithIds.put(R.id.edt_price, 15);
        sViewsWithIds.put(R.id.group_payment_methods, 16);
        sViewsWithIds.put(R.id.payment_chip1, 17);
        sViewsWithIds.put(R.id.payment_chip2, 18);
        sViewsWithIds.put(R.id.layout_number, 19);
        sViewsWithIds.put(R.id.layout_phone_parent, 20);
        sViewsWithIds.put(R.id.country_code, 21);
        sViewsWithIds.put(R.id.input_layout_number, 22);
        sViewsWithIds.put(R.id.edt_phone_number, 23);
        sViewsWithIds.put(R.id.layout_whatsapp_number, 24);
        sViewsWithIds.put(R.id.layout_whatsapp_phone_parent, 25);
        sViewsWithIds.put(R.id.country_code_whatsapp, 26);
        sViewsWithIds.put(R.id.input_layout_whatsapp_number, 27);
        sViewsWithIds.put(R.id.edt_whatsapp_number, 28);
        sViewsWithIds.put(R.id.layout_cover_description, 29);
        sViewsWithIds.put(R.id.input_layout_cover_desc, 30);
        sViewsWithIds.put(R.id.edt_cover_desc, 31);
        sViewsWithIds.put(R.id.layout_full_description, 32);
        sViewsWithIds.put(R.id.input_layout_full_desc, 33);
        sViewsWithIds.put(R.id.edt_full_desc, 34);
        sViewsWithIds.put(R.id.btn_continue, 35);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentAddBasicInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the length of the bindings array, covering slots 0 to 35, so any slot added to the
        // table above must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentAddBasicInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the count of observed local fields, which fits onFieldChange always
        // returning false; the remaining arguments cast each slot to its widget type in the order
        // the base constructor takes them.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (android.widget.Button) bindings[8]
            , (com.hbb20.CountryCodePicker) bindings[21]
            , (com.hbb20.CountryCodePicker) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (android.widget.RadioGroup) bindings[11]
            , (com.google.android.material.chip.ChipGroup) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (com.google.android.material.chip.Chip) bindings[18]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Once mapping has found these four layouts and the root, their tags are cleared so the
        // tag values do not stay on the views.
        this.layoutIsOwner.setTag(null);
        this.layoutPaymentMethods.setTag(null);
        this.layoutPrice.setTag(null);
        this.layoutUser.setTag(null);
        // Slot 0 is the root scroll view; it is kept only here because the base class takes no
        // parameter for it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces the first pass, since neither variable has been set yet and no visibility has
        // been applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped; 0x4 alone is enough
                // because it matches both the model mask 0x5 and the user mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1, 0x2 and 0x4 are ever stored in this field; the branch bits used
            // during a pass live in a local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids 11 and 19 must match the ids sent to notifyPropertyChanged in the setters. For any
     * other id nothing is stored and false is returned, so the caller learns that this layout has
     * no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: model, 19: user
        if (11 == variableId) {
            setModel((com.lormetia.base.models.AttributesSettingsModel) variable);
        }
        else if (19 == variableId) {
            setUser((com.lormetia.base.models.User.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lormetia.base.models.AttributesSettingsModel Model) {
        // The field is stored before the bit is set, so a pass started by the rebind request reads
        // the new value. A null model is accepted and hides all three model-driven sections.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.lormetia.base.models.User.Data User) {
        // A null user is accepted; it leaves both role flags false, which hides the user section.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change reported from inside a bound object
        // never marks this binding dirty; only the setters do.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
        // during this pass sets its bit again and schedules a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lormetia.base.models.AttributesSettingsModel model = mModel;
        com.lormetia.base.models.AttributesSettingsModel.Attributes modelAttributes = null;
        boolean userIsSalesman = false;
        boolean modelAttributesIsOwner = false;
        boolean userIsAdmin = false;
        com.lormetia.base.models.User.Data user = mUser;
        int layoutIsOwnerVisibleGone1 = 0;
        boolean modelAttributesIsPrice = false;
        int layoutPriceVisibleGone = 0;
        boolean userIsSalesmanUserIsAdmin = false;
        boolean modelAttributesIsPayment = false;
        int layoutPaymentMethodsVisibleGone = 0;
        int layoutUserVisibleGoneIntVisibleGone = 0;

        // True when the model changed (0x1) or a full rebind was asked for (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model or null attributes, all three flags stay false, so the owner,
                // price and payment sections all become GONE.
                if (model != null) {
                    // read model.attributes
                    modelAttributes = model.getAttributes();
                }


                if (modelAttributes != null) {
                    // read model.attributes.isOwner()
                    modelAttributesIsOwner = modelAttributes.isOwner();
                    // read model.attributes.isPrice()
                    modelAttributesIsPrice = modelAttributes.isPrice();
                    // read model.attributes.isPayment()
                    modelAttributesIsPayment = modelAttributes.isPayment();
                }
            // The branch bits set in these three blocks (0x100/0x80, 0x40/0x20, 0x1000/0x800) only
            // mark which branch was taken, and only in the local copy.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelAttributesIsOwner) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelAttributesIsPrice) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelAttributesIsPayment) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read model.attributes.isOwner() ? View.VISIBLE : View.GONE
                layoutIsOwnerVisibleGone1 = ((modelAttributesIsOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.attributes.isPrice() ? View.VISIBLE : View.GONE
                layoutPriceVisibleGone = ((modelAttributesIsPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.attributes.isPayment() ? View.VISIBLE : View.GONE
                layoutPaymentMethodsVisibleGone = ((modelAttributesIsPayment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // True when the user changed (0x2) or a full rebind was asked for (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (user != null) {
                    // read user.isSalesman()
                    userIsSalesman = user.isSalesman();
                }
            // The outcome is recorded as 0x400 for a salesman and 0x200 for anyone else; 0x200 is
            // the bit that gates the admin read below.
            if((dirtyFlags & 0x6L) != 0) {
                if(userIsSalesman) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // user.isAdmin() is only needed when the user is not a salesman
        if ((dirtyFlags & 0x200L) != 0) {

                // Reached only when the user is not a salesman. A null user reaches this point
                // with the salesman flag false and leaves the admin flag false too.
                if (user != null) {
                    // read user.isAdmin()
                    userIsAdmin = user.isAdmin();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // read user.isSalesman() ? true : user.isAdmin()
                userIsSalesmanUserIsAdmin = ((userIsSalesman) ? (true) : (userIsAdmin));
            if((dirtyFlags & 0x6L) != 0) {
                if(userIsSalesmanUserIsAdmin) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (user.isSalesman() || user.isAdmin()) ? View.VISIBLE : View.GONE
                layoutUserVisibleGoneIntVisibleGone = ((userIsSalesmanUserIsAdmin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A change to only the model leaves the user section as it is, and the reverse also holds;
        // only a full rebind updates all four sections.
        if ((dirtyFlags & 0x5L) != 0) {

            this.layoutIsOwner.setVisibility(layoutIsOwnerVisibleGone1);
            this.layoutPaymentMethods.setVisibility(layoutPaymentMethodsVisibleGone);
            this.layoutPrice.setVisibility(layoutPriceVisibleGone);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutUser.setVisibility(layoutUserVisibleGoneIntVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
