/*
 * A group of cuisines with its own code and description; Serializable, like the Cuisine entries it
 * holds.
 */
package com.ifood.webservice.model.restaurant;

import java.io.Serializable;
import java.util.List;

public class CuisineGroup implements Serializable {

    private String code;
    private String description;
    private List<Cuisine> cuisines;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public List<Cuisine> getCuisines() {
        return cuisines;
    }
}
