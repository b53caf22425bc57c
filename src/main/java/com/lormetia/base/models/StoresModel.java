/*
 * Gson fills this from the stores reply. stores is an empty list, not null, when the key is
 * absent.
 */
package com.lormetia.base.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the stores calls.
 */
public class StoresModel extends BaseModel {

    private List<Store> stores = new ArrayList<>();

    public List<Store> getStores() {
        return stores;
    }
}
