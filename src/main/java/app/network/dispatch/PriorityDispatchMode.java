/*
 * Priority dispatch mode: applyConfig loads high, normal and low URL sets, per-URL request
 * throttle values, four connection-throttle host groups with speeds, and delay block and allow
 * lists from one JSON config. applyPriority rewrites each request's priority and subPriority from
 * those sets and records a throttle value in a TraceConfig for throttled URLs. delay and
 * tryDispatch pass only requests picked by matchesRules to a DelayController, with a fixed delay
 * of 60000. scheduleDisable starts the configured connection throttles and cancelDisable stops
 * them and clears the queue, so applyConfig has to run before scheduleDisable for anything to
 * start.
 */
package app.network.dispatch;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.http.exception.DroppedByThrottleControlException;
import com.bytedance.frameworks.baselib.network.http.util.a_2;
import com.bytedance.retrofit2.l0_2;
import com.bytedance.retrofit2.o0;
import com.bytedance.ttnet.priority.TTHttpCallPriorityControl;
import com.bytedance.ttnet.throttle.TTNetThrottle;

import app.monitor.ConfigHolder;
import request.Request2;
import request.RequestBuilder;
import rules.UrlRules;
import trace.TraceConfig;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class PriorityDispatchMode extends DelayDisableState {
    /**
     * Fixed delay handed to the controller for every matched request, set once to 60000 in the
     * constructor.
     */
    public final int delayTimeoutMs;
    /**
     * Its domain set, filled by loadDomains, is one of the two triggers for rebuilding the rules
     * in applyConfig; matchesRules also runs its checkThrottle before anything else.
     */
    public final ConfigHolder priorityCache = new ConfigHolder(9);
    public final DelayController delayQueue = new DelayController();
    /**
     * Holds the three URL sets read in applyPriority: a from the "high" key, b_2 from "normal" and
     * c from "low"; all three start empty.
     */
    public final a_2 priorityRules;
    /**
     * Keeps the per-URL request throttle values in pendingTasks, plus hosts and speeds for the
     * four connection throttles.
     */
    public final ThrottleManager throttleConfig = new ThrottleManager();
    /**
     * Filled from bl_with_priority and wl_with_priority; matchesRules uses the two lists to choose
     * which requests get delayed.
     */
    public final CopyOnWriteArraySet blockList = new CopyOnWriteArraySet();
    public final CopyOnWriteArraySet allowList = new CopyOnWriteArraySet();

    /**
     * With all rule sets empty, applyPriority gives every request priority 1 and subPriority 3
     * until a config is loaded.
     */
    public PriorityDispatchMode() {
        a_2 rules = new a_2();
        rules.a = new CopyOnWriteArraySet<>();
        rules.b_2 = new CopyOnWriteArraySet<>();
        rules.c = new CopyOnWriteArraySet<>();
        this.priorityRules = rules;
        this.delayTimeoutMs = 60000;
    }

    @Override
    public final void delay(Request2 request, l0_2 executorFactory) throws DroppedByThrottleControlException {
        // Requests not picked by matchesRules return at once with no wait; matchesRules may throw
        // DroppedByThrottleControlException before that.
        if (matchesRules(request)) {
            this.delayQueue.waitForDelay(false, true, this.delayTimeoutMs, executorFactory);
        }
    }

    @Override
    public final Request2 applyPriority(Request2 request) {
        a_2 a2 = this.priorityRules;
        RequestBuilder builder = request.newBuilder();
        CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) a2.a;
        String url = request.getUrl();
        Request2 make;
        // The high set is checked first, so a URL in both the high and the low sets gets 3 and 4.
        if (UrlRules.matches(url, copyOnWriteArraySet)) {
            builder.priority = 3;
            builder.subPriority = 4;
            make = builder.build();
        } else {
            CopyOnWriteArraySet copyOnWriteArraySet2 = (CopyOnWriteArraySet) a2.c;
            if (UrlRules.matches(request.getUrl(), copyOnWriteArraySet2)) {
                builder.priority = -1;
                builder.subPriority = 1;
                make = builder.build();
            } else {
                // For the normal set the request's own values are clamped: priority 3 or more
                // becomes 1 and -1 or less becomes 0, so 5 gives 1, 2 stays 2 and -3 gives 0;
                // subPriority 4 or more becomes 3 and 1 or less becomes 2.
                int priority = request.priority;
                if (priority >= 3) {
                    priority = 1;
                }
                if (priority <= -1) {
                    priority = 0;
                }
                int subPriority = request.subPriority;
                if (subPriority >= 4) {
                    subPriority = 3;
                }
                if (subPriority <= 1) {
                    subPriority = 2;
                }
                CopyOnWriteArraySet copyOnWriteArraySet3 = (CopyOnWriteArraySet) a2.b_2;
                String requestUrl = request.getUrl();
                if (UrlRules.matches(requestUrl, copyOnWriteArraySet3)) {
                    builder.priority = priority;
                    builder.subPriority = subPriority;
                    make = builder.build();
                } else {
                    // URLs in no set get the fixed values 1 and 3, whatever the request carried.
                    builder.priority = 1;
                    builder.subPriority = 3;
                    make = builder.build();
                }
            }
        }
        // The lookup uses the rebuilt request's URL against the values from request_throttle; with
        // no entry, the rebuilt request is returned without throttle info.
        Integer throttleValue = UrlRules.lookup(this.throttleConfig.pendingTasks, make.getUrl());
        if (throttleValue == null) {
            return make;
        }
        RequestBuilder throttledBuilder = make.newBuilder();
        Object extra = make.extraInfo;
        // A request without extra info gets a new TraceConfig; extra info of another type is kept,
        // and the throttle value is not recorded.
        if (extra == null) {
            extra = new TraceConfig();
            new JSONObject();
            throttledBuilder.extraInfo = extra;
        }
        if (extra instanceof TraceConfig) {
            ((TraceConfig) extra).throttleValue = throttleValue.longValue();
        }
        throttledBuilder.extraInfo = extra;
        return throttledBuilder.build();
    }

    @Override
    public final boolean tryDispatch(Request2 request, l0_2 callback, Executor executor, o0 listener) throws DroppedByThrottleControlException {
        if (matchesRules(request)) {
            return this.delayQueue.scheduleDelay(false, this.delayTimeoutMs, listener, executor, callback);
        }
        return false;
    }

    @Override
    public final boolean applyConfig(JSONObject config) {
        // The base config is applied first, then the domains and the delay controller's own
        // settings, which are loaded whatever the rest of the config holds.
        super.applyConfig(config);
        ConfigHolder configHolder = this.priorityCache;
        configHolder.loadDomains(config);
        this.delayQueue.loadConfig(config);
        JSONObject optJSONObject = config.optJSONObject("priority");
        // Rules, throttles and lists are rebuilt only if domains were loaded or a priority object
        // exists; otherwise everything from the previous config stays and false is returned.
        if (((CopyOnWriteArraySet) configHolder.domains).size() > 0 || optJSONObject != null) {
            a_2 a2 = this.priorityRules;
            a2.a = UrlRules.parseSet("high", optJSONObject);
            a2.b_2 = UrlRules.parseSet("normal", optJSONObject);
            a2.c = UrlRules.parseSet("low", optJSONObject);
            // Running throttles are stopped and the request throttle values cleared before
            // reloading, so request throttles dropped from the config don't carry over.
            this.throttleConfig.stopAllThrottles();
            ThrottleManager throttleConfig = this.throttleConfig;
            throttleConfig.pendingTasks.clear();
            JSONObject optJSONObject2 = config.optJSONObject("throttle");
            if (optJSONObject2 != null) {
                JSONObject optJSONObject3 = optJSONObject2.optJSONObject("request_throttle");
                if (optJSONObject3 != null) {
                    Iterator _keys = optJSONObject3.keys();
                    while (_keys.hasNext()) {
                        String str = (String) _keys.next();
                        throttleConfig.pendingTasks.put(str, Integer.valueOf(optJSONObject3.optInt(str)));
                    }
                }
                JSONObject optJSONObject4 = optJSONObject2.optJSONObject("connection_throttle");
                if (optJSONObject4 != null) {
                    // Each of the four groups is replaced only when its own object is present; a
                    // missing speed reads as -1, and scheduleDisable skips that group because it
                    // needs a speed above 0.
                    JSONObject optJSONObject5 = optJSONObject4.optJSONObject("normal_up");
                    if (optJSONObject5 != null) {
                        throttleConfig.uploadThrottleUrls = UrlRules.parseSet("hosts", optJSONObject5);
                        throttleConfig.timestampFirst = optJSONObject5.optInt("speed", -1);
                    }
                    JSONObject optJSONObject6 = optJSONObject4.optJSONObject("normal_down");
                    if (optJSONObject6 != null) {
                        throttleConfig.downloadThrottleUrls = UrlRules.parseSet("hosts", optJSONObject6);
                        throttleConfig.timestampSecond = optJSONObject6.optInt("speed", -1);
                    }
                    JSONObject optJSONObject7 = optJSONObject4.optJSONObject("ws_up");
                    if (optJSONObject7 != null) {
                        throttleConfig.pollThrottleUrls = UrlRules.parseSet("hosts", optJSONObject7);
                        throttleConfig.timestampThird = optJSONObject7.optInt("speed", -1);
                    }
                    JSONObject optJSONObject8 = optJSONObject4.optJSONObject("ws_down");
                    if (optJSONObject8 != null) {
                        throttleConfig.streamThrottleUrls = UrlRules.parseSet("hosts", optJSONObject8);
                        throttleConfig.timestampFourth = optJSONObject8.optInt("speed", -1);
                    }
                }
            }
            JSONObject optJSONObject9 = config.optJSONObject("delay");
            if (optJSONObject9 != null) {
                CopyOnWriteArraySet k = UrlRules.parseSet("bl_with_priority", optJSONObject9);
                this.blockList.addAll(k);
                CopyOnWriteArraySet k2 = UrlRules.parseSet("wl_with_priority", optJSONObject9);
                this.allowList.addAll(k2);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void scheduleDisable() {
        // The base behaviour runs first; then each connection throttle whose host set is non-empty
        // and whose speed is above 0 is started with its own category code 1, 2, 4 or 8.
        super.scheduleDisable();
        if (Logger.debug()) {
            Logger.d("RequestSpeedController", "connectionThrottleStart");
            Logger.d("RequestSpeedController", "normal_up throttle " + throttleConfig.uploadThrottleUrls.size() + " speed " + throttleConfig.timestampFirst);
            Logger.d("RequestSpeedController", "normal_down throttle " + throttleConfig.downloadThrottleUrls.size() + " speed " + throttleConfig.timestampSecond);
            Logger.d("RequestSpeedController", "ws_up throttle " + throttleConfig.pollThrottleUrls.size() + " speed " + throttleConfig.timestampThird);
            Logger.d("RequestSpeedController", "ws_down throttle " + throttleConfig.streamThrottleUrls.size() + " speed " + throttleConfig.timestampFourth);
        }
        if (throttleConfig.uploadThrottleUrls.size() > 0 && throttleConfig.timestampFirst > ((long) 0)) {
            // Host sets are turned into arrays through EMPTY_STRINGS so the call receives a String
            // array.
            TTNetThrottle.start((String[]) throttleConfig.uploadThrottleUrls.toArray(ThrottleManager.EMPTY_STRINGS), 1, throttleConfig.timestampFirst);
        }
        if (throttleConfig.downloadThrottleUrls.size() > 0 && throttleConfig.timestampSecond > ((long) 0)) {
            TTNetThrottle.start((String[]) throttleConfig.downloadThrottleUrls.toArray(ThrottleManager.EMPTY_STRINGS), 2, throttleConfig.timestampSecond);
        }
        if (throttleConfig.pollThrottleUrls.size() > 0 && throttleConfig.timestampThird > ((long) 0)) {
            TTNetThrottle.start((String[]) throttleConfig.pollThrottleUrls.toArray(ThrottleManager.EMPTY_STRINGS), 4, throttleConfig.timestampThird);
        }
        if (throttleConfig.streamThrottleUrls.size() > 0 && throttleConfig.timestampFourth > ((long) 0)) {
            TTNetThrottle.start((String[]) throttleConfig.streamThrottleUrls.toArray(ThrottleManager.EMPTY_STRINGS), 8, throttleConfig.timestampFourth);
        }
    }

    @Override
    public final void cancelDisable() {
        super.cancelDisable();
        this.throttleConfig.stopAllThrottles();
        this.delayQueue.clear();
    }

    @Override
    public final TTHttpCallPriorityControl.ModeType getModeType() {
        return TTHttpCallPriorityControl.ModeType.PRIORITY;
    }

    // A non-empty block list delays matching URLs; otherwise a non-empty allow list delays everything else.
    public final boolean matchesRules(Request2 request) throws DroppedByThrottleControlException {
        // Runs first on every call and may throw DroppedByThrottleControlException, which
        // propagates out of delay and tryDispatch before either list is checked.
        this.priorityCache.checkThrottle(request);
        CopyOnWriteArraySet copyOnWriteArraySet = this.blockList;
        if (!copyOnWriteArraySet.isEmpty()) {
            return UrlRules.matches(request.getUrl(), copyOnWriteArraySet);
        }
        CopyOnWriteArraySet copyOnWriteArraySet2 = this.allowList;
        if (!copyOnWriteArraySet2.isEmpty()) {
            return !UrlRules.matches(request.getUrl(), copyOnWriteArraySet2);
        }
        // With both lists empty, no request is delayed.
        return false;
    }
}
