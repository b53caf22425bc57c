/*
 * Holds a category's id and name. vouchers starts empty, so categories from the plain categories
 * call carry an empty list rather than null.
 */
package com.lormetia.base.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A store category. When it comes from a deal, it carries the vouchers still claimable in it.
 */
public class Category {

    private int id;
    private String name;
    private List<Voucher> vouchers = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }
}
