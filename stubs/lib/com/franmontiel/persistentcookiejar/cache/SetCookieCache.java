// Stand-in for com.franmontiel:PersistentCookieJar's SetCookieCache (not served by the registries
// here): a small working replacement with only the members this app calls.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/** In-memory cookie set; a cookie replaces the one with the same name, domain and path. */
public class SetCookieCache implements Iterable<Cookie> {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    /** Adds the cookies, replacing those with the same name, domain and path. */
    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(cookie.name() + "|" + cookie.domain() + "|" + cookie.path(), cookie);
        }
    }

    /** Iterates over the cached cookies; remove() drops a cookie from the cache. */
    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
