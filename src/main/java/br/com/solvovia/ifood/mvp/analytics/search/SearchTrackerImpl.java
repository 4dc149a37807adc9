/*
 * Turns each search interaction into one AnalyticsTracker.track call, with a fixed event name in
 * the category slot, the query in the action slot and a label in the label slot. Tab clicks share
 * the name SearchTabClick and differ only by label, Restaurantes or Pratos; views send the result
 * count and clicks the position, both as decimal text.
 */
package br.com.solvovia.ifood.mvp.analytics.search;

import br.com.solvovia.ifood.mvp.analytics.tracking.AnalyticsTracker;
import br.com.solvovia.ifood.mvp.injection.DataComponentLocator;

public class SearchTrackerImpl implements SearchTracker {

    private final AnalyticsTracker tracker;

    public static SearchTrackerImpl create() {
        // Code outside this class can build one only through create, since the constructor is
        // private.
        return new SearchTrackerImpl(DataComponentLocator.getAnalyticsDataComponent());
    }

    private SearchTrackerImpl(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackRestaurantTabClick(String query) {
        tracker.track("SearchTabClick", query, "Restaurantes");
    }

    @Override
    public void trackRestaurantView(String query, int count) {
        // The count becomes the label as decimal text, e.g. 3 becomes "3".
        tracker.track("SearchRestaurantView", query, String.valueOf(count));
    }

    @Override
    public void trackDishTabClick(String query) {
        tracker.track("SearchTabClick", query, "Pratos");
    }

    @Override
    public void trackDishView(String query, int count) {
        tracker.track("SearchDishView", query, String.valueOf(count));

    }

    @Override
    public void trackRestaurantClick(String query, int position) {
        // The position is sent exactly as given, with no offset applied, e.g. 0 is sent as "0".
        tracker.track("SearchRestaurantClick", query, String.valueOf(position));

    }

    @Override
    public void trackDishClick(String query, int position) {
        tracker.track("SearchDishClick", query, String.valueOf(position));
    }

    @Override
    public void trackRestaurantMenuView(String query, int count) {
        tracker.track("SearchRestaurantMenuView", query, String.valueOf(count));
    }

    @Override
    public void trackRestaurantMenuClick(String query, int position) {
        tracker.track("SearchRestaurantMenuClick", query, String.valueOf(position));
    }
}
