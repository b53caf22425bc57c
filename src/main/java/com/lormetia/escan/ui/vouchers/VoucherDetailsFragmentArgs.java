/*
 * Holds the one navigation argument, a MyVoucher under the key "voucher_details", in a raw map,
 * and converts it to and from a Bundle or a SavedStateHandle. Both readers throw
 * IllegalArgumentException when the key is absent. Both writers store the voucher as a Parcelable
 * when MyVoucher implements Parcelable or the value is null, and otherwise as a Serializable. The
 * Builder fills its own map and build copies it into a new instance; equals and hashCode look only
 * at the voucher.
 */
package com.lormetia.escan.ui.vouchers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.lormetia.base.models.MyVoucher;

import java.io.Serializable;
import java.util.HashMap;

public class VoucherDetailsFragmentArgs implements NavArgs {
    /**
     * The key's presence tells a voucher set to null apart from one never set, which equals and
     * the writers check separately.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Empty instance that fromBundle and fromSavedStateHandle fill in.
     */
    private VoucherDetailsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private VoucherDetailsFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries, so later changes to a Builder's map do not reach an instance
        // it has already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VoucherDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VoucherDetailsFragmentArgs __result = new VoucherDetailsFragmentArgs();
        // The bundle needs the app's class loader to rebuild a MyVoucher from its stored form.
        bundle.setClassLoader(VoucherDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("voucher_details")) {
            // The check runs on the class at runtime; if MyVoucher were neither Parcelable nor
            // Serializable, reading would throw UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(MyVoucher.class) || Serializable.class.isAssignableFrom(MyVoucher.class)) {
                // A null stored under the key passes the cast and is kept as null.
                MyVoucher voucherDetails = (MyVoucher) bundle.get("voucher_details");
                __result.arguments.put("voucher_details", voucherDetails);
            } else {
                throw new UnsupportedOperationException(MyVoucher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"voucher_details\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VoucherDetailsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        VoucherDetailsFragmentArgs __result = new VoucherDetailsFragmentArgs();
        if (savedStateHandle.contains("voucher_details")) {
            MyVoucher voucherDetails;
            // No type check here; the handle's value is stored as is, null included.
            voucherDetails = savedStateHandle.get("voucher_details");
            __result.arguments.put("voucher_details", voucherDetails);
        } else {
            throw new IllegalArgumentException("Required argument \"voucher_details\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MyVoucher getVoucherDetails() {
        // Returns null both when the key is absent and when null was stored.
        return (MyVoucher) arguments.get("voucher_details");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("voucher_details")) {
            MyVoucher voucherDetails = (MyVoucher) arguments.get("voucher_details");
            // A null voucher takes this branch, because casting null to Parcelable always
            // succeeds.
            if (Parcelable.class.isAssignableFrom(MyVoucher.class) || voucherDetails == null) {
                __result.putParcelable("voucher_details", Parcelable.class.cast(voucherDetails));
            } else if (Serializable.class.isAssignableFrom(MyVoucher.class)) {
                __result.putSerializable("voucher_details", Serializable.class.cast(voucherDetails));
            } else {
                throw new UnsupportedOperationException(MyVoucher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("voucher_details")) {
            MyVoucher voucherDetails = (MyVoucher) arguments.get("voucher_details");
            if (Parcelable.class.isAssignableFrom(MyVoucher.class) || voucherDetails == null) {
                __result.set("voucher_details", Parcelable.class.cast(voucherDetails));
            } else if (Serializable.class.isAssignableFrom(MyVoucher.class)) {
                __result.set("voucher_details", Serializable.class.cast(voucherDetails));
            } else {
                throw new UnsupportedOperationException(MyVoucher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VoucherDetailsFragmentArgs that = (VoucherDetailsFragmentArgs) object;
        // Two instances differ when only one of them has the key set, even if both vouchers read
        // as null.
        if (arguments.containsKey("voucher_details") != that.arguments.containsKey("voucher_details")) {
            return false;
        }
        // Null-safe comparison: two null vouchers are equal, otherwise MyVoucher.equals decides.
        if (getVoucherDetails() != null ? !getVoucherDetails().equals(that.getVoucherDetails()) : that.getVoucherDetails() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null voucher the result is 31 * 1 + 0 = 31; otherwise 31 plus the voucher's hash
        // code.
        result = 31 * result + (getVoucherDetails() != null ? getVoucherDetails().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VoucherDetailsFragmentArgs{"
                + "voucherDetails=" + getVoucherDetails()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(MyVoucher voucherDetails) {
            this.arguments.put("voucher_details", voucherDetails);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull VoucherDetailsFragmentArgs original) {
            // Starts from a copy of an existing instance's entries, leaving that instance
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public VoucherDetailsFragmentArgs build() {
            VoucherDetailsFragmentArgs result = new VoucherDetailsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setVoucherDetails(@NonNull MyVoucher voucherDetails) {
            // Overwrites any earlier value and returns the Builder so calls can be chained.
            this.arguments.put("voucher_details", voucherDetails);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public MyVoucher getVoucherDetails() {
            return (MyVoucher) arguments.get("voucher_details");
        }
    }
}
