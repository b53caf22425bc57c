/*
 * Gson maps the session reply: access_token goes to accessToken and the user object goes to Data.
 * In Data, is_salesman and is_admin map to the salesman and admin flags. The whole object is
 * stored as JSON and parsed again later, so the field names and @SerializedName keys must stay
 * stable or a saved session will stop parsing. Data is also reused wherever other replies embed a
 * user.
 */
package com.lormetia.base.models;

import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.lormetia.base.utils.ImageLoader;

/**
 * Reply of login, register, create-user and profile calls. The whole reply is kept in the session
 * as JSON, so it must round-trip through Gson.
 */
public class User extends BaseModel {

    @SerializedName("access_token")
    private String accessToken;
    /**
     * Null when the reply has no user object, for example when it carries only a token.
     */
    private Data user;

    public String getAccessToken() {
        return accessToken;
    }

    public Data getUser() {
        return user;
    }

    /**
     * A user as embedded in other replies (property owner, chat partner, message sender).
     */
    public static class Data {

        private int id;
        private String name;
        private String phone;
        private String email;
        private String image;
        private String currency;
        /**
         * A nested Price object that is null when the key is absent. Currency is kept separately
         * as a String.
         */
        private Price balance;
        @SerializedName("is_salesman")
        private boolean salesman;
        @SerializedName("is_admin")
        private boolean admin;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getImage() {
            return image;
        }

        public String getCurrency() {
            return currency;
        }

        public Price getBalance() {
            return balance;
        }

        public boolean isSalesman() {
            return salesman;
        }

        public boolean isAdmin() {
            return admin;
        }

        /**
         * Image loading used by the binding classes for headers, pins and avatars.
         */
        public static void loadImage(ImageView view, String url) {
            // Delegates to ImageLoader with the view's own context, so callers pass only the view
            // and the URL. Being static, it needs no User instance.
            ImageLoader.with(view.getContext()).load(url, view);
        }
    }
}
