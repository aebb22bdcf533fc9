// Small replacement for okhttputils: an okhttp3 CookieJar backed by a cookie store.
package com.zhy.http.okhttp.cookie;

import com.zhy.http.okhttp.cookie.store.MemoryCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {
    private final MemoryCookieStore store;

    public CookieJarImpl(MemoryCookieStore store) {
        // Nothing checks for a null store here; okhttputils' CookieJarImpl throws
        // IllegalArgumentException for one.
        this.store = store;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        store.add(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return store.get(url);
    }
}
