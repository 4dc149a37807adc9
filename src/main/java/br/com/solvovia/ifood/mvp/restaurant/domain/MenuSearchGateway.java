/*
 * Domain operations for search: a remote restaurant search that may throw FilterLoadException, and
 * an in-memory filter of menu categories by query text.
 */
package br.com.solvovia.ifood.mvp.restaurant.domain;

import br.com.solvovia.ifood.mvp.error.FilterLoadException;

import com.ifood.webservice.model.menu.CategoryMenu;
import com.ifood.webservice.model.search.SearchResult;

import java.util.List;

public interface MenuSearchGateway {

    List<SearchResult> searchRestaurants(long locationId, String query) throws FilterLoadException;

    List<CategoryMenu> filterCategories(List<CategoryMenu> source, String query);
}
