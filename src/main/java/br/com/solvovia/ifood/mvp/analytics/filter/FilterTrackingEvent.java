/*
 * Builds the analytics event for applied filters: fromOptions runs a FilterCodesVisitor over each
 * category in the order options.categories() yields them and uses the joined codes as the label,
 * under the fixed category ListaRestaurante and action Filtro.
 */
package br.com.solvovia.ifood.mvp.analytics.filter;

import br.com.solvovia.ifood.mvp.analytics.AnalyticsEvent;
import br.com.solvovia.ifood.mvp.filter.data.FilterCategory;
import br.com.solvovia.ifood.mvp.filter.data.FilterOptions;

public class FilterTrackingEvent extends AnalyticsEvent {

    private final String trackingCodes;

    public static FilterTrackingEvent fromOptions(FilterOptions options) {
        // A new visitor per call keeps codes from an earlier event out of this label.
        FilterCodesVisitor v = new FilterCodesVisitor();
        for (FilterCategory c : options.categories()) {
            c.accept(v);
        }
        return new FilterTrackingEvent(v.trackingCodes());
    }

    public FilterTrackingEvent(String trackingCodes) {
        this.trackingCodes = trackingCodes;
    }

    @Override
    protected String getCategory() {
        return "ListaRestaurante";
    }

    @Override
    protected String getAction() {
        return "Filtro";
    }

    @Override
    protected String getLabel() {
        return trackingCodes;
    }
}
