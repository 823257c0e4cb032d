/*
 * Builds a UTF-8 URL-encoded query string, where chained addParameter calls append pairs and
 * create returns the text so far.
 */
package com.fenrotec.net;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class QGParameter {

    private StringBuilder parameters = new StringBuilder();

    public QGParameter(Context context) {

    }

    /**
     * Non-string values pass through String.valueOf; "&" goes before every pair but the first, so
     * adding a=1 then b=2 gives a=1&b=2.
     */
    public QGParameter addParameter(String key, Object value) throws UnsupportedEncodingException {
        if (parameters.length() > 0) {
            parameters.append("&");
        }
        parameters.append(URLEncoder.encode(key, "utf-8")).append("=")
                .append(URLEncoder.encode(String.valueOf(value), "utf-8"));
        return this;
    }

    public String create() {
        return parameters.toString();
    }
}
