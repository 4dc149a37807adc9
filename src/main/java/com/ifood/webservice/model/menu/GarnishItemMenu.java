/*
 * One selectable entry of a Garnish, known by its description.
 */
package com.ifood.webservice.model.menu;

import java.io.Serializable;

public class GarnishItemMenu implements Serializable {

    private String description;

    public String getDescription() {
        return description;
    }
}
