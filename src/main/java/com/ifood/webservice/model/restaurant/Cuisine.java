/*
 * A cuisine as the service lists it: a code and a display name.
 */
package com.ifood.webservice.model.restaurant;

import java.io.Serializable;

public class Cuisine implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
