package br.com.solvovia.ifood.mvp.filter.domain;

import br.com.solvovia.ifood.mvp.error.FilterLoadException;
import br.com.solvovia.ifood.mvp.filter.data.FilterOptions;
import br.com.solvovia.ifood.mvp.filter.data.FilterOptionsDao;

/**
 * The general options, then the payment category, then the cuisine categories of the location.
 */
public class FilterRepositoryImpl implements FilterRepository {

    private final FilterOptionsDao dao;

    public FilterRepositoryImpl(FilterOptionsDao dao) {
        this.dao = dao;
    }

    @Override
    public FilterOptions load(Long locationId) throws FilterLoadException {
        try {
            FilterOptions options = dao.fetchGeneralOptions();
            options.categories().add(dao.fetchPaymentOptionsCategoryForLocationId(locationId));
            options.categories().addAll(dao.fetchCuisineOptionsCategoriesForLocationId(locationId));
            return options;
        } catch (RuntimeException e) {
            // The data source fails unchecked: an unreadable asset, an unreachable web service.
            throw new FilterLoadException();
        }
    }
}
