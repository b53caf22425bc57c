/*
 * Recipient phone, amount and country of a wallet transfer, each under its Java field name.
 */
package com.lormetia.base.http.requests;

/**
 * Body of wallet/send-money: the recipient's phone and country, and the amount.
 */
public class TransferMoneyRequest {

    private String phone;
    private double amount;
    private String country;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
