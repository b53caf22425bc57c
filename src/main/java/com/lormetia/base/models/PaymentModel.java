/*
 * Adds the card gateway's session data and a nested gateway response to the reply envelope. All
 * fields are strings and stay null when the reply omits them.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the card payment calls: the gateway session and the 3-D Secure check result.
 */
public class PaymentModel extends BaseModel {

    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("version_id")
    private String versionId;
    /**
     * Null when the reply carries no gateway_response object, so getGatewayResponse must be
     * null-checked before its fields are read.
     */
    @SerializedName("gateway_response")
    private GatewayResponse gatewayResponse;

    public String getSessionId() {
        return sessionId;
    }

    public String getVersionId() {
        return versionId;
    }

    public GatewayResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public static class GatewayResponse {

        @SerializedName("three_d_secure_id")
        private String threeDSecureId;
        /**
         * Carries HTML from the gateway as text; this class neither parses nor renders it.
         */
        @SerializedName("three_d_secure_html")
        private String threeDSecureHtml;
        @SerializedName("response_gateway_recommendation")
        private String responseGatewayRecommendation;

        public String getThreeDSecureId() {
            return threeDSecureId;
        }

        public String getThreeDSecureHtml() {
            return threeDSecureHtml;
        }

        public String getResponseGatewayRecommendation() {
            return responseGatewayRecommendation;
        }
    }
}
