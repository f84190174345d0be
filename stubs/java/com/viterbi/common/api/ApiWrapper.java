// Stand-in for the maker's base library (not served): plain HTTP GET requests whose JSON answer Gson parses.
package com.viterbi.common.api;

import com.google.gson.Gson;
import com.viterbi.common.entitys.APIException;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.Observable;

public class ApiWrapper {
    private final Gson gson = new Gson();

    public Observable<Object> commonRequest_get_object(String url) {
        return Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new APIException("HTTP " + code);
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    return gson.fromJson(reader, Object.class);
                }
            } finally {
                connection.disconnect();
            }
        });
    }
}
