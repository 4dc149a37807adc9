package com.ifood.webservice.model;

import com.google.gson.JsonObject;

/**
 * Envelope of every web service answer: code "00" is success, data holds the payload by key.
 */
public class JSONResponse {

    private String code;
    private JsonObject data;

    public String getCode() {
        return code;
    }

    public JsonObject getData() {
        return data;
    }
}
