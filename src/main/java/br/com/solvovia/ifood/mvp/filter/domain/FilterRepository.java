package br.com.solvovia.ifood.mvp.filter.domain;

import br.com.solvovia.ifood.mvp.error.FilterLoadException;
import br.com.solvovia.ifood.mvp.filter.data.FilterOptions;

/**
 * Loads every filter option offered at a location.
 */
public interface FilterRepository {

    FilterOptions load(Long locationId) throws FilterLoadException;
}
