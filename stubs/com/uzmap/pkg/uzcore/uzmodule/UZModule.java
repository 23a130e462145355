package com.uzmap.pkg.uzcore.uzmodule;

import com.uzmap.pkg.uzcore.UZWebView;

/**
 * Stand-in for the hybrid-app engine's module base class: a module belongs to one page. The engine
 * calls its public jsmethod_&lt;name&gt;(UZModuleContext) methods for the page's script.
 */
public class UZModule {

    protected final UZWebView mWebView;

    public UZModule(UZWebView webView) {
        mWebView = webView;
    }
}
