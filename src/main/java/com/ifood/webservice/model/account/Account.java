package com.ifood.webservice.model.account;

import java.io.Serializable;

/**
 * The signed-in customer; requests carry it as JSON.
 */
public class Account implements Serializable {

    private String email;

    public String getEmail() {
        return email;
    }
}
