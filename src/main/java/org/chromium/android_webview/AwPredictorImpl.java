/*
 * Parses a JSON operation string into a `ParsedRequest` and turns it into native calls that
 * preload resources or generate code cache. `dispatchPreload` accepts three operation names.
 * `preloadWithHeaders`, `preloadUrls` and `preloadMap` parse without that right, so they always
 * read preload parameters. Each path is gated by `JsonConfig` keys (default false), static
 * `PredictorFlags` or a native check. Native code reports back through `onPreloadFinish`, which
 * reposts the report and casts the listener.
 */
package org.chromium.android_webview;

import TT_J.TT_N;

import android.net.Uri;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.chromium.base.JsonConfig;
import org.chromium.base.task.PostTask;
import org.json.JSONObject;

import com.android.webview.chromium.PreloadEventForwarder;

import wellenex.Log2;

public final class AwPredictorImpl {
    public static boolean dispatchPreload(String pageUrl, byte[] headerBytes, String operations) {
        // Gives up early only when there is no operation string and also no page URL or header
        // bytes; a null operation otherwise fails in parsing.
        if (operations == null && (pageUrl == null || headerBytes == null || headerBytes.length == 0))
            return false;

        // True lets "generateCodeCache" and "preloadResourceConfig" through as well as
        // "preloadResource".
        ParsedRequest parsedRequest = parsePreloadOperation(operations, true);
        if (!parsedRequest.success || parsedRequest.operation == null)
            return false;

        if (parsedRequest.operation.equals("preloadResource")) {
            return preloadResource(pageUrl, headerBytes, parsedRequest.preloadParams);
        } else if (parsedRequest.operation.equals("generateCodeCache")) {
            boolean producerEnable = JsonConfig.getBooleanByKey("sdk_codecache_generate_enable", Boolean.valueOf(false));
            if (!producerEnable) return false;

            // `codeCacheConfig` is never null here: parsing supplies a default object, whose flags
            // are all false and times zero.
            return TT_N.ZIJOOZZZZZ(0, parsedRequest.codeCacheConfig.stayTimeMs, parsedRequest.codeCacheConfig.responseTime, pageUrl, headerBytes, parsedRequest.codeCacheConfig.useUrlHash, parsedRequest.codeCacheConfig.useEagerCompile, parsedRequest.codeCacheConfig.clearAndProduce, parsedRequest.codeCacheConfig.useMemoryCache, parsedRequest.codeCacheConfig.useDiskCache);
        } else if (parsedRequest.operation.equals("preloadResourceConfig")) {
            // Parsing only reports success for this operation when a "resourceConfig" object was
            // present, so `resourceConfig` is set.
            return preloadFromResourceConfig(parsedRequest.preloadParams.resourceConfig);
        }
        return false;
    }

    /**
     * Sends one native preload per `url2Path` entry, the key as URL and the value as file path
     * (empty when not a string). The checks run inside the loop, so a failing URL returns false
     * after earlier URLs were already sent. Native results are ignored, and an empty map returns
     * true.
     */
    public static boolean preloadFromResourceConfig(ResourceConfig resourceConfig) {
        String filePath;
        if (!JsonConfig.getBooleanByKey("sdk_predictor_enable", Boolean.valueOf(false)))
            return false;

        JSONObject url2PathMap = resourceConfig.url2Path;

        if (url2PathMap == null)
            return false;

        Iterator<String> it = url2PathMap.keys();

        while (it.hasNext()) {
            String url = it.next();
            filePath = url2PathMap.optString(url, "");

            // Sub-resources need the global sub-resource flag.
            if (!resourceConfig.isMainResource && !PredictorFlags.subResourcePreloadEnabled) {
                return false;
            }

            if (resourceConfig.isMainResource) {
                boolean onlyPreloadFlag = false;
                if (PredictorFlags.preloadQueryEnabled) {
                    try {
                        Uri uri = Uri.parse(url);
                        // A URL without the parameter gives null, the `equals` call throws, and
                        // the catch leaves the flag false.
                        String onlyPreloadFlagStr = uri.getQueryParameter("ttweb_preload_enable");
                        onlyPreloadFlag = onlyPreloadFlagStr.equals("1");
                    } catch (Exception ignored) {
                        onlyPreloadFlag = false;
                    }
                }
                if (!onlyPreloadFlag
                        && !resourceConfig.useNetwork)
                    return false;
            }

            // Response time is fixed at 0, header bytes and listener at null, and the last three
            // flags at false.
            TT_N.ZIJOOOOOOOOZZZZZZZZ(0, resourceConfig.stayTimeMs, 0L, "default", url, null, filePath, resourceConfig.bizInfo, "", "", null, resourceConfig.isMainResource, resourceConfig.forceConsumeCodecache, resourceConfig.keepAlive, resourceConfig.useEagerCompile, resourceConfig.useNetwork, false, false, false);
        }
        return true;
    }

