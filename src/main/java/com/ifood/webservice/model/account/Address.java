package com.ifood.webservice.model.account;

import java.io.Serializable;

/**
 * A delivery address, as pushes send it.
 */
public class Address implements Serializable {

    private String street;
    private String number;
    private String city;

    @Override
    public String toString() {
        return street + ", " + number + " - " + city;
    }
}
