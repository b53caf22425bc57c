/*
 * Holds two notices parsed from the config value. Update has a force flag, a target version and
 * texts; Maintenance has an on flag and texts.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

/**
 * The Firebase Remote Config value "app_config": update and maintenance notices.
 */
public class RemoteConfigResponse {

    /**
     * Either object is null when the value lacks its key, so callers check for null before reading
     * its flags.
     */
    private Update update;
    private Maintenance maintenance;

    public Update getUpdate() {
        return update;
    }

    public Maintenance getMaintenance() {
        return maintenance;
    }

    public static class Update {

        @SerializedName("is_force_android")
        private boolean forceAndroid;
        /**
         * Kept as a string, so comparing it with the installed version is left to the caller.
         */
        @SerializedName("version_android")
        private String versionAndroid;
        private String message;
        /**
         * message and message_ar are separate texts of the same notice, and either may be null.
         */
        @SerializedName("message_ar")
        private String messageAr;

        public boolean isForceAndroid() {
            return forceAndroid;
        }

        public String getVersionAndroid() {
            return versionAndroid;
        }

        public String getMessage() {
            return message;
        }

        public String getMessageAr() {
            return messageAr;
        }
    }

    public static class Maintenance {

        @SerializedName("is_maintenance_android")
        private boolean maintenanceAndroid;
        private String message;
        @SerializedName("message_ar")
        private String messageAr;

        public boolean isMaintenanceAndroid() {
            return maintenanceAndroid;
        }

        public String getMessage() {
            return message;
        }

        public String getMessageAr() {
            return messageAr;
        }
    }
}
