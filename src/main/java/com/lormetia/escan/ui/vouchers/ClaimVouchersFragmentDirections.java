/*
 * Provides the navigation action from the claim-vouchers screen to the unclaimed vouchers bottom
 * dialog; it carries only an action id, no arguments.
 */
package com.lormetia.escan.ui.vouchers;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

public class ClaimVouchersFragmentDirections {
    private ClaimVouchersFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionClaimVouchersFragmentToUnclaimedVouchersBottomDialog() {
        return new ActionOnlyNavDirections(R.id.action_claimVouchersFragment_to_unclaimedVouchersBottomDialog);
    }
}