    /**
     * Unlike `preloadFromResourceConfig`, a main resource here needs the "ttweb_preload_enable=1"
     * query flag, and `useNetwork` cannot stand in for it. The native call's result is returned.
     */
    public static boolean preloadResource(String pageUrl, byte[] mainHeader, PreloadParams params) {
        boolean producerEnable = JsonConfig.getBooleanByKey("sdk_predictor_enable", Boolean.valueOf(false));
        if (!producerEnable) return false;

        if (!params.isMainResource && !PredictorFlags.subResourcePreloadEnabled)
            return false;
        if (params.isMainResource) {
            boolean onlyPreloadFlag = false;
            if (PredictorFlags.preloadQueryEnabled) {
                try {
                    Uri uri = Uri.parse(pageUrl);
                    String flag = uri.getQueryParameter("ttweb_preload_enable");
                    onlyPreloadFlag = flag.equals("1");
                } catch (Exception e) {
                    onlyPreloadFlag = false;
                }
            }
            if (!onlyPreloadFlag)
                return false;
        }

        // A sub-resource that brings header bytes also needs the native check `TT_N.Z(4)` to pass.
        if (!params.isMainResource && mainHeader != null && !TT_N.Z(4)) {
            return false;
        }
        // `forceConsumeCodecache` reaches native only when code-cache generation is enabled too.
        // Example: true from JSON with the key off sends false.
        boolean needEncodeFlag = JsonConfig.getBooleanByKey("sdk_codecache_generate_enable", Boolean.valueOf(false));

        return TT_N.ZIJOOOOOOOOZZZZZZZZ(0, params.stayTimeMs, params.responseTime, "default", pageUrl, mainHeader, "", params.bizInfo, params.requestHeaders, params.responseHeaders, null, params.isMainResource, (params.forceConsumeCodecache && needEncodeFlag), params.keepAlive, params.useEagerCompile, params.useNetwork, params.push2Render, params.useMelveRen, params.secChHeaderEnable);
    }

    /**
     * Requires the native check first. Parsing fails, returning false, unless the operation JSON
     * has "isMainResource".
     */
    public static boolean preloadWithHeaders(String pageUrl, String resourceUrl, byte[] contentHeader, String operations, PreloadEventForwarder preloadEventForwarder) {
        if (!TT_N.Z(4))
            return false;

        ParsedRequest parsedRequest = parsePreloadOperation(operations, false);
        if (!parsedRequest.success) return false;

        PreloadParams params = parsedRequest.preloadParams;
        if (!TT_N.Z(4) && !params.isMainResource)
            return false;

        // Passes the page URL where `preloadResource` passes "default", the resource URL after it,
        // and the forwarder as listener; response time is 0.
        return TT_N.ZIJOOOOOOOOZZZZZZZZ(0, params.stayTimeMs, 0L, pageUrl, resourceUrl, (contentHeader == null) ? null : contentHeader, "", params.bizInfo, params.requestHeaders, params.responseHeaders, preloadEventForwarder, params.isMainResource, params.forceConsumeCodecache, params.keepAlive, params.useEagerCompile, params.useNetwork, params.push2Render, params.useMelveRen, params.secChHeaderEnable);
    }

    /**
     * One native call per URL, each with `useNetwork` forced true and its result ignored. Returns
     * true once parsing succeeds, even for an empty array.
     */
    public static boolean preloadUrls(String pageUrl, String[] subResourceUrls, String operations, PreloadEventForwarder preloadEventForwarder) {
        ParsedRequest parsedRequest = parsePreloadOperation(operations, false);

        if (!parsedRequest.success) return false;
        PreloadParams params = parsedRequest.preloadParams;

        for (String subUrl : subResourceUrls) {
            TT_N.ZIJOOOOOOOOZZZZZZZZ(0, params.stayTimeMs, 0L, pageUrl, subUrl, null, "", params.bizInfo, params.requestHeaders, params.responseHeaders, preloadEventForwarder, params.isMainResource, params.forceConsumeCodecache, params.keepAlive, params.useEagerCompile, true, params.push2Render, params.useMelveRen, params.secChHeaderEnable);
        }

        return true;
    }

