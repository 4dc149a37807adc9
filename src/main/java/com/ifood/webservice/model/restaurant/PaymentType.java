/*
 * A payment type with its code, description and list of options; Serializable like PaymentOption,
 * so it can be passed whole.
 */
package com.ifood.webservice.model.restaurant;

import java.io.Serializable;
import java.util.List;

public class PaymentType implements Serializable {

    private String code;
    private String description;
    private List<PaymentOption> paymentOptions;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public List<PaymentOption> getPaymentOptions() {
        return paymentOptions;
    }
}
