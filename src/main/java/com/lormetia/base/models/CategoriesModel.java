/*
 * Adds a list of categories to the reply envelope. setCategories lets client code replace the
 * parsed list, and an absent key leaves the list empty.
 */
package com.lormetia.base.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the categories call, and of a deal's unclaimed vouchers grouped by category.
 */
public class CategoriesModel extends BaseModel {

    private List<Category> categories = new ArrayList<>();

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}
