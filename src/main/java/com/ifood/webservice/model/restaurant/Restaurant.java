/*
 * A restaurant as search hits carry it: name, logo, main food type, fee, rating, distance and
 * average price as BigDecimal, plus delivery time and a closed flag. It is Serializable because
 * the search screen returns it to its opener as an intent extra.
 */
package com.ifood.webservice.model.restaurant;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Locale;

public class Restaurant implements Serializable {

    private String name;
    private String logoUrl;
    private FoodType mainFoodType;
    private BigDecimal deliveryFee;
    private BigDecimal evaluation;
    private Boolean recent;
    /**
     * Primitive, like closed, so 0 or false when never set, while the boxed and BigDecimal fields
     * stay null.
     */
    private int deliveryTime;
    private BigDecimal distance;
    private BigDecimal avgPrice;
    private boolean closed;
    private Locale locale;

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public FoodType getMainFoodType() {
        return mainFoodType;
    }

    public BigDecimal getDeliveryFee() {
        return deliveryFee;
    }

    public BigDecimal getEvaluation() {
        return evaluation;
    }

    public Boolean getRecent() {
        return recent;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    public BigDecimal getDistance() {
        return distance;
    }

    public BigDecimal getAvgPrice() {
        return avgPrice;
    }

    public boolean getClosed() {
        return closed;
    }

    public Locale getLocale() {
        return locale;
    }
}
