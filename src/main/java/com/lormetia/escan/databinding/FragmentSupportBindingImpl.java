/*
 * Implements the support screen binding by wiring the call, email and terms buttons to click
 * callbacks. Each callback carries a numeric source id that _internalCallbackOnClick switches on.
 * At click time that method reads the current fragment and settings and calls the matching
 * fragment method with a value from the settings. A dirty-flag word records which inputs changed.
 * executeBindings consumes it, but attaches the listeners only on a full invalidation, so they are
 * set once and later setter calls do not need to rewire them.
 */
package com.lormetia.escan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormetia.base.models.SettingsModel;
import com.lormetia.escan.R;
import com.lormetia.escan.generated.callback.OnClickListener;

public class FragmentSupportBindingImpl extends FragmentSupportBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 4 to 8 are found by id, slot 0 is
        // the root, and slots 1 to 3 hold the three buttons read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.bottom, 5);
        sViewsWithIds.put(R.id.txt_faq, 6);
        sViewsWithIds.put(R.id.progress_linear, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Listeners are created once in the constructor and reused; each carries the source id that
     * selects its case in _internalCallbackOnClick.
     */
    private OnClickListener mCallbackEmailAction0;
    private OnClickListener mCallbackTermsAction1;
    private OnClickListener mCallbackCallAction2;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field-change event ever
        // triggers a rebind.
        return false;
    }

    public FragmentSupportBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots covers indices 0 to 8 used by the root, the three buttons and the five
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSupportBindingImpl(DataBindingComponent bindingComponent, View view, 
             Object[] bindings
        ) {
        // Argument order must match the superclass constructor: for example bindings[5] becomes
        // bottom and bindings[4] becomes top.
        super(bindingComponent, view, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
        );
        // Clears the tags used to locate these buttons so the views carry no binding markers
        // afterwards.
        this.btnCall.setTag(null);
        this.btnEmail.setTag(null);
        this.btnTerms.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(view);
        // Source ids: email uses 2, terms 3 and call 1, matching the cases below.
        mCallbackEmailAction0 = new OnClickListener(this, 2);
        mCallbackTermsAction1 = new OnClickListener(this, 3);
        mCallbackCallAction2 = new OnClickListener(this, 1);
        // Guarantees the first executeBindings sees the full-invalidation bit and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4, the bit executeBindings checks before attaching
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so callers can tell the variable does not belong to this
        // layout.
        if (6 == variableId) {
            setFragment((com.lormetia.escan.ui.settings.SupportFragment) variable);
        }
        else if (13 == variableId) {
            setSettings((com.lormetia.base.models.SettingsModel.Settings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.lormetia.escan.ui.settings.SupportFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // setFragment sets bit 0x1 and setSettings sets 0x2; neither sets 0x4, so these
            // updates never reattach listeners.
            mDirtyFlags |= 0x1L;
        }
        // The same id is accepted by setVariable, so observers and setVariable agree on which
        // variable changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setSettings(@Nullable SettingsModel.Settings Settings) {
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter running during binding
            // sets bits that survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lormetia.escan.ui.settings.SupportFragment fragment = mFragment;
        com.lormetia.base.models.SettingsModel.Settings settings = mSettings;
        // Only a full invalidation attaches listeners; a pass caused only by setSettings, flags
        // 0x2, skips this block and leaves the existing listeners in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnCall.setOnClickListener(mCallbackCallAction2);
            this.btnEmail.setOnClickListener(mCallbackEmailAction0);
            this.btnTerms.setOnClickListener(mCallbackTermsAction1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // settings
        com.lormetia.base.models.SettingsModel.Settings settings = mSettings;
        // settings != null
        boolean settingsJavaLangObjectNull = false;
        // fragment
        com.lormetia.escan.ui.settings.SupportFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Reads mFragment and mSettings at click time, so a click before either is set does
        // nothing.
        switch(sourceId) {
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // settings != null
                settingsJavaLangObjectNull = (settings) != (null);
                // Email needs fragment, settings and settings.getSupport() all non-null; if
                // support is null the click is ignored.
                if (fragmentJavaLangObjectNull && settingsJavaLangObjectNull) {
                    // settings.support
                    com.lormetia.base.models.SettingsModel.Settings.Support settingsSupport = settings.getSupport();
                    // settings.support != null
                    boolean settingsSupportJavaLangObjectNull = (settingsSupport) != (null);


                    if (settingsSupportJavaLangObjectNull) {
                        // fragment.email(settings.support.email)
                        java.lang.String settingsSupportEmail = settingsSupport.getEmail();

                        fragment.email(settingsSupportEmail);
                    }
                }
                break;
            }
            case 3: {
                // settings != null
                settingsJavaLangObjectNull = (settings) != (null);
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // Terms needs only fragment and settings; the URL is passed even if it is null.
                if (settingsJavaLangObjectNull && fragmentJavaLangObjectNull) {
                    // fragment.showTerms(settings.termsUrl)
                    java.lang.String settingsTermsUrl = settings.getTermsUrl();

                    fragment.showTerms(settingsTermsUrl);
                }
                break;
            }
            case 1: {
                // settings != null
                settingsJavaLangObjectNull = (settings) != (null);
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // Call follows the same checks as email but passes the support phone.
                if (settingsJavaLangObjectNull && fragmentJavaLangObjectNull) {
                    // settings.support
                    com.lormetia.base.models.SettingsModel.Settings.Support settingsSupport = settings.getSupport();
                    // settings.support != null
                    boolean settingsSupportJavaLangObjectNull = (settingsSupport) != (null);


                    if (settingsSupportJavaLangObjectNull) {
                        // fragment.call(settings.support.phone)
                        java.lang.String settingsSupportPhone = settingsSupport.getPhone();

                        fragment.call(settingsSupportPhone);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
