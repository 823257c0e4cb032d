/*
 * Sends one blocking HTTP request on the calling thread and hands the result to the subclass. A
 * 200 answer's body goes to onSuccess as UTF-8 text; anything else goes to onFailed. Setters
 * return this, so callers chain setUrl, post and addParameter before request.
 */
package com.fenrotec.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class HttpRequest<T> {

    private String url;
    /**
     * Empty by default, so a POST without addParameter sends an empty body.
     */
    private String parameter = "";
    private String method = "GET";

    public abstract void onSuccess(T result);

    public abstract void onFailed(int error, String message);

    public HttpRequest<T> addParameter(String parameter) {
        // Replaces any earlier value; the string is written as is, so it must already be
        // form-encoded, e.g. "a=1&b=2".
        this.parameter = parameter;
        return this;
    }

    public HttpRequest<T> post() {
        this.method = "POST";
        return this;
    }

    public HttpRequest<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void request() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(parameter.getBytes("utf-8"));
                out.close();
            }
            // Any status but 200, other 2xx codes included, ends in onFailed with that code, e.g.
            // 404.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                onFailed(connection.getResponseCode(), connection.getResponseMessage());
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            in.close();
            onSuccess((T) result.toString("utf-8"));
        } catch (Exception e) {
            // Connection and I/O errors, a null url among them, arrive as -1 with the exception's
            // message.
            onFailed(-1, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
