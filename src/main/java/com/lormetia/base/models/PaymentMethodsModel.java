/*
 * Adds the list of payment methods, read from the payment_methods key, to the reply envelope. Each
 * entry pairs a code with the label, instructions and image to show.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the payment-methods call.
 */
public class PaymentMethodsModel extends BaseModel {

    /**
     * Starts empty, so a reply without payment_methods gives an empty list, not null.
     */
    @SerializedName("payment_methods")
    private List<PaymentMethods> paymentMethods = new ArrayList<>();

    public List<PaymentMethods> getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * One way to pay; the code ("wallet", "mastercard", "bank_transfer", "jomopay") picks the flow.
     */
    public static class PaymentMethods {

        private String code;
        /**
         * label, instructions and image are display strings and stay null when absent.
         */
        private String label;
        private String instructions;
        private String image;

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getImage() {
            return image;
        }
    }
}
