/*
 * Wraps deals in an inner object whose data list holds the deals. deals is null when its key is
 * absent, while data defaults to an empty list.
 */
package com.lormetia.base.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the deal calls.
 */
public class DealsModel extends BaseModel {

    private Deals deals;

    public Deals getDeals() {
        return deals;
    }

    public static class Deals {

        private List<Deal> data = new ArrayList<>();

        public List<Deal> getData() {
            return data;
        }
    }
}