    /**
     * Each map entry is a URL to file path pair, sent as one native call; results are ignored and
     * true is returned after parsing succeeds.
     */
    public static boolean preloadMap(String pageUrl, Map resourceMap, String operations, PreloadEventForwarder preloadEventForwarder) {
        ParsedRequest parsedRequest = parsePreloadOperation(operations, false);
        if (!parsedRequest.success) return false;
        PreloadParams params = parsedRequest.preloadParams;
        Set<Map.Entry<String, String>> entrySet = resourceMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String url = entry.getKey();
            String filePath = entry.getValue();
            TT_N.ZIJOOOOOOOOZZZZZZZZ(0, params.stayTimeMs, 0L, pageUrl, url, null, filePath, params.bizInfo, params.requestHeaders, params.responseHeaders, preloadEventForwarder, params.isMainResource, params.forceConsumeCodecache, params.keepAlive, params.useEagerCompile, params.useNetwork, params.push2Render, params.useMelveRen, params.secChHeaderEnable);
        }
        return true;
    }

    public static void onPreloadFinish(Object eventListener, boolean producerEnqueueResult, String url, int errorCode, int subErrorCode, long startTime) {
        // Queues the report with zero delay, so the listener runs later from the task queue rather
        // than inside this call.
        PostTask.postDelayedTask(0, () -> onPreloadFinishAfterUnpack(eventListener, producerEnqueueResult, url, errorCode, subErrorCode, startTime), 0L);
    }

    /**
     * The listener comes in untyped. A failed cast or an exception from the listener is logged
     * under "PREDICTOR" and dropped.
     */
    public static void onPreloadFinishAfterUnpack(Object eventListener, boolean producerEnqueueResult, String url, int errorCode, int subErrorCode, long startTime) {
        try {
            AwPredictorImpl$PreloadEventListener listener = (AwPredictorImpl$PreloadEventListener)eventListener;
            listener.onPreloadFinish(producerEnqueueResult, url, errorCode, subErrorCode, startTime);
        } catch (Exception e) {
            e.toString();
            Log2.error("PREDICTOR");
        }
    }

    // Only a dispatch from HTTP may run operations other than "preloadResource".
    public static ParsedRequest parsePreloadOperation(String operations, boolean fromHttpDispatch) {
        // `success` starts false, and each early return below keeps it false unless it was set.
        ParsedRequest parsedRequest = new ParsedRequest();
        try {
            // Malformed or null JSON throws here and ends in the catch below with `success` false.
            JSONObject opMap = new JSONObject(operations);
            // A missing "operation" key counts as "preloadResource".
            parsedRequest.operation = opMap.optString("operation", "preloadResource");

            // Without the HTTP right, any operation name falls through to preload parsing below,
            // while `operation` keeps the given name.
            if (!parsedRequest.operation.equals("preloadResource") && fromHttpDispatch) {
                if (parsedRequest.operation.equals("generateCodeCache")) {
                    if (opMap.has("generateCodecacheParams")) {
                        JSONObject generateCfg = opMap.optJSONObject("generateCodecacheParams");
                        parsedRequest.codeCacheConfig = parseCodeCacheConfig(generateCfg);
                    }
                    // Only when the key is absent: a present non-object value reaches
                    // `parseCodeCacheConfig` as null, throws, and fails the parse.
                    if (parsedRequest.codeCacheConfig == null)
                        parsedRequest.codeCacheConfig = new CodeCacheConfig();
                    parsedRequest.success = true;
                    return parsedRequest;
                }
                // Succeeds only with a "resourceConfig" object; an unknown name also returns with
                // `success` false.
                if (parsedRequest.operation.equals("preloadResourceConfig")) {
                    parsedRequest.preloadParams = new PreloadParams();
                    JSONObject configObj = opMap.optJSONObject("resourceConfig");
                    if (configObj != null) {
                        parsedRequest.preloadParams.resourceConfig = parseResourceConfig(configObj);
                        parsedRequest.success = true;
                    }
                }
                return parsedRequest;
            }

            parsedRequest.preloadParams = new PreloadParams();
            // Without "isMainResource" the result has default params but `success` false.
            if (!opMap.has("isMainResource")) return parsedRequest;

            parsedRequest.preloadParams.isMainResource = opMap.getBoolean("isMainResource");
            // Both time keys are read as strings and parsed with `Long.parseLong`, so a
            // non-numeric value fails the whole parse. Example:
            // {"x-wellenex-response-update-time":"100","responseTime":"250"} gives 250.
            parsedRequest.preloadParams.responseTime = Long.parseLong(opMap.optString("x-wellenex-response-update-time", "0"));

            if (opMap.has("responseTime")) {
                parsedRequest.preloadParams.responseTime = Long.parseLong(opMap.getString("responseTime"));
            }
            // The remaining keys are optional and default to 0, false or an empty string.
            parsedRequest.preloadParams.stayTimeMs = opMap.optInt("stayTimeMs", 0);
            parsedRequest.preloadParams.forceConsumeCodecache = opMap.optBoolean("forceConsumeCodecache", false);
            parsedRequest.preloadParams.keepAlive = opMap.optBoolean("keepAlive", false);
            parsedRequest.preloadParams.useEagerCompile = opMap.optBoolean("useEagerCompile", false);
            parsedRequest.preloadParams.bizInfo = opMap.optString("bizInfo", "");
            parsedRequest.preloadParams.useNetwork = opMap.optBoolean("useNetwork", false);
            parsedRequest.preloadParams.push2Render = opMap.optBoolean("push2Render", false);
            parsedRequest.preloadParams.useMelveRen = opMap.optBoolean("useMelveRen", false);
            parsedRequest.preloadParams.requestHeaders = opMap.optString("requestHeaders", "");
            parsedRequest.preloadParams.responseHeaders = opMap.optString("responseHeaders", "");
            parsedRequest.preloadParams.secChHeaderEnable = opMap.optBoolean("secChHeaderEnable", false);
            parsedRequest.success = true;
            return parsedRequest;
        }
        catch (Exception e) {
            parsedRequest.success = false;
            return parsedRequest;
        }
    }

    public static ResourceConfig parseResourceConfig(JSONObject object) {
        // Every key is optional. A missing or non-object "url2Path" leaves `url2Path` null, which
        // makes `preloadFromResourceConfig` return false.
        ResourceConfig resourceConfig = new ResourceConfig();
        resourceConfig.isMainResource = object.optBoolean("isMainResource", false);
        resourceConfig.stayTimeMs = object.optInt("stayTimeMs", 0);
        resourceConfig.forceConsumeCodecache = object.optBoolean("forceConsumeCodecache", false);
        resourceConfig.keepAlive = object.optBoolean("keepAlive", false);
        resourceConfig.url2Path = object.optJSONObject("url2Path");
        resourceConfig.useEagerCompile = object.optBoolean("useEagerCompile", false);
        resourceConfig.bizInfo = object.optString("bizInfo", "");
        resourceConfig.useNetwork = object.optBoolean("useNetwork", false);
        return resourceConfig;
    }

    public static CodeCacheConfig parseCodeCacheConfig(JSONObject object) {
        CodeCacheConfig codeCacheConfig = new CodeCacheConfig();

        // Read as a string, so a non-numeric value throws; `parsePreloadOperation` catches it and
        // the parse fails.
        codeCacheConfig.responseTime = Long.parseLong(object.optString("responseTime", "0"));
        codeCacheConfig.stayTimeMs = object.optInt("stayTimeMs", 0);
        // These four flags default to true here, unlike a bare `new CodeCacheConfig()`.
        codeCacheConfig.useUrlHash = object.optBoolean("useUrlHash", true);
        codeCacheConfig.useEagerCompile = object.optBoolean("useEagerCompile", true);
        codeCacheConfig.clearAndProduce = object.optBoolean("clearAndProduce", false);
        codeCacheConfig.useMemoryCache = object.optBoolean("useMemoryCache", true);
        codeCacheConfig.useDiskCache = object.optBoolean("useDiskCache", true);

        return codeCacheConfig;
    }

    /** The result of parsing a preload operation string. */
    public static final class ParsedRequest {
        /**
         * True only when parsing reached a complete result for the operation.
         */
        public boolean success;
        public String operation;
        /**
         * Can be set even when `success` is false.
         */
        public PreloadParams preloadParams;
        /**
         * Set only for "generateCodeCache" from an HTTP dispatch.
         */
        public CodeCacheConfig codeCacheConfig;
    }

    /** The fields of a "preloadResource" operation. */
    public static final class PreloadParams {
        public boolean isMainResource;
        public long responseTime;
        public int stayTimeMs;
        public boolean forceConsumeCodecache;
        public boolean keepAlive;
        public boolean useEagerCompile;
        public String bizInfo;
        public boolean useNetwork;
        public boolean push2Render;
        public boolean useMelveRen;
        public String requestHeaders;
        public String responseHeaders;
        public boolean secChHeaderEnable;
        /**
         * Set only for "preloadResourceConfig"; the other fields stay at defaults then.
         */
        public ResourceConfig resourceConfig;
    }

    /** The "resourceConfig" of a "preloadResourceConfig" operation. */
    public static final class ResourceConfig {
        public boolean isMainResource;
        public int stayTimeMs;
        public boolean forceConsumeCodecache;
        public boolean keepAlive;
        /**
         * Keys are URLs and values file paths.
         */
        public JSONObject url2Path;
        public boolean useEagerCompile;
        public String bizInfo;
        public boolean useNetwork;
    }

    /** The "generateCodecacheParams" of a "generateCodeCache" operation. */
    public static final class CodeCacheConfig {
        public long responseTime;
        public int stayTimeMs;
        public boolean useUrlHash;
        public boolean useEagerCompile;
        public boolean clearAndProduce;
        public boolean useMemoryCache;
        public boolean useDiskCache;
    }
}
