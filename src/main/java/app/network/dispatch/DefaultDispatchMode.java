/*
 * Default request-dispatch mode: each request's delay is looked up from the shared
 * DelayActionManager's delay actions and handed to this mode's own DelayController, either through
 * delay or through tryDispatch, whose boolean answer comes from the controller. computeDelay reads
 * the request's x-tt-request-tag header and walks the actions under the manager's read lock. It
 * stops at the first action that yields a delay, so the order of the action list decides which
 * delay wins. While matching tagged actions it may also write the shared start state d_2.a back to
 * NormalStart.
 */
package app.network.dispatch;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.compose.foundation.lazy.layout.n;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.TTDelayStateManager;
import com.bytedance.frameworks.baselib.network.d_2;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.BaseDispatchAction;
import com.bytedance.retrofit2.l0_2;
import com.bytedance.retrofit2.o0;
import com.bytedance.ttnet.priority.TTHttpCallPriorityControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import logging.LogUtils;
import request.Header2;
import request.Request2;
import urldispatch.DelayAction;
import urldispatch.DelayActionManager;

public final class DefaultDispatchMode extends DelayDisableState {
    public final DelayController delayController = new DelayController();

    @Override
    public final void delay(Request2 request, l0_2 callback) {
        // Recomputed on every call, so a change to the delay actions takes effect on the next
        // request; a result of 0 is still passed to the controller.
        long delay = computeDelay(request);
        if (Logger.debug()) {
            Logger.d("ModeDefault", n.q(delay, "get tag delay time ", " ").append(request.getUrl()).toString());
        }
        this.delayController.waitForDelay(true, false, delay, callback);
    }

    @Override
    public final boolean tryDispatch(Request2 request, l0_2 callback, Executor executor, o0 listener) {
        // Same lookup as delay, but the controller also gets the listener and executor, and its
        // boolean answer is returned as is.
        long delay = computeDelay(request);
        if (Logger.debug()) {
            Logger.d("ModeDefault", n.q(delay, "get tag delay time ", " ").append(request.getUrl()).toString());
        }
        return this.delayController.scheduleDelay(true, delay, listener, executor, callback);
    }

    /**
     * This mode starts nothing here and, unlike the priority mode, neither calls the base class
     * nor touches delayController in these two methods.
     */
    @Override
    public final void scheduleDisable() {
    }

    @Override
    public final void cancelDisable() {
    }

    @Override
    public final TTHttpCallPriorityControl.ModeType getModeType() {
        return TTHttpCallPriorityControl.ModeType.DEFAULT;
    }

