/*
 * Holds the about-us reply as Gson fills it: cover image, slogan, text, office location and social
 * links, all under data. There are no setters; callers read the values through the getters.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the about-us call.
 */
public class AboutUsModel extends BaseModel {

    /**
     * Null when the reply has no data object, since Gson leaves fields with missing keys unset.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * cover_image and about_us are the JSON keys; the other fields use their Java names.
         */
        @SerializedName("cover_image")
        private String coverImage;
        private String slogan;
        @SerializedName("about_us")
        private String aboutUS;
        private Location location;
        private Social social;

        public String getCoverImage() {
            return coverImage;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getAboutUS() {
            return aboutUS;
        }

        public Location getLocation() {
            return location;
        }

        public Social getSocial() {
            return social;
        }

        /**
         * The office address; lat and lng are text here, unlike a property's location.
         */
        public static class Location {

            private String address;
            private String lat;
            private String lng;

            public String getAddress() {
                return address;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }

        /**
         * Each link is plain text and stays null when the reply leaves out that network.
         */
        public static class Social {

            private String facebook;
            private String twitter;
            private String instagram;
            private String linkedin;
            private String youtube;

            public String getFacebook() {
                return facebook;
            }

            public String getTwitter() {
                return twitter;
            }

            public String getInstagram() {
                return instagram;
            }

            public String getLinkedin() {
                return linkedin;
            }

            public String getYoutube() {
                return youtube;
            }
        }
    }
}
