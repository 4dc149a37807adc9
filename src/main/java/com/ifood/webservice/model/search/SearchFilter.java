package com.ifood.webservice.model.search;

/**
 * Body of a search request: the query at a location, one page of results.
 */
public class SearchFilter {

    private long locationId;
    private String queryString;
    private int start;
    private int size;

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
