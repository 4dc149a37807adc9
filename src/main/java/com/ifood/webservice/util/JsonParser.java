package com.ifood.webservice.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class JsonParser {

    /**
     * The list under key in a response's data; empty when the key is absent.
     */
    public static <T> List<T> parseList(String key, Class<T> type, JsonObject data) {
        if (data == null || !data.has(key)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(data.get(key), TypeToken.getParameterized(List.class, type).getType());
    }
}
