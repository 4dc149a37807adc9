package br.com.solvovia.ifood.mvp.analytics.search;

/**
 * Every event carries the search query; the int is the item's position.
 */
public interface SearchTracker {

    void trackRestaurantTabClick(String query);

    void trackRestaurantView(String query, int enumerator);

    void trackDishTabClick(String query);

    void trackDishView(String query, int enumerator);

    void trackRestaurantClick(String query, int enumerator);

    void trackDishClick(String query, int enumerator);

    void trackRestaurantMenuView(String query, int enumerator);

    void trackRestaurantMenuClick(String query, int enumerator);

}
