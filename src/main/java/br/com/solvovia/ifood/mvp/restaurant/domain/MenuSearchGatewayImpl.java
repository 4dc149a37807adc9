/*
 * Implements both gateway operations. Restaurant search is delegated to a SearchDataSource
 * obtained from DataComponentLocator, and its FilterParseException is rethrown as
 * FilterLoadException. Menu filtering runs in memory. It keeps the source order of categories and
 * items, and returns new CategoryMenu copies holding only the matching items, so the categories
 * passed in are not modified.
 */
package br.com.solvovia.ifood.mvp.restaurant.domain;

import br.com.solvovia.ifood.mvp.injection.DataComponentLocator;
import br.com.solvovia.ifood.mvp.error.FilterLoadException;
import br.com.solvovia.ifood.mvp.error.FilterParseException;
import br.com.solvovia.ifood.mvp.restaurant.data.SearchDataSource;

import com.ifood.webservice.model.menu.CategoryMenu;
import com.ifood.webservice.model.menu.Garnish;
import com.ifood.webservice.model.menu.GarnishItemMenu;
import com.ifood.webservice.model.menu.ItemMenu;
import com.ifood.webservice.model.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class MenuSearchGatewayImpl implements MenuSearchGateway {

    private final SearchDataSource source;

    /**
     * Instances are built only through this factory, because the constructor is private.
     */
    public static MenuSearchGatewayImpl create() {
        SearchDataSource dataSource = DataComponentLocator.getRestaurantDataComponent();
        return new MenuSearchGatewayImpl(dataSource);
    }

    private MenuSearchGatewayImpl(SearchDataSource source) {
        this.source = source;
    }

    @Override
    public List<SearchResult> searchRestaurants(long locationId, String query) throws FilterLoadException {
        try {
            return source.searchRestaurants(locationId, query);
        } catch (FilterParseException e) {
            // Callers of the gateway see only the domain exception, not the data-layer one.
            throw new FilterLoadException();
        }
    }

    @Override
    public List<CategoryMenu> filterCategories(List<CategoryMenu> source, String query) {
        List<CategoryMenu> filteredList = new ArrayList<>();
        for (CategoryMenu category : source) {
            List<ItemMenu> items = new ArrayList<>();
            for (ItemMenu item : category.getItens()) {
                // Matching is a case-insensitive substring test. The description is checked first,
                // then the details, then the garnish item descriptions. Each continue skips the
                // later checks, so an item is added at most once. Example: the query "BURG"
                // matches the description "Cheeseburger". An empty query matches every item whose
                // description is not null.
                if (item.getDescription() != null && item.getDescription().toLowerCase().contains(query.toLowerCase())) {
                    items.add(item);
                    continue;
                }
                if (item.getDetails() != null && item.getDetails().toLowerCase().contains(query.toLowerCase())) {
                    items.add(item);
                    continue;
                }
                // An item also matches through any of its garnish items, but is added only once
                if (item.getChoices() != null && !item.getChoices().isEmpty()) {
                    boolean adicionou = false;
                    for (Garnish g : item.getChoices()) {
                        // Once adicionou is true, the remaining garnish groups and items are
                        // skipped for this item.
                        if (g.getGarnishItens() != null && !g.getGarnishItens().isEmpty() && !adicionou) {
                            for (GarnishItemMenu gItem : g.getGarnishItens()) {
                                if (gItem.getDescription() != null && gItem.getDescription().toLowerCase().contains(query.toLowerCase()) && !adicionou) {
                                    items.add(item);
                                    adicionou = true;
                                }
                            }
                        }
                    }
                }
            }
            // Categories with no matching items are left out of the result entirely.
            if (!items.isEmpty()) {
                // A copy is used so that replacing the items does not change the source category.
                CategoryMenu copy = copyCategory(category);
                copy.setItens(items);
                filteredList.add(copy);
            }
        }
        return filteredList;
    }

    /**
     * Copies the listed fields onto a new CategoryMenu. The item list reference is copied as well,
     * but filterCategories replaces it straight after.
     */
    private CategoryMenu copyCategory(CategoryMenu oldCategory) {
        CategoryMenu copy = new CategoryMenu();
        copy.setItens(oldCategory.getItens());
        copy.setCode(oldCategory.getCode());
        copy.setEnabled(oldCategory.getEnabled());
        copy.setLogoUrl(oldCategory.getLogoUrl());
        copy.setName(oldCategory.getName());
        copy.setOrder(oldCategory.getOrder());
        copy.setPartnerCode(oldCategory.getPartnerCode());
        copy.setTemplate(oldCategory.getTemplate());
        return copy;
    }
}
