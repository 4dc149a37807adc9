package br.com.solvovia.ifood.mvp.restaurant.view;

import android.support.design.widget.ci;
import android.support.design.widget.cl;
import android.support.v4.view.ViewPager;

import br.com.solvovia.ifood.mvp.restaurant.presenter.RestaurantSearchPresenter;

/**
 * Tells the presenter whether the restaurants tab is the current one.
 */
class TabPageChangeListener extends cl {

	final RestaurantNewSearchActivity activity;

	public TabPageChangeListener(RestaurantNewSearchActivity activity, ViewPager viewPager) {
		super(viewPager);
		this.activity = activity;
	}

	@Override
	public void a(ci tab) {
		super.a(tab);
		// Relies on tabs being laid out in SearchTab declaration order. Any other tab, including
		// dishes, counts as hidden.
		if (tab.c() == SearchTab.RESTAURANTS.ordinal()) {
			((RestaurantSearchPresenter) activity.presenter).onSearchShown();
		} else {
			((RestaurantSearchPresenter) activity.presenter).onSearchHidden();
		}
	}
}
