/*
 * Implements a request interceptor whose behaviour depends on the integer given at construction.
 * Type 0 only asks the params provider to add verification params to the url. Every other type
 * runs the full pipeline: it adds common params, collapses duplicate query values, may encrypt the
 * url, and attaches ticket, verify-id and client-key headers before handing the request down the
 * chain. On the response it refreshes the stored client key and session, reports session cookies
 * for matching hosts and checks the echoed CDN verify id. Each stage writes its elapsed uptime
 * into a field of the request's converter when one exists, and the static encryption flag is
 * shared by all instances.
 */
package melveren.interceptor;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.exception.CdnCacheVerifyException;
import com.bytedance.frameworks.baselib.network.http.util.HttpRequestUtils;
import com.bytedance.frameworks.core.encrypt.RequestEncryptUtils;
import com.bytedance.lark.nortavan_android.CodecErrorMapper;
import com.bytedance.notification.helper.PushSettingsHelper;
import com.bytedance.retrofit2.ResponseConverter;
import com.bytedance.retrofit2.RetrofitResponse;
import com.bytedance.ttnet.clientkey.ClientKeyManager;
import com.bytedance.ttnet.utils.CdnCacheVerifyManager;
import com.bytedance.ttnet.utils.VerifyUriPattern;

import com.bytedance.apm.launch.evil.LaunchUtils;

import app.common.CommonUtils;

import request.Header2;
import client.Request;
import client.RequestBuilder;
import e8.Response;

import f6.NetConfig;
import nethooks.ParamsProvider;
import com.bytedance.ttnet.TTNetInit;
import g6.CommonParamsHolder;

import h8.InterceptorChain;
import h8.RequestInterceptor;

import app.wschannel.util.LibrarianHelper;

