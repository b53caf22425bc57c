/*
 * Adds a list of property items to the reply envelope; an absent key leaves the list empty.
 */
package com.lormetia.base.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the related-properties call: a plain list, no paging.
 */
public class RelatedPropertiesModel extends BaseModel {

    private List<PropertyListItemModel> properties = new ArrayList<>();

    public List<PropertyListItemModel> getProperties() {
        return properties;
    }
}
