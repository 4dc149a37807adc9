/*
 * Loads filter options for one location through the presenter's repository and hands them back to
 * the presenter: loadOptions clears the presenter's current options before loading, and
 * applyOptions stores the result and renders it only when it is not null.
 */
package br.com.solvovia.ifood.mvp.listing;

import br.com.solvovia.ifood.mvp.async.BackgroundWork;
import br.com.solvovia.ifood.mvp.error.FilterLoadException;
import br.com.solvovia.ifood.mvp.filter.data.FilterOptions;

class FilterLoadTask implements BackgroundWork<FilterOptions> {

    final FilterListPresenter owner;
    private final Long locationId;

    public FilterLoadTask(FilterListPresenter owner, Long locationId) {
        this.owner = owner;
        this.locationId = locationId;
    }

    @Override
    public FilterOptions doWork() {
        return loadOptions();
    }

    @Override
    public void deliverResult(FilterOptions result) {
        applyOptions(result);
    }

    public FilterOptions loadOptions() {
        owner.currentOptions = null;
        FilterOptions options = null;
        try {
            options = owner.repository.load(locationId);
        } catch (FilterLoadException e) {
            // ignored, null options are returned
        }
        return options;
    }

    /**
     * A failed load still overwrites currentOptions with null, but the view is told nothing.
     */
    public void applyOptions(FilterOptions options) {
        owner.currentOptions = options;
        if (options != null) {
            owner.view.renderLoadedFilters(options);
        }
    }
}