import nettrace.NetworkTrace;
import trace.TraceConfig;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public final class BaseSsInterceptor implements RequestInterceptor {
    /**
     * Read on every request in the pipeline branch; when true the url goes through
     * RequestEncryptUtils and any returned pairs become extra headers. It is volatile, so a change
     * made on another thread is seen by the next request.
     */
    public volatile static boolean encryptRequests = false;

    public BaseSsInterceptor(int type) {
        this.type = type;
    }

    /**
     * Picks the branch in intercept: 0 runs only the verification step, and any other value runs
     * the base pipeline.
     */
    public final int type;

    /**
     * Returns whatever the rest of the chain returns. The base pipeline only inspects the response
     * and never replaces it, except that a CDN verify-id mismatch throws instead of returning.
     */
    @Override
    public final RetrofitResponse intercept(InterceptorChain chain) throws IOException {
        RetrofitResponse response;
        switch (type) {
            case 0:
                // Request verification: adds the verify params to the url.
                ResponseConverter converter = chain.converter;
                // Start time for the RequestVerifyInterceptor entry in beforeCosts, recorded just
                // before proceeding.
                long l = SystemClock.uptimeMillis();
                Request request = chain.request;
                String verifyUrl;
                // A null request, or one marked skipVerify, passes to the chain unchanged. request
                // is reassigned only after build succeeds, so any failure inside the try sends the
                // original request.
                if (request != null && !request.skipVerify) {
                    try {
                        verifyUrl = request.url;
                        long verifyParamsCost = SystemClock.uptimeMillis();
                        boolean needCommonParams = request.needCommonParams;
                        // The request's args are wrapped as the single element of an Object array
                        // for the provider.
                        Object[] args = {request.getArgs()};
                        ParamsProvider paramsProvider = TTNetInit.getParamsProvider();
                        // Without a provider the url stays as it is, but the request is still
                        // rebuilt with it.
                        if (paramsProvider != null) {
                            verifyUrl = paramsProvider.addRequestVertifyParams(verifyUrl, needCommonParams, args);
                        }
                        // verifyParamsCost covers only the provider call; without a request
                        // converter the timing is dropped.
                        if (request.converter != null) {
                            request.converter.verifyParamsCost =
                                    SystemClock.uptimeMillis() - verifyParamsCost;
                        }
                        // The request is rebuilt through a builder rather than changed in place,
                        // and the new instance carries the verified url.
                        RequestBuilder builder = request.toBuilder();
                        builder.setUrl(verifyUrl);
                        request = builder.build();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                // This timing goes to the chain's converter, while the pipeline branch below
                // writes to the request's converter.
                if (converter != null) {
                    converter.beforeCosts.put("RequestVerifyInterceptor",
                            SystemClock.uptimeMillis() - l);
                }
                return chain.proceed(request);
            default:
                // Base interceptor: common params, headers and response post-processing.
                long mStart = SystemClock.uptimeMillis();
                Request request1 = chain.request;
                String url = request1.url;
                // Only plain http urls have their host and path reported, with false as the flag.
                // A url that the URL class cannot parse is skipped silently.
                try {
                    URL urls = new URL(url);
                    if (urls.getProtocol().equals("http")) {
                        NetConfig.reportHostPath(urls.getHost(), urls.getPath(), false);
                    }
                } catch (MalformedURLException e) {

                }
                LibrarianHelper requestLibrarian = NetConfig.librarian;
                url = request1.url;
                long afterDealUrl = SystemClock.uptimeMillis();
                if (request1.traceConfig instanceof TraceConfig) {
                    NetConfig.reportUrl(url);
                } else {
                    NetConfig.reportUrl(url);
                }
                // netConfigCost covers only the reportUrl call, measured from afterDealUrl.
                if (request1.converter != null) {
                    request1.converter.netConfigCost = SystemClock.uptimeMillis() - afterDealUrl;
                }
                if (url.startsWith("https:") && url.startsWith("http:")) {
                    try {
                        URL urlForHttps = new URL(url);
                        NetConfig.reportHostPath(urlForHttps.getHost(), urlForHttps.getPath(), true);
                    } catch (Throwable ignored) {

                    }
                }
                long afterAddDforBaseSs = SystemClock.uptimeMillis();
                // Common params are added only when the request asks for them, and the provider
                // gets true as its second argument. If the call fails, the url from before the
                // call is kept.
                if (request1.needCommonParams) {
                    CommonParamsHolder.getInstance();
                    try {
                        ParamsProvider paramsProvider = TTNetInit.getParamsProvider();
                        if (paramsProvider != null) {
                            url = paramsProvider.addCommonParams(url, true);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                if (request1.converter != null) {
                    request1.converter.commonParamsCost =
                            SystemClock.uptimeMillis() - afterAddDforBaseSs;
                }
                // The url is written into a fresh request whether or not it changed, so the dedup
                // step below reads the current value from request1.url.
                RequestBuilder builder = request1.toBuilder();
                builder.setUrl(url);
                request1 = builder.build();
                long mStart24 = SystemClock.uptimeMillis();
                // builder2 starts from the request that already has common params. It collects the
                // deduplicated url, any encrypted url and finally the merged header list before
                // the second build.
                RequestBuilder builder2 = request1.toBuilder();
                String t0 = request1.url;
                if (!StringUtils.isEmpty(t0)) {
                    // Removes duplicated query values and rebuilds the url.
                    try {
                        // parseUrl fills this map with each query name and its list of values. The
                        // pair it returns is joined below to form the base of the rebuilt url.
                        LinkedHashMap<String, List<String>> param = new LinkedHashMap<>();
                        Pair<String, String> urlSplit = HttpRequestUtils.parseUrl(t0, param);
                        if (!param.isEmpty()) {
                            for (Map.Entry<String, List<String>> entry : param.entrySet()) {
                                if (entry == null) {
                                    continue;
                                }
                                List<String> values = entry.getValue();
                                if (values != null && !values.isEmpty()) {
                                    // Keeps the first occurrence of each value under a name and
                                    // removes later repeats through the iterator, so order is
                                    // preserved. Example: a=1&a=2&a=1 becomes a=1&a=2, while
                                    // different names that share a value are left alone.
                                    Set<String> findExist = new LinkedHashSet<>();
                                    Iterator<String> iterator = values.iterator();
                                    while (iterator.hasNext()) {
                                        String value = iterator.next();
                                        if (findExist.contains(value)) {
                                            iterator.remove();
                                        } else {
                                            findExist.add(value);
                                        }
                                    }
                                }
                            }
                        }
                        // The url is rebuilt from scratch: every surviving value is added again
                        // under its name in map order, and entries with a null key are dropped.
                        PushSettingsHelper qs = new PushSettingsHelper(urlSplit.first + urlSplit.second);
                        if (!param.isEmpty()) {
                            for (Map.Entry<String, List<String>> entry : param.entrySet()) {
                                if (entry == null || entry.getKey() == null) {
                                    continue;
                                }
                                List<String> values = entry.getValue();
                                if (values != null && !values.isEmpty()) {
                                    for (String value : values) {
                                        qs.addParam(entry.getKey(), value);
                                    }
                                }
                            }
                        }
                        // If anything above throws, t0 keeps its last assigned value, the
                        // common-params url, so the request still goes out.
                        t0 = qs.buildUrl();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }

                builder2.setUrl(t0);
                if (request1.converter != null) {
                    request1.converter.queryCost = SystemClock.uptimeMillis() - mStart24;
                }
                long mStart25 = SystemClock.uptimeMillis();
                // The later steps, namely the encryption input, the ticket host check and the CDN
                // pattern match, all use this deduplicated url, even when encryption replaces the
                // url actually sent.
                String originalUrl = t0;
                // Copies the request headers into a new list, so headers added here do not change
                // the list held by request1.
                List<Header2> headerList = new ArrayList<>();
                List<Header2> headers = request1.headers;
                if (headers != null) {
                    headerList.addAll(headers);
                }
                if (encryptRequests) {
                    try {
                        List<Pair<String, String>> pairList = new LinkedList<>();
                        String encryptRequestUrl =
                                RequestEncryptUtils.tryEncryptRequest(originalUrl, pairList);
                        // A null result keeps the plain url. Returned pairs still become headers
                        // in that case, and null pairs are skipped.
                        if (encryptRequestUrl != null) {
                            builder2.url = encryptRequestUrl;
                        }
                        if (!pairList.isEmpty()) {
                            for (Pair<String, String> pair : pairList) {
                                if (pair == null) {
                                    continue;
                                }
                                headerList.add(new Header2(pair.first, pair.second));
                            }
                        }
                    } catch (Throwable th1) {
                        th1.printStackTrace();
                    }
                }
                if (request1.converter != null) {
                    request1.converter.encryptCost = SystemClock.uptimeMillis() - mStart25;
                }
                long mStart3 = SystemClock.uptimeMillis();
                try {
                    String requestTime = null;
                    // The ticket carries the current wall-clock millis and is added only when the
                    // mapper flag is on and the url host ends with the given suffix. Any failure,
                    // such as a url without a host, leaves requestTime null, so no ticket is
                    // added.
                    if (com.bytedance.lark.nortavan_android.CodecErrorMapper.enabled) {
                        try {
                            String host = CommonUtils.toUriSafe(originalUrl).getHost();
                            LaunchUtils.checkHostSuffix();
                            if (host.endsWith("service.example")) {
                                requestTime = String.valueOf(System.currentTimeMillis());
                            }
                        } catch (Throwable ignored) {
                            requestTime = null;
                        }
                    }
                    if (!StringUtils.isEmpty(requestTime)) {
                        headerList.add(new Header2("X-SS-REQ-TICKET", requestTime));
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                if (request1.converter != null) {
                    request1.converter.ticketCost = SystemClock.uptimeMillis() - mStart3;
                }
                long mStart4 = SystemClock.uptimeMillis();
                // With CDN cache verification on, the url is checked against the shared pattern
                // list. A pattern whose match throws IllegalArgumentException is skipped rather
                // than failing the request.
                if (CdnCacheVerifyManager.enabled){
                    try {
                        URI host = CommonUtils.toUriSafe(originalUrl);
                        boolean isVerifyUri = false;

                        try {
                            // The lock guards iteration of the shared patterns. The unlock in
                            // finally releases it even when a match throws something other than
                            // IllegalArgumentException, which the outer catch then prints.
                            CdnCacheVerifyManager.lock.lock();
                            for(VerifyUriPattern pt: CdnCacheVerifyManager.patterns){
                                try {
                                    if(pt.matches(host)){
                                        isVerifyUri = true;
                                        break;
                                    }
                                }catch (IllegalArgumentException e){
                                    continue;
                                }
                            }
                        }finally {
                            CdnCacheVerifyManager.lock.unlock();
                        }

                        // A matching url gets a random UUID as its verify id. The response branch
                        // later compares this id with the one echoed back.
                        if(isVerifyUri) {
                            String request_verify_id = null;
                            if (isVerifyUri) {
                                request_verify_id = UUID.randomUUID().toString();
                            }

                            if (!TextUtils.isEmpty(request_verify_id)) {
                                headerList.add(new Header2("X-TT-VERIFY-ID", request_verify_id));
                            }
                        }
                    }catch (Throwable ex){
                        ex.printStackTrace();
                    }
                }
                if (request1.converter != null) {
                    request1.converter.verifyIdCost = SystemClock.uptimeMillis() - mStart4;
                }

                ClientKeyManager clientKeyManager = ClientKeyManager.getInstance();
                // The client-key headers are sent only when storage exists, the feature is on, and
                // both key and version are non-empty, so a half-stored pair is never sent.
                // clientKeyCost is set only on this path.
                if (ClientKeyManager.storage != null && ClientKeyManager.enabled &&
                        !TextUtils.isEmpty(clientKeyManager.clientKey) &&
                        !TextUtils.isEmpty(clientKeyManager.kmsVersion)) {
                    long clientKeyStart = SystemClock.uptimeMillis();
                    headerList.add(new Header2("x-bd-client-key", clientKeyManager.clientKey));
                    headerList.add(new Header2("x-bd-kmsv", clientKeyManager.kmsVersion));
                    if (request1.converter != null) {
                        request1.converter.clientKeyCost = SystemClock.uptimeMillis() - clientKeyStart;
                    }
                }
                // The headers are replaced as a whole by the merged list, then the final request
                // is built and its pre-proceed time is recorded.
                builder2.headers = headerList;
                request1 = builder2.build();
                if (request1.converter != null) {
                    request1.converter.beforeCosts.put("BaseSsInterceptor",
                            SystemClock.uptimeMillis() - mStart);
                }
                // Everything after this works on the downstream response. Exceptions from proceed
                // propagate unchanged.
                response = chain.proceed(request1);
                // Start of the after-phase, reported under BaseSsInterceptor in afterCosts just
                // before returning.
                long mStart1 = SystemClock.uptimeMillis();

                Response res = response.response;

                long mStart2 = SystemClock.uptimeMillis();
                try {
                    LibrarianHelper responseLibrarian = NetConfig.librarian;
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                if (request1.converter != null) {
                    request1.converter.traceCost = SystemClock.uptimeMillis() - mStart2;
                }

                // Saves a new client key when an allowed https response sets a new session cookie.
                ClientKeyManager clientKeyManager1 = ClientKeyManager.getInstance();
                // Synchronizing on the singleton keeps the read of the old session and the writes
                // of the new key, version, url and id together when responses arrive concurrently.
                synchronized (clientKeyManager1) {
                    if (ClientKeyManager.storage != null && ClientKeyManager.enabled) {
                        long sessionStart = SystemClock.uptimeMillis();
                        URI uri = null;
                        try {
                            uri = CommonUtils.toUriSafe(request1.url);
                        } catch (Throwable th) {
                        }
                        // Only https requests are considered; a url that fails to parse leaves uri
                        // null and skips the block.
                        if (uri != null && uri.getScheme().equals("https")) {
                            boolean hostAllowed = true;
                            // An empty host list allows every host, while a non-empty one requires
                            // a match.
                            if (!clientKeyManager1.allowedHosts.isEmpty()) {
                                hostAllowed = false;
                                for (String allowedHost : clientKeyManager1.allowedHosts) {
                                    if (HttpRequestUtils.isMatch(uri.getHost(), allowedHost)) {
                                        hostAllowed = true;
                                        break;
                                    }
                                }
                            }
                            boolean b = false;
                            // Unlike the host list, an empty path list allows nothing: b stays
                            // false, so some path pattern must match for the session to be
                            // captured.
                            if (hostAllowed && !clientKeyManager1.allowedPaths.isEmpty()) {
                                for (String allowDomainWithPath : clientKeyManager1.allowedPaths) {
                                    if (HttpRequestUtils.isMatch(uri.getPath(),
                                            allowDomainWithPath)) {
                                        b = true;
                                        break;
                                    }
                                }
                            }
                            if (b) {
                                String sessionIdStr = "";
                                // Takes the first Set-Cookie value that starts with sessionid=,
                                // ignoring case. The whole cookie string, attributes included, is
                                // later stored under session_id.
                                List<Header2> list = res.getHeaderList("Set-Cookie");
                                if (list != null && !list.isEmpty()) {
                                    for (Header2 header1 : list) {
                                        String cookie = header1.value.trim();
                                        if (cookie.toLowerCase().startsWith("sessionid=")) {
                                            sessionIdStr = cookie;
                                            break;
                                        }
                                    }
                                }
                                String sessionId = "";
                                // The part before the first semicolon is the name=value pair.
                                // Example: "sessionid=abc; Path=/" gives sessionId
                                // "sessionid=abc". With no such cookie, the empty string splits
                                // into one empty element, so sessionId stays empty and nothing is
                                // saved.
                                String[] cookieParts = sessionIdStr.split(";");
                                if (cookieParts != null && cookieParts.length > 0) {
                                    sessionId = cookieParts[0].trim();
                                }
                                if (!TextUtils.isEmpty(sessionId)) {
                                    if (Logger.debug()) {
                                        Logger.d("ClientKeyManager", "new sessionid received");
                                    }
                                    // requestType records which case set the new key. 0 means both
                                    // lanus headers are present and non-empty. 1 means both are
                                    // present but one is empty, so the key is cleared. 2 means
                                    // they are not both present but the session id is unchanged,
                                    // so the old key is kept. 3 means they are not both present
                                    // and the session is new, so the key is cleared.
                                    int requestType;
                                    String lanuskHeader = null, lanusvHeader = null;
                                    Header2 lanuskHeaderPair = res.getHeader("x-bd-lanusk");
                                    Header2 lanusvHeaderPair = res.getHeader("x-bd-lanusv");
                                    if (lanuskHeaderPair != null && lanusvHeaderPair != null) {
                                        requestType = 0;
                                        lanuskHeader = lanuskHeaderPair.value;
                                        lanusvHeader = lanusvHeaderPair.value;
                                        if (TextUtils.isEmpty(lanuskHeader) || TextUtils.isEmpty(lanusvHeader)) {
                                            lanuskHeader = "";
                                            lanusvHeader = "";
                                            requestType = 1;
                                        }
                                    } else if (sessionId.equals(clientKeyManager1.sessionId)) {
                                        lanuskHeader = clientKeyManager1.clientKey;
                                        lanusvHeader = clientKeyManager1.kmsVersion;
                                        requestType = 2;
                                    } else {
                                        lanuskHeader = "";
                                        lanusvHeader = "";
                                        requestType = 3;
                                    }
                                    // The report receives the old and new values before the fields
                                    // are overwritten, and a failure in it does not stop the save.
                                    try {
                                        String oldSessionId = clientKeyManager1.sessionId;
                                        String oldClientKey = clientKeyManager1.clientKey;
                                        String oldKmsVersion = clientKeyManager1.kmsVersion;
                                        String path = uri.getPath();
                                        ClientKeyManager.reportKeyUpdate(requestType, oldSessionId, sessionId, oldClientKey,
                                                lanuskHeader, oldKmsVersion, lanusvHeader, res, path);
                                    } catch (Throwable ignored) {

                                    }
                                    // The in-memory fields are updated first, then persisted.
                                    // session_id stores the full cookie string, while the field
                                    // holds only the name=value part.
                                    clientKeyManager1.clientKey = lanuskHeader;
                                    clientKeyManager1.kmsVersion = lanusvHeader;
                                    clientKeyManager1.sessionUrl = request1.url;
                                    clientKeyManager1.sessionId = sessionId;
                                    ClientKeyManager.storage.storeString("session_url", clientKeyManager1.sessionUrl);
                                    ClientKeyManager.storage.storeString("session_id",
                                            sessionIdStr);
                                    ClientKeyManager.storage.storeString("client_key",
                                            clientKeyManager1.clientKey);
                                    ClientKeyManager.storage.storeString("kms_version",
                                            clientKeyManager1.kmsVersion);
                                    ClientKeyManager.storage.storeLong("session_time",
                                            System.currentTimeMillis());
                                    // clientKeyInfo is rebuilt from the new pair, so later readers
                                    // see the same key and version as storage.
                                    ClientKeyManager.clientKeyInfo = ClientKeyManager.buildClientKeyInfo(
                                            clientKeyManager1.clientKey, clientKeyManager1.kmsVersion);
                                    if (request1.converter != null) {
                                        request1.converter.sessionCost =
                                                SystemClock.uptimeMillis() - sessionStart;
                                    }
                                    if (Logger.debug()) {
                                        Logger.d("ClientKeyManager", "save session url: " +
                                                        clientKeyManager1.sessionUrl + " kms version: " +
                                                        clientKeyManager1.kmsVersion);
                                    }
                                }
                            }
                        }
                    }
                }

                long mStart5 = SystemClock.uptimeMillis();
                NetworkTrace trace = null;
                // trace stays null unless the response carries a NetworkTrace; the CDN check below
                // logs and skips in that case.
                Object obj = res.trace;
                if (obj instanceof NetworkTrace) {
                    trace = (NetworkTrace) obj;
                    if (trace.config != null) {
                        // With a trace config, response headers are collected into a JSON object
                        // under upper-cased names. A later header whose upper-cased name matches
                        // an earlier one replaces it.
                        JSONObject respHearderLog = new JSONObject();
                        List<Header2> respHeaders = res.headers;
                        for (int i = 0; i < respHeaders.size(); i++) {
                            try {
                                Header2 header = respHeaders.get(i);
                                if (header == null || TextUtils.isEmpty(header.name)) {
                                    continue;
                                }
                                respHearderLog.put(header.name.toUpperCase(), header.value);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }

                try {
                    request1.getHeader("X-SS-REQ-TICKET");
                    res.getHeader("X-SS-REQ-TICKET");
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }

                // Responses from other hosts skip the cookie report and the cdn cache verify.
                VOIDBLOCK:
                {
                    try {
                        String url2 = request1.url;
                        Uri ssIdUrl = Uri.parse(url2);
                        String mHost = ssIdUrl.getHost();
                        LaunchUtils.checkHostSuffix();
                        // The break leaves the labelled block, skipping both cost fields set
                        // inside it, but afterCosts is still recorded. An exception here, for
                        // example from a null host, is caught below instead, and the CDN check
                        // still runs.
                        if (!mHost.endsWith("service.example")) {
                            break VOIDBLOCK;
                        }

                        // Each Set-Cookie header is tested against both cookie names, and each
                        // non-empty result is reported separately, so one header can cause two
                        // reports.
                        String[] cookieNames = new String[]{"sessionid", "tt_sessionid"};
                        String[] headerNames = new String[]{"Set-Cookie"};
                        for (String headerName : headerNames) {
                            List<Header2> headerPairs = res.getHeaderList(headerName);
                            if (headerPairs == null || headerPairs.size() <= 0) {
                                continue;
                            }
                            for (Header2 headerPair : headerPairs) {
                                for (String cookieName : cookieNames) {
                                    String value = org.slf4j.helpers.i.n(headerPair.value,
                                            cookieName);
                                    if (Logger.debug()) {
                                        Logger.d("SsOkHttpClient", "cookie " + cookieName + " found: "
                                                + !StringUtils.isEmpty(value));
                                    }

                                    if (StringUtils.isEmpty(value)) {
                                        continue;
                                    }
                                    int statusCode = res.statusCode;
                                    JSONObject reportLog = new JSONObject();
                                    try {
                                        // The query is added as url_query only when it is
                                        // non-empty, and failures while reading it are ignored.
                                        String encodedQuery = ssIdUrl.getEncodedQuery();
                                        if (!StringUtils.isEmpty(encodedQuery)) {
                                            reportLog.put("url_query", encodedQuery);
                                        }
                                    } catch (Throwable ignored) {
                                    }
                                    if (!StringUtils.isEmpty(trace.remoteIp)) {
                                        reportLog.put("remote_ip", trace.remoteIp);
                                    }
                                    List<Header2> responseHeaders = res.headers;
                                    if (responseHeaders != null) {
                                        reportLog.put("header_list", responseHeaders.toString());
                                    }
                                    // The reported url drops the query: a url ending in /p?a=1 is
                                    // reported up to /p, and without a '?' the whole url is kept.
                                    int queryIndex = url2.indexOf("?");
                                    if (queryIndex == -1) {
                                        queryIndex = url2.length();
                                    }
                                    CodecErrorMapper.report(statusCode, url2.substring(0, queryIndex), reportLog);
                                }
                            }
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }

                    if (request1.converter != null) {
                        request1.converter.logCost = SystemClock.uptimeMillis() - mStart5;
                    }


                    long mStart6 = SystemClock.uptimeMillis();

                    // Outcomes stored in trace.verifyResult: 1 means the request had an id but the
                    // response echoed none, 2 means the ids match, and 3 means they differ.
                    // Requests without an id leave verifyResult unchanged.
                    if (CdnCacheVerifyManager.enabled){
                        if (trace == null) {
                            Logger.w("CDN_CACHE_VERIFY", "Req info is null");
                        } else {
                            String requestTicket = null;
                            Header2 reqTicketHeader = request1.getHeader("X-TT-VERIFY-ID");
                            if (reqTicketHeader != null) {
                                requestTicket = reqTicketHeader.value;
                            }

                            String responseTicket = null;
                            Header2 respTicketHeadPair = res.getHeader("X-TT-VERIFY-ID");
                            if (respTicketHeadPair != null) {
                                responseTicket = respTicketHeadPair.value;
                            }

                            if (requestTicket != null) {
                                if (responseTicket == null) {
                                    trace.verifyResult = 1;
                                    Logger.w("CDN_CACHE_VERIFY", "Cdn cache verify accessible");
                                } else {
                                    if (requestTicket.equals(responseTicket)) {
                                        trace.verifyResult = 2;
                                        Logger.w("CDN_CACHE_VERIFY", "Cdn cache verify success");
                                    } else {
                                        trace.verifyResult = 3;
                                        Logger.w("CDN_CACHE_VERIFY", "Cdn cache verify fail");
                                        try {
						                    // On a mismatch the body stream is closed before the
						                    // throw below, so the caller never receives this
						                    // response.
						                    res.body.inputStream().close();
                                        } catch (Throwable tt) {
                                            tt.printStackTrace();
                                            Logger.w("CDN_CACHE_VERIFY", "Cdn cache verify " +
                                                    "stream close fail:" +
                                                    tt.toString());
                                        }
                                    }
                                }
                                if (trace.verifyResult == 3) {
                                    // The exception escapes the interceptor in place of the
                                    // response, and cdnCost and afterCosts are not recorded in
                                    // that case.
                                    throw new CdnCacheVerifyException("Fail to verify cdn cache");
                                }
                            }
                        }
                    }
                    if (request1.converter != null) {
                        request1.converter.cdnCost = SystemClock.uptimeMillis() - mStart6;
                    }
                }


                if (request1.converter != null) {
                    request1.converter.afterCosts.put("BaseSsInterceptor",
                            SystemClock.uptimeMillis() - mStart1);
                }
                return response;
        }
    }
}
