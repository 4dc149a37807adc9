/*
 * A choice group of a menu item, holding its selectable entries.
 */
package com.ifood.webservice.model.menu;

import java.io.Serializable;
import java.util.List;

public class Garnish implements Serializable {

    private List<GarnishItemMenu> garnishItens;

    public List<GarnishItemMenu> getGarnishItens() {
        return garnishItens;
    }
}
