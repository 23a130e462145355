package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;

import java.util.function.Consumer;

/**
 * Stand-in for the hybrid-app engine's script call: the call's JSON parameters and the callback
 * that the host gave with it.
 */
public class UZModuleContext {

    private final UZWebView mWebView;
    private final JSONObject mParams;
    private final Consumer<JSONObject> mCallback;

    public UZModuleContext(UZWebView webView, JSONObject params, Consumer<JSONObject> callback) {
        mWebView = webView;
        mParams = params;
        mCallback = callback;
    }

    public Context getContext() {
        return mWebView.getContext();
    }

    /** The parameter as a string, "" when the call does not give it. */
    public String optString(String name) {
        return mParams.optString(name);
    }

    /** Hands ret to the page's callback, each time it is called; the stand-in keeps the callback. */
    public void success(JSONObject ret, boolean delete) {
        mCallback.accept(ret);
    }
}
