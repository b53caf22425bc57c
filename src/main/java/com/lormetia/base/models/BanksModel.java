/*
 * Adds the list of banks to the reply envelope; the list stays empty when the key is absent.
 */
package com.lormetia.base.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the banks call.
 */
public class BanksModel extends BaseModel {

    private List<Bank> banks = new ArrayList<>();

    public List<Bank> getBanks() {
        return banks;
    }
}
