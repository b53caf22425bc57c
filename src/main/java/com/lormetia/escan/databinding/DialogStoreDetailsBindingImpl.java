/*
 * Binds a store-details dialog layout to a Store and a StoreDetailsDialog. It pushes the store's
 * image, name, HTML description and address into views and routes the two floating action buttons
 * back to the dialog. Each setter marks its variable as a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under a lock and refreshes only the
 * views the set bits cover. Click callbacks read the current fragment and store when the click
 * happens, so a click does nothing until both have been set.
 */
package com.lormetia.escan.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lormetia.base.models.Store;
import com.lormetia.base.models.User;
import com.lormetia.escan.R;
import com.lormetia.escan.generated.callback.OnClickListener;
import com.lormetia.escan.ui.properties.StoreDetailsDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class DialogStoreDetailsBindingImpl extends DialogStoreDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry no binding expression to their slot in the bindings
        // array; slots 7 and 8 become the description and address containers handed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_description, 7);
        sViewsWithIds.put(R.id.layout_address, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // click listeners for the call and message buttons
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;

    public DialogStoreDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 9-slot array, and the private constructor
        // casts each slot to a fixed view type, so slot numbers must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogStoreDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[5]
            , (FloatingActionButton) bindings[6]
            , (CircleImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Removes the tags mapBindings used to locate the bound views once they are held in
        // fields.
        this.fabCall.setTag(null);
        this.fabMessage.setTag(null);
        this.imgCategory.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAddress.setTag(null);
        this.txtDescription.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 2);
        // Sets the initial dirty state so the first binding pass both wires the listeners and
        // fills the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only 0x4; executeBindings tests 0x4 for
                // listeners and 0x5 for view text, so this single bit triggers both groups.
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
        // 14 and 6 are the ids this binding uses for store and fragment, the same ones passed to
        // notifyPropertyChanged; any other id returns false so the caller knows the layout has no
        // such variable.
        if (14 == variableId) {
            setStore((Store) variable);
        }
        else if (6 == variableId) {
            setFragment((StoreDetailsDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable Store Store) {
        this.mStore = Store;
        synchronized(this) {
            // Bit 0x1 makes the next pass refresh the image and the three text views but not the
            // listeners, which need 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable StoreDetailsDialog Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x2, so setting the fragment changes no view;
            // the fragment is only read when a button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String storeImage = null;
        StoreDetailsDialog fragment = mFragment;
        Store store = mStore;
        String storeName = null;
        String storeDescriptionToStringHtmlFromHtmlStoreDescription = null;
        Spanned storeDescriptionToStringHtmlFromHtmlStoreDescriptionJavaLangObjectNull = null;
        String storeAddress = null;

        // 0x5 covers store (0x1) and full invalidation (0x4); after only setStore the flags are
        // 0x1, so 0x1 & 0x5 is nonzero and the views refresh, while 0x1 & 0x4 is zero and the
        // listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            if (store != null) {
                storeImage = store.getImage();
                storeName = store.getName();
                storeDescriptionToStringHtmlFromHtmlStoreDescription = store.getDescription();
                storeAddress = store.getAddress();
            }

            // The description is parsed as HTML so markup in it is shown as styled text; with no
            // store, the parse still runs on a null description.
            storeDescriptionToStringHtmlFromHtmlStoreDescriptionJavaLangObjectNull = Html.fromHtml(storeDescriptionToStringHtmlFromHtmlStoreDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.fabCall.setOnClickListener(mCallback7);
            this.fabMessage.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image value, which is null when there is no store, is handed with the view to
            // User.Data.loadImage.
            User.Data.loadImage(this.imgCategory, storeImage);
            TextViewBindingAdapter.setText(this.txtAddress, storeAddress);
            TextViewBindingAdapter.setText(this.txtDescription, storeDescriptionToStringHtmlFromHtmlStoreDescriptionJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.txtTitle, storeName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        StoreDetailsDialog fragment = mFragment;
        Store store = mStore;
        // fragment != null && store != null
        boolean storeJavaLangObjectNull = false;

        // Both the dialog and the store must be present; otherwise neither button does anything.
        if ((fragment)!=(null)) {
            if ((store)!=(null)) {
                storeJavaLangObjectNull = true;
            }
        }
        // Source id 1 passes the store's phone number to call, and id 2, the message button,
        // passes the store's website to launchSite.
        if(sourceId == 1) {
            if (storeJavaLangObjectNull) {
                fragment.call(store.getPhoneNumber());
            }
        }
        else if(sourceId == 2) {
            if (storeJavaLangObjectNull) {
                fragment.launchSite(store.getWebsite());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
