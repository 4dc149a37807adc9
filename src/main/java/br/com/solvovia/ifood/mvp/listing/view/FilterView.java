package br.com.solvovia.ifood.mvp.listing.view;

import br.com.solvovia.ifood.mvp.filter.data.FilterOptions;

/**
 * The filter screen, as FilterListPresenter and FilterLoadTask drive it.
 */
public interface FilterView {

    void renderLoadedFilters(FilterOptions options);

    void renderOptions(FilterOptions options);

    void renderSummary(FilterOptions options);

    void renderFilters(FilterOptions options);
}
