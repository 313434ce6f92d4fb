// Stand-in for the network SDK's request builder of one service method call: RequestFactory creates
// it from what the method's annotations fixed, the parameter handlers fill in each call's values
// (url, query, headers, tags), then RequestFactory reads it back to make the request.
package com.bytedance.retrofit2;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import request.Header2;
import url.BaseUrl;

public final class RequestTemplate {
    public final String method;
    public final BaseUrl baseUrl;
    public String relativeUrl;
    public final List<Header2> headers;
    public final int timeout;
    public final int writeTimeout;
    public final boolean isEmptyBody;
    public final int retryCount;
    public final boolean hasBody;
    public final boolean isFormEncoded;
    public final String contentType;
    public final boolean allowBody;
    public final Map<Class<?>, Object> tags = new HashMap<>();
    public StringBuilder queryBuilder;
    public String url;
    public mime.RequestBody body;
    public okhttp3.RequestBody rawBody;
    public MultipartBody multipartBody;
    public MultipartBody.Builder multipartParts;
    public int priority = 1;
    public Object extraInfo;
    public String name;
    public boolean needCommonParams;

    public RequestTemplate(String method, BaseUrl baseUrl, String relativeUrl, ArrayList<Header2> headerLines,
                           String rawHeaders, int timeout, int writeTimeout, boolean isEmptyBody, int retryCount,
                           boolean hasBody, boolean isFormEncoded, boolean isMultipart, String contentType,
                           boolean allowBody) {
        this.method = method;
        this.baseUrl = baseUrl;
        this.relativeUrl = relativeUrl;
        this.headers = new ArrayList<>(headerLines);
        this.timeout = timeout;
        this.writeTimeout = writeTimeout;
        this.isEmptyBody = isEmptyBody;
        this.retryCount = retryCount;
        this.hasBody = hasBody;
        this.isFormEncoded = isFormEncoded;
        this.contentType = contentType;
        this.allowBody = allowBody;
        if (isMultipart && allowBody) {
            multipartParts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }
    }

    // "?a=1" then "&b=2"; name and value are url-encoded unless they already are.
    public void addQueryParam(String name, String value, boolean encoded) {
        if (queryBuilder == null) {
            queryBuilder = new StringBuilder("?");
        } else {
            queryBuilder.append('&');
        }
        queryBuilder.append(encoded ? name : encode(name)).append('=').append(encoded ? value : encode(value));
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    // Joins base and relative with exactly one '/' between them: ("https://h/api", "/") gives
    // "https://h/api/".
    public static StringBuilder resolveRelative(String base, String relative) {
        StringBuilder url = new StringBuilder(base);
        if (relative == null || relative.isEmpty()) {
            return url;
        }
        boolean baseSlash = base.endsWith("/");
        boolean relativeSlash = relative.startsWith("/");
        if (baseSlash && relativeSlash) {
            url.append(relative, 1, relative.length());
        } else if (!baseSlash && !relativeSlash) {
            url.append('/').append(relative);
        } else {
            url.append(relative);
        }
        return url;
    }
}
