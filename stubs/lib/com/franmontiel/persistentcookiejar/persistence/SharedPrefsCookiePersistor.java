// Stand-in for com.franmontiel:PersistentCookieJar's SharedPrefsCookiePersistor (not served by the
// registries here): a small working replacement with only the members this app calls.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Keeps persistent cookies in the SharedPreferences file "CookiePersistence", one entry per
 * cookie. Each cookie is stored as its fields (name, value, expiresAt, domain, path, secure,
 * httpOnly, hostOnly), each URL-encoded, joined by ';'.
 */
public class SharedPrefsCookiePersistor {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    /** Every stored cookie; entries that do not decode are skipped. */
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : prefs.getAll().values()) {
            Cookie cookie = value instanceof String ? decode((String) value) : null;
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), encode(cookie));
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    /**
     * Fields joined by ';' are a format of this stub; the library's persistor stores each cookie
     * as a hex string of the Java-serialized cookie, so entries written by one are not read by the
     * other.
     */
    static String encode(Cookie c) {
        String[] fields = {c.name(), c.value(), String.valueOf(c.expiresAt()), c.domain(), c.path(),
                String.valueOf(c.secure()), String.valueOf(c.httpOnly()), String.valueOf(c.hostOnly())};
        StringBuilder text = new StringBuilder();
        try {
            for (String field : fields) {
                if (text.length() > 0) {
                    text.append(';');
                }
                text.append(URLEncoder.encode(field, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return text.toString();
    }

    static Cookie decode(String text) {
        try {
            String[] f = text.split(";", -1);
            for (int i = 0; i < f.length; i++) {
                f[i] = URLDecoder.decode(f[i], "UTF-8");
            }
            Cookie.Builder builder = new Cookie.Builder().name(f[0]).value(f[1])
                    .expiresAt(Long.parseLong(f[2])).path(f[4]);
            if (Boolean.parseBoolean(f[7])) {
                builder.hostOnlyDomain(f[3]);
            } else {
                builder.domain(f[3]);
            }
            if (Boolean.parseBoolean(f[5])) {
                builder.secure();
            }
            if (Boolean.parseBoolean(f[6])) {
                builder.httpOnly();
            }
            return builder.build();
        } catch (RuntimeException | UnsupportedEncodingException e) {
            return null;
        }
    }
}
