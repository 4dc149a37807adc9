/*
 * Tabs of the search screen. TabPagerAdapter and TabPageChangeListener treat each constant's
 * ordinal as its page position, so reordering the constants reorders the pages.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import br.com.paparango.R;

enum SearchTab {

	RESTAURANTS(R.string.restaurant_new_search_activity_tab_restaurants_title),

	DISHES(R.string.restaurant_new_search_activity_tab_dishes_title);

	final int titleRes;

	SearchTab(int titleRes) {
		this.titleRes = titleRes;
	}
}
