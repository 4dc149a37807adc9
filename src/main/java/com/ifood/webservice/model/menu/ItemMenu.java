/*
 * A menu item: text, logo, prices as BigDecimal and its choice groups. It travels as an intent
 * extra between screens and back to openers. MenuItemViewHolder formats unitPrice with
 * NumberFormat in the adapter's locale.
 */
package com.ifood.webservice.model.menu;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ItemMenu implements Serializable {

    private String description;
    private String details;
    private String logoUrl;
    private BigDecimal unitPrice;
    private BigDecimal unitMinPrice;
    private BigDecimal unitOriginalPrice;
    private List<Garnish> choices;

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public BigDecimal getUnitMinPrice() {
        return unitMinPrice;
    }

    public BigDecimal getUnitOriginalPrice() {
        return unitOriginalPrice;
    }

    public List<Garnish> getChoices() {
        return choices;
    }
}
