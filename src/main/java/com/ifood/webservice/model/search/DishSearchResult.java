/*
 * Pairs a dish with the restaurant that offers it. The search screen builds one for each DISH hit.
 * Both fields are fixed at construction.
 */
package com.ifood.webservice.model.search;

import com.ifood.webservice.model.menu.ItemMenu;
import com.ifood.webservice.model.restaurant.Restaurant;

public class DishSearchResult {

    private final Restaurant restaurant;
    private final ItemMenu itemMenu;

    public DishSearchResult(Restaurant restaurant, ItemMenu itemMenu) {
        this.restaurant = restaurant;
        this.itemMenu = itemMenu;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public ItemMenu getItemMenu() {
        return itemMenu;
    }
}
