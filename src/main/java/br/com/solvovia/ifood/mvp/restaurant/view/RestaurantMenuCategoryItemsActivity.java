/*
 * Lists the items of the one category passed in the intent and returns the tapped item to the
 * opener. The presenter is built from that category and calls showCategory, which sets the title
 * and fills and attaches the adapter. The result reuses MenuSearchActivity's item key, so openers
 * read both screens' results alike.
 */
package br.com.solvovia.ifood.mvp.restaurant.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import br.com.solvovia.ifood.mvp.restaurant.presenter.CategoryMenuPresenter;
import br.com.solvovia.ifood.mvp.view.BaseActivity2;
import br.com.paparango.R;

import com.ifood.webservice.model.menu.CategoryMenu;
import com.ifood.webservice.model.menu.ItemMenu;

import java.util.Locale;

/**
 * One menu category's items (extra EXTRA_CATEGORY); the tapped item goes back to the opener as
 * the result (MenuSearchActivity.EXTRA_ITEM_MENU).
 */
public class RestaurantMenuCategoryItemsActivity extends BaseActivity2<CategoryMenuPresenter>
		implements CategoryItemSelectionListener, RestaurantMenuCategoryItemsView {

	public static final String EXTRA_CATEGORY = "category";

	private RecyclerView list;
	/**
	 * Created with the instance, so it already exists whenever the presenter calls showCategory.
	 */
	private final MenuItemsAdapter adapter = new MenuItemsAdapter(this, Locale.getDefault());

	@Override
	protected CategoryMenuPresenter createPresenter(Activity activity) {
		return CategoryMenuPresenter.create(this, activity,
				(CategoryMenu) getIntent().getSerializableExtra(EXTRA_CATEGORY));
	}

	@Override
	protected void onPresenterReady(Bundle savedInstanceState) {
		setContentView(R.layout.restaurant_menu_category_items_activity);
		list = (RecyclerView) findViewById(R.id.restaurant_menu_category_items_list);
		findViewById(R.id.restaurant_menu_category_items_retry).setOnClickListener(new RetryClickListener(this));
	}

	@Override
	public void showCategory(CategoryMenu category) {
		setTitle(category.getName());
		openCategory(category);
	}

	@Override
	public void openCategory(CategoryMenu category) {
		// list is assigned in onPresenterReady, so this must not run before that.
		adapter.setCategory(category);
		list.setAdapter(adapter);
	}

	@Override
	public void onItemClicked(ItemMenu itemMenu, int position) {
		// A tap finishes at once with RESULT_OK. The position is not used.
		setResult(RESULT_OK, new Intent().putExtra(MenuSearchActivity.EXTRA_ITEM_MENU, itemMenu));
		finish();
	}
}
