/*
 * A food kind, known only by its text; each restaurant names a main one.
 */
package com.ifood.webservice.model.restaurant;

import java.io.Serializable;

public class FoodType implements Serializable {

    private String description;

    public String getDescription() {
        return description;
    }
}
