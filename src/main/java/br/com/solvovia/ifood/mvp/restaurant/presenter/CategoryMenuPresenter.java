/*
 * Presenter for a single menu category. It shows its category through the listener when state is
 * restored, and asks the listener to open that category when clicked. The Activity passed to
 * create is not kept.
 */
package br.com.solvovia.ifood.mvp.restaurant.presenter;

import android.app.Activity;
import android.os.Bundle;

import br.com.solvovia.ifood.mvp.presenter.BasePresenter;
import br.com.solvovia.ifood.mvp.restaurant.view.CategoryItemSelectionListener;

import com.ifood.webservice.model.menu.CategoryMenu;

public class CategoryMenuPresenter extends BasePresenter {

    private final CategoryItemSelectionListener view;
    private final CategoryMenu category;

    public static CategoryMenuPresenter create(CategoryItemSelectionListener listener,
                                               Activity activity,
                                               CategoryMenu category) {
        return new CategoryMenuPresenter(listener, category);
    }

    CategoryMenuPresenter(CategoryItemSelectionListener view, CategoryMenu category) {
        this.view = view;
        this.category = category;
    }

    @Override
    public void restoreState(Bundle state) {
        // The superclass restore runs first, then the category is shown again, so the view is
        // refilled on every restore.
        super.restoreState(state);
        view.showCategory(category);
    }

    public void onCategoryClicked() {
        view.openCategory(category);
    }
}
