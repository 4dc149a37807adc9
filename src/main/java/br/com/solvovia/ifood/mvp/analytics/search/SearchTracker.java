package br.com.solvovia.ifood.mvp.analytics.search;

/**
 * Every event carries the search query; the int is the result count or the item's position.
 */
public interface SearchTracker {

    void trackRestaurantTabClick(String query);

    void trackRestaurantView(String query, int count);

    void trackDishTabClick(String query);

    void trackDishView(String query, int count);

    void trackRestaurantClick(String query, int position);

    void trackDishClick(String query, int position);

    void trackRestaurantMenuView(String query, int count);

    void trackRestaurantMenuClick(String query, int position);

}
