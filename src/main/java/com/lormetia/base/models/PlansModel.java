/*
 * Adds the list of plans to the reply envelope; an absent key leaves the list empty.
 */
package com.lormetia.base.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the plans call for a property.
 */
public class PlansModel extends BaseModel {

    private List<Plan> plans = new ArrayList<>();

    public List<Plan> getPlans() {
        return plans;
    }
}
