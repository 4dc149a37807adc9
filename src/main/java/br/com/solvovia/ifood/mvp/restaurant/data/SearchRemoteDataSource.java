/*
 * Runs restaurant searches against the web service through one WebServiceAgent. The agent gets the
 * application's account at construction when the app is logged in. Each search builds a
 * SearchFilter, executes it, and parses the response's "searchResult" list into SearchResult
 * objects.
 */
package br.com.solvovia.ifood.mvp.restaurant.data;

import android.content.Context;

import br.com.solvovia.ifood.IfoodApplication;
import br.com.solvovia.ifood.webservice.WebServiceAgent;
import br.com.solvovia.ifood.mvp.error.FilterParseException;

import com.ifood.webservice.util.JsonParser;
import com.ifood.webservice.model.JSONResponse;
import com.ifood.webservice.model.account.Account;
import com.ifood.webservice.model.search.SearchFilter;
import com.ifood.webservice.model.search.SearchResult;

import java.util.List;

public class SearchRemoteDataSource implements SearchDataSource {

    private final WebServiceAgent agent;

    public SearchRemoteDataSource(Context context) {
        this.agent = new WebServiceAgent(IfoodApplication.getInstance());
        configureAgent();
    }

    private void configureAgent() {
        IfoodApplication app = IfoodApplication.getInstance();
        if (app.isLoggedIn()) {
            Account account = app.getAccount();
            // Fall back to the other stored account when the current one has no e-mail
            if (account == null || account.getEmail() == null) {
                account = app.getFallbackAccount();
            }
            agent.setAccount(account);
        }
    }

    @Override
    public List<SearchResult> searchRestaurants(long locationId, String query) throws FilterParseException {
        SearchFilter filter = new SearchFilter();
        filter.setLocationId(locationId);
        // The query is lowercased before it is sent. A null query throws NullPointerException
        // here, before any request is made.
        filter.setQueryString(query.toLowerCase());
        // Every request uses start 0 and size 30, so there is a single fixed window and no paging.
        filter.setStart(0);
        filter.setSize(30);
        JSONResponse response = agent.searchRequest(filter).execute();
        // A null response and a code other than "00" both become FilterParseException, so callers
        // deal with one failure type.
        if (response == null || !"00".equals(response.getCode())) {
            throw new FilterParseException();
        }
        return JsonParser.parseList("searchResult", SearchResult.class, response.getData());
    }
}
