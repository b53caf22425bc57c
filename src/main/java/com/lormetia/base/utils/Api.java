/*
 * A thin wrapper over Volley that builds GET, POST, PUT and DELETE requests, adds a shared header
 * map and enqueues them on the queue obtained from Singleton. with stores the context in a static
 * field and returns a fresh Api. addHeaders then sets the headers that each request's getHeaders
 * override reads when Volley sends it. Success goes to Response, and failure goes to Error with
 * the message Utils derives from the VolleyError. addHeaders is optional; without it every request
 * sends an empty header map.
 */
package com.lormetia.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Api {
    private Map<String,String> headers;
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private Api(){

    }
    public static Api with(Context context){
        Api.context = context;
        return new Api();
    }

    /**
     * Entries are copied into a new HashMap, so later changes to the caller's map don't reach
     * queued requests; a null argument gives an empty map.
     */
    public Api addHeaders(Map<String,String>headers){
        if (headers==null){
            this.headers = new HashMap<>();
        }else {
            this.headers = new HashMap<>();
            this.headers.putAll(headers);
        }
        return this;
    }
    /**
     * Falls back to an empty map when addHeaders was never called, so each request's getHeaders
     * override has a map to return.
     */
    private Map<String, String> getHeaders() {
        return this.headers ==null?new HashMap<>(): this.headers;
    }

    /**
     * The response body is passed to the callback as a raw String.
     */
    public void get(String url, Response<String> response, Error error){
        Logger.i("DebugTag","url--> "+url);
        StringRequest sr = new StringRequest(Request.Method.GET,url,
                response::response, volleyError -> error.error(Utils.with(context).getError(volleyError))){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Api.this.getHeaders();
            }
        };
        Singleton.getInstance(context).addToRequestQueue(sr);
    }
    /**
     * The map is sent as a JSON object, as the declared content type says.
     */
    public void post(String url, Map<String,String> query, Response<String> response, Error error){
        Logger.i("DebugTag","url--> "+url);
        StringRequest sr = new StringRequest(Request.Method.POST,url,
                response::response, volleyError -> error.error(Utils.with(context).getError(volleyError))){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                return Api.this.getHeaders();
            }

            @Override
            public byte[] getBody() {
                // Each map value becomes a JSON string, so a map of id to 5 is sent as {"id":"5"},
                // encoded as UTF-8.
                return new JSONObject(query).toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        Singleton.getInstance(context).addToRequestQueue(sr);
    }
    /**
     * JsonObjectRequest serializes the body itself and parses the reply into a JSONObject; the
     * content type override replaces Volley's default, which carries a charset parameter.
     */
    public void post(String url,  JSONObject json, Response<JSONObject> response, Error error){
        Logger.i("DebugTag","url--> "+url);
        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST,url,json,
                response::response, volleyError -> error.error(Utils.with(context).getError(volleyError))){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                return Api.this.getHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        Singleton.getInstance(context).addToRequestQueue(sr);
    }
    /**
     * The PUT body is built exactly as in the map-based post, a JSON object of string values.
     */
    public void put(String url, Map<String,String> query, Response<String> response, Error error){
        Logger.i("DebugTag","url--> "+url);
        StringRequest sr = new StringRequest(Request.Method.PUT,url,
                response::response,
                volleyError -> {
                    error.error(Utils.with(context).getError(volleyError));
                }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Api.this.getHeaders();
            }

            @Override
            public byte[] getBody() {
                return new JSONObject(query).toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        Singleton.getInstance(context).addToRequestQueue(sr);
    }
    /**
     * No body is sent; any parameters must already be in the url.
     */
    public void delete(String url, Response<String> response, Error error){
        Logger.i("DebugTag","url--> "+url);
        StringRequest sr = new StringRequest(Request.Method.DELETE,url,
                response::response, volleyError -> error.error(Utils.with(context).getError(volleyError))){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Api.this.getHeaders();
            }
        };
        Singleton.getInstance(context).addToRequestQueue(sr);
    }

    /**
     * T is String for the string requests and JSONObject for the JSON post.
     */
    public interface Response<T> {
        void response(T t);
    }
    public interface Error {
        void error(String message);
    }

}
