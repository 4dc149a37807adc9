/*
 * One option inside a payment type, with a code and a description for display.
 */
package com.ifood.webservice.model.restaurant;

import java.io.Serializable;

public class PaymentOption implements Serializable {

    private String code;
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
