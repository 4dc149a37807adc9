/*
 * Builds and sends web service requests. Factory methods pair a request name with a JSON body.
 * execute adds the account, then POSTs the body as UTF-8 JSON to the base URL plus "ws/" and the
 * name, reads the whole reply and parses it into a JSONResponse. Request is an inner class, so the
 * account is read when the request is sent. I/O failures are logged and return null, which callers
 * must check.
 */
package br.com.solvovia.ifood.webservice;

import android.util.Log;

import br.com.solvovia.ifood.IfoodApplication;
import br.com.solvovia.ifood.utils.ImageUrlHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ifood.webservice.model.JSONResponse;
import com.ifood.webservice.model.account.Account;
import com.ifood.webservice.model.search.SearchFilter;
import com.ifood.webservice.util.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Client of the web service at the app's base URL (a setting): each request is POSTed as JSON to
 * "ws/NAME", carrying the account once one is set.
 */
public class WebServiceAgent {

    private static final String TAG = WebServiceAgent.class.getSimpleName();
    private static final Gson GSON = new Gson();

    private final IfoodApplication application;
    private Account account;

    public WebServiceAgent(IfoodApplication application) {
        this.application = application;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public Request paymentTypesRequest() {
        return new Request("paymentTypes", new JsonObject());
    }

    public Request cuisinesRequest(Long locationId) {
        JsonObject body = new JsonObject();
        // A null locationId goes into the body as a JSON null.
        body.addProperty("locationId", locationId);
        return new Request("cuisines", body);
    }

    public Request searchRequest(SearchFilter filter) {
        JsonObject body = new JsonObject();
        body.add("filter", GSON.toJsonTree(filter));
        return new Request("search", body);
    }

    public class Request {

        private final String name;
        private final JsonObject body;

        Request(String name, JsonObject body) {
            this.name = name;
            this.body = body;
        }

        /**
         * The service's answer, or null when it can't be reached.
         */
        public JSONResponse execute() {
            if (account != null) {
                // The account is written into the request's own body; JsonObject.add replaces an
                // earlier value, so a resent request carries the current account.
                body.add("account", GSON.toJsonTree(account));
            }
            try {
                URL url = new URL(ImageUrlHelper.getBaseUrl(application) + "ws/" + name);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Timeouts are in milliseconds: 10 s to connect and 30 s for each read. A timeout
                // throws an IOException and so returns null.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(30000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
                // For HTTP error statuses, such as 404 or 500, this throws an IOException, which
                // also returns null.
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, n);
                }
                in.close();
                return JsonUtils.fromJson(answer.toString("UTF-8"), JSONResponse.class);
            } catch (IOException e) {
                Log.e(TAG, "Request " + name + " failed", e);
                return null;
            }
        }
    }
}
