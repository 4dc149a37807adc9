/*
 * Contract for searching restaurants by location id and query text, which may fail with
 * FilterParseException.
 */
package br.com.solvovia.ifood.mvp.restaurant.data;

import br.com.solvovia.ifood.mvp.error.FilterParseException;

import com.ifood.webservice.model.search.SearchResult;

import java.util.List;

public interface SearchDataSource {

    public List<SearchResult> searchRestaurants(long locationId, String query) throws FilterParseException;
}
