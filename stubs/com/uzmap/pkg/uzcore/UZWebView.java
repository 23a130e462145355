package com.uzmap.pkg.uzcore;

import android.content.Context;

/**
 * Stand-in for the hybrid-app engine's web view, which no registry serves: it renders no page and
 * only carries the Context that the page's modules run in.
 */
public class UZWebView {

    private final Context mContext;

    public UZWebView(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
