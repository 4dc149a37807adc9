/*
 * Tab selection listener for the search screen that also reports to the presenter whether the
 * restaurants tab is visible.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import br.com.solvovia.ifood.mvp.restaurant.presenter.RestaurantSearchPresenter;

class TabPageChangeListener extends TabLayout.ViewPagerOnTabSelectedListener {

	final RestaurantNewSearchActivity activity;

	public TabPageChangeListener(RestaurantNewSearchActivity activity, ViewPager viewPager) {
		super(viewPager);
		this.activity = activity;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// The superclass call switches the ViewPager to the selected tab's page.
		super.onTabSelected(tab);
		// The restaurants tab calls onSearchShown. Any other tab calls onSearchHidden.
		if (tab.getPosition() == SearchTab.RESTAURANTS.ordinal()) {
			((RestaurantSearchPresenter) activity.presenter).onSearchShown();
		} else {
			((RestaurantSearchPresenter) activity.presenter).onSearchHidden();
		}
	}
}
