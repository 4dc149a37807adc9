/*
 * Drives the filter screen: loadFilters hands a FilterLoadTask to the background runner, and the
 * loaded options land in currentOptions, which applyCurrentFilters later passes to the view.
 * onFiltersLoaded records a filter analytics event only when some non-default option is selected,
 * then stores the options and renders both the option list and the summary. The view, repository
 * and currentOptions are package-visible because FilterLoadTask reads and writes them directly.
 */
package br.com.solvovia.ifood.mvp.listing;

import android.app.Activity;

import br.com.solvovia.ifood.mvp.analytics.AnalyticsTracker;
import br.com.solvovia.ifood.mvp.analytics.filter.FilterTrackingEvent;
import br.com.solvovia.ifood.mvp.async.ActivityAsyncRunner;
import br.com.solvovia.ifood.mvp.async.TaskExecutor;
import br.com.solvovia.ifood.mvp.injection.AnalyticsComponentLocator;
import br.com.solvovia.ifood.mvp.injection.AppComponentLocator;
import br.com.solvovia.ifood.mvp.presenter.BasePresenter;
import br.com.solvovia.ifood.mvp.filter.data.FilterOptions;
import br.com.solvovia.ifood.mvp.filter.domain.FilterRepository;
import br.com.solvovia.ifood.mvp.listing.view.FilterView;

public class FilterListPresenter extends BasePresenter {

    final FilterView view;
    final FilterRepository repository;
    private final TaskExecutor backgroundRunner;
    private final AnalyticsTracker tracker;

    /**
     * Null until a load succeeds, and reset to null when a load starts or fails, so
     * applyCurrentFilters can hand null to the view.
     */
    FilterOptions currentOptions;

    public static FilterListPresenter create(FilterView filterView, Activity activity) {
        return new FilterListPresenter(
                filterView,
                AppComponentLocator.getFilterComponent(),
                ActivityAsyncRunner.create(activity),
                AnalyticsComponentLocator.getAnalyticsTracker());
    }

    public FilterListPresenter(FilterView view,
                               FilterRepository repository,
                               TaskExecutor backgroundRunner,
                               AnalyticsTracker tracker) {
        this.view = view;
        this.repository = repository;
        this.backgroundRunner = backgroundRunner;
        this.tracker = tracker;
    }

    public void loadFilters(Long locationId) {
        backgroundRunner.execute(new FilterLoadTask(this, locationId));
    }

    public void onFiltersLoaded(FilterOptions options) {
        if (options.nonDefaultSelectedOptionsCount() > 0) {
            tracker.track(
                    FilterTrackingEvent.fromOptions(options)
            );
        }
        this.currentOptions = options;
        view.renderOptions(options);
        view.renderSummary(options);
    }

    public void applyCurrentFilters() {
        view.renderFilters(currentOptions);
    }
}
