/*
 * Navigation directions from the property-details screen: a single action with no arguments that
 * leads to the images step of the add-property flow.
 */
package com.lormetia.escan.ui.add.sub;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormetia.escan.R;

public class AddPropertyDetailsFragmentDirections {
    private AddPropertyDetailsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionAddPropertyDetailsFragmentToAddPropertyImagesFragment() {
        return new ActionOnlyNavDirections(R.id.action_addPropertyDetailsFragment_to_addPropertyImagesFragment);
    }
}
