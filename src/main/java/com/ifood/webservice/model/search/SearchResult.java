package com.ifood.webservice.model.search;

import com.ifood.webservice.model.menu.ItemMenu;
import com.ifood.webservice.model.restaurant.Restaurant;

/**
 * One search hit: a restaurant, or a dish (its menu item) with the restaurant that offers it.
 */
public class SearchResult {

    public enum Type {
        RESTAURANT, DISH
    }

    private Type type;
    private Restaurant restaurant;
    private ItemMenu itemMenu;

    public Type getType() {
        return type;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public ItemMenu getItemMenu() {
        return itemMenu;
    }
}
