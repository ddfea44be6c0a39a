/*
 * Performs one HTTPS GET. The base URL and query map given at construction are joined into a full
 * URL, headers collected through addHeader are attached, and execute returns the status code and
 * body text wrapped in a ChatLog. addHeader returns the same instance so calls can be chained, and
 * headers must be added before execute for them to be sent.
 */
package app.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.crashlytics2.DebugLogger;

public class HttpGetRequest {
    private final String url;
    private final Map<String, String> queryParams;
    private final Map<String, String> headers;

    public HttpGetRequest(String baseUrl, Map<String, String> queryParams) {
        this.url = baseUrl;
        this.queryParams = queryParams;
        this.headers = new HashMap<>();
    }

    /**
     * Joins entries as key=value pairs separated by '&', in the map's iteration order. Only values
     * are URL-encoded as UTF-8, and a null value gives an empty value, so {q: "a b", x: null}
     * yields q=a+b&x=.
     */
    private String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        // No parameters give an empty query
        if (!iterator.hasNext()) {
            return "";
        }

        // First entry doesn't need '&' prefix
        Map.Entry<String, String> first = iterator.next();
        sb.append(first.getKey())
                .append("=")
                .append(first.getValue() != null
                        ? URLEncoder.encode(first.getValue(), "UTF-8")
                        : "");

        // Remaining entries
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            sb.append("&")
                    .append(entry.getKey())
                    .append("=")
                    .append(entry.getValue() != null
                            ? URLEncoder.encode(entry.getValue(), "UTF-8")
                            : "");
        }

        return sb.toString();
    }

    private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String query = buildQuery(params);
        if (query.isEmpty()) {
            return url;
        } else if (url.contains("?")) {
            return url + (url.endsWith("&") ? query : "&" + query);
        } else {
            return url + "?" + query;
        }
    }

    /**
     * Reads the whole stream as UTF-8 in 8192-char chunks until read returns -1; closing the
     * stream is left to execute's finally block.
     */
    private String readStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder out = new StringBuilder();
        for (int read; (read = reader.read(buffer)) > -1; ) {
            out.append(buffer, 0, read);
        }
        return out.toString();
    }

    public ChatLog execute() throws IOException {
        int responseCode;
        String responseBody = null;
        HttpsURLConnection urlConnection = null;
        InputStream inputStream = null;

        try {
            String fullUrl = appendQuery(url, queryParams);
            DebugLogger.getInstance().i("GET Request URL: " + fullUrl);

            URL requestUrl = new URL(fullUrl);
            // The cast requires an https URL; an http URL yields a plain HttpURLConnection and the
            // cast throws ClassCastException.
            urlConnection = (HttpsURLConnection) requestUrl.openConnection();
            // Both timeouts are 10 seconds, so a stalled connect or read ends in an exception
            // instead of blocking indefinitely.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");

            // Add headers
            for (Map.Entry<String, String> header : headers.entrySet()) {
                urlConnection.addRequestProperty(header.getKey(), header.getValue());
            }

            urlConnection.connect();
            responseCode = urlConnection.getResponseCode();

            // Status codes of 400 and above are read from the error stream, which can be null, so
            // an error response may come back with a null body instead of throwing.
            inputStream = responseCode < 400 ? urlConnection.getInputStream() : urlConnection.getErrorStream();
            if (inputStream != null) {
                responseBody = readStream(inputStream);
            }

        } finally {
            // Clean up resources
            if (inputStream != null) {
                // Runs even when reading fails; with no catch, any IOException still reaches the
                // caller after the stream is closed and the connection is dropped.
                inputStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return new ChatLog(responseCode, responseBody);
    }

    public HttpGetRequest addHeader(String header, String content) {
        this.headers.put(header, content);
        return this;
    }
}
