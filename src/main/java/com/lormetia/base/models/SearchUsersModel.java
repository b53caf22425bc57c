/*
 * Gson fills this from a user search reply. data.users holds each match as a User.Data. It stays
 * an empty list when the reply has no users key, but data itself is null when that object is
 * absent.
 */
package com.lormetia.base.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the user search.
 */
public class SearchUsersModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<User.Data> users = new ArrayList<>();

        public List<User.Data> getUsers() {
            return users;
        }
    }
}
