package br.com.solvovia.ifood.mvp.filter.data;

import java.util.List;

/**
 * Where the filter screen's options come from.
 */
public interface FilterOptionsDao {

    FilterOptions fetchGeneralOptions();

    FilterCategory fetchPaymentOptionsCategoryForLocationId(Long locationId);

    List<FilterCategory> fetchCuisineOptionsCategoriesForLocationId(Long locationId);
}