    // Delay taken from the first delay action that matches the request URL and its tags.
    public static int computeDelay(Request2 request2) {
        // Only the first x-tt-request-tag header counts; a missing header or an empty first value
        // leaves the tag string empty.
        List<Header2> headers = request2.getHeaders("x-tt-request-tag");
        String str;
        if (headers != null && headers.size() >= 1 && !TextUtils.isEmpty(headers.get(0).value)) {
            str = headers.get(0).value;
        } else {
            str = "";
        }
        DelayActionManager manager = DelayActionManager.getInstance();
        String url = request2.url;
        // The slot stays 0 unless some action returns DISPATCH_DELAY, and that action ends the
        // loop, so the returned value is either that action's delay time or 0.
        Integer noDelay = 0;
        if (Logger.debug()) {
            LogUtils.logDebug("getDelayResultForUrl: ", url, "j");
        }
        // A URL rejected by this check returns 0 at once, before the read lock is taken, so
        // nothing has to be released on this path.
        if (!com.bytedance.frameworks.baselib.network.http.util.g_2.a(url)) {
            if (Logger.debug()) {
                Logger.d("j", "illegal url");
            }
            return 0;
        }
        // Held for the whole walk so that writers using the manager's write lock can't change
        // delayActions during iteration; it is released just before the return.
        manager.lock.readLock().lock();
        // A one-slot list holds the running result so that each branch can overwrite it with
        // set(0, ...).
        ArrayList result = new ArrayList<>();
        result.add(0, noDelay);
        for (DelayAction action : (ArrayList<DelayAction>) manager.delayActions) {
            if (Logger.debug()) {
                Logger.d("j", "current action priority is " + action.priority);
            }
            if (Logger.debug()) {
                Logger.d("c", "take delay action");
            }
            BaseDispatchAction.DispatchResultEnum dispatchResult;
            // A disabled action or an empty URL never delays and puts 0 back in the slot.
            if (action.isEnabled() && !TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                // A URL with no host, or one this action does not match, moves on to the next
                // action.
                if (uri.getHost() != null && action.matchesUri(uri)) {
                    // An action with no tags delays every URL it matches outright.
                    if (action.tagMap.isEmpty()) {
                        result.set(0, action.getDelayTime());
                        if (Logger.debug()) {
                            Logger.d("c", "tnc tag map is empty, result delay time is " + result.get(0));
                        }
                        dispatchResult = BaseDispatchAction.DispatchResultEnum.DISPATCH_DELAY;
                    } else if (!d_2.b.get()) {
                        if (Logger.debug()) {
                            Logger.d("c", "this action with tag is not enabled");
                        }
                        dispatchResult = BaseDispatchAction.DispatchResultEnum.DISPATCH_NONE;
                    } else {
                        String tagString;
                        // With no header the default s=0;p=0 is used; both keys are overwritten
                        // below anyway, so the default only gives the parser something to read.
                        if ("".equals(str)) {
                            tagString = "s=0;p=0";
                        } else {
                            tagString = str;
                        }
                        HashMap requestTags = new HashMap<>();
                        ArrayList pairs = new ArrayList<>();
                        // If this call returns false the action counts as no match; otherwise the
                        // collected pairs become requestTags, and a later duplicate key replaces
                        // an earlier one.
                        if (com.bytedance.lark.nortavan_android.i.u(tagString, ";", pairs)) {
                            for (Pair pair : (ArrayList<Pair>) pairs) {
                                requestTags.put((String) pair.first, (String) pair.second);
                            }
                            TTDelayStateManager.AppStartState normalStart = TTDelayStateManager.AppStartState.NormalStart;
                            // s defaults to NormalStart's value and is recomputed only while the
                            // shared state is some other start state.
                            String startState = Integer.toString(normalStart.getValue());
                            if (d_2.a != normalStart) {
                                if (Logger.debug()) {
                                    Logger.d("d",
                                            "get coldDuration hostDuration warmDuration "
                                            + d_2.d.get()
                                            + d_2.e.get()
                                            + d_2.f.get());
                                }
                                TTDelayStateManager.AppStartState currentState;
                                // A start state ends once its duration has passed
                                switch (d_2.a) {
                                    case ColdStart:
                                        if (d_2.a(d_2.c.get(), d_2.d.get())) {
                                            d_2.a = normalStart;
                                        }
                                        currentState = d_2.a;
                                        break;
                                    case HotStart:
                                        if (d_2.a(d_2.c.get(), d_2.e.get())) {
                                            d_2.a = normalStart;
                                        }
                                        currentState = d_2.a;
                                        break;
                                    case WarmStart:
                                        if (d_2.a(d_2.c.get(), d_2.f.get())) {
                                            d_2.a = normalStart;
                                        }
                                        currentState = d_2.a;
                                        break;
                                    default:
                                        currentState = d_2.a;
                                        break;
                                }
                                // The value after any reset is used, so a cold start whose
                                // duration has passed is tagged with NormalStart's value.
                                startState = Integer.toString(currentState.getValue());
                            }
                            // The computed s and p always replace whatever the header supplied.
                            requestTags.put("s", startState);
                            Context context = DelayActionManager.getInstance().context;
                            // p is 0 when the manager has no context; with a context it is 0 if
                            // the f.c(context) call returns true and 1 if it returns false,
                            // because of the final ^ 1. Example: a false result gives 0 ^ 1 = 1.
                            requestTags.put("p",
                                    Integer.toString((context != null
                                    ? com.bytedance.frameworks.baselib.network.http.util.f.c(context) ? 1 : 0 : 1) ^ 1));
                            if (Logger.debug()) {
                                LogUtils.logDebug("request tag string is ", tagString, "c");
                            }
                            dispatchResult = BaseDispatchAction.DispatchResultEnum.DISPATCH_DELAY;
                            // Every tag key of the action must be present in requestTags, and its
                            // value must be in the action's allowed set; the first miss stops the
                            // check. Example: action tags {s=[1]} with a computed s of 0 give
                            // DISPATCH_NONE, and the slot keeps 0.
                            for (Map.Entry entry : (Set<Map.Entry>) action.tagMap.entrySet()) {
                                String tagValue = (String) requestTags.get(entry.getKey());
                                if (tagValue == null) {
                                    dispatchResult = BaseDispatchAction.DispatchResultEnum.DISPATCH_NONE;
                                    break;
                                }
                                if (!((Set) entry.getValue()).contains(tagValue)) {
                                    dispatchResult = BaseDispatchAction.DispatchResultEnum.DISPATCH_NONE;
                                    break;
                                }
                            }
                            if (dispatchResult == BaseDispatchAction.DispatchResultEnum.DISPATCH_DELAY) {
                                result.set(0, action.getDelayTime());
                            }
                            if (Logger.debug()) {
                                Logger.d("c", "match tag result is " + dispatchResult);
                                Logger.d("c", "will delay time is " + result.get(0));
                                Logger.d("c", "request tag map is " + requestTags);
                                Logger.d("c", "tnc tag map is " + action.tagMap);
                            }
                        } else {
                            dispatchResult = BaseDispatchAction.DispatchResultEnum.DISPATCH_NONE;
                        }
                    }
                } else {
                    dispatchResult = BaseDispatchAction.DispatchResultEnum.DISPATCH_NONE;
                }
            } else {
                result.set(0, noDelay);
                dispatchResult = BaseDispatchAction.DispatchResultEnum.DISPATCH_NONE;
            }
            // The first action that reaches DISPATCH_DELAY ends the walk, so later actions can't
            // override its delay.
            if (dispatchResult != BaseDispatchAction.DispatchResultEnum.DISPATCH_DELAY) {
                continue;
            }
            if (Logger.debug()) {
                Logger.d("j", "the url has been delayed by delay action, skip follow-up actions");
            }
            break;
        }
        manager.lock.readLock().unlock();
        return (Integer) result.get(0);
    }
}
