/*
 * Performs one TNC config refresh for a TNCManager on a background thread and reports the outcome
 * through the manager's handler. It returns early when there is no network or the manager says to
 * skip. With checkDeviceId set, it also returns early when the common params give no non-zero
 * device_id, and then schedules message 104 five seconds later. Otherwise it asks the TNC client
 * for config, makes a second attempt with the flag false and source PORTRETRY if the first fails,
 * posts 101 or 102, and reschedules message 103.
 */
package app.pull;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.compose.utils.ComposeHelpers;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.ttnet.tnc.TNCManager$TNCUpdateSource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import netconfig.CommonParamsProvider;
import netconfig.NetConfig;

public final class RefreshThread extends ThreadPlus {
    public final TNCManager manager;
    public final TNCManager$TNCUpdateSource source;
    public final boolean checkDeviceId;

    public RefreshThread(TNCManager manager, TNCManager$TNCUpdateSource source, boolean checkDeviceId) {
        super("AppConfigThread");
        this.manager = manager;
        this.source = source;
        this.checkDeviceId = checkDeviceId;
    }

    @Override
    public final void run() {
        TNCManager h = manager;
        AtomicBoolean requesting = h.requesting;
        Context context = h.context;
        Handler handler = h.handler;

        if (Logger.debug()) {
            Logger.d("TNCManager", "doRefresh, actual request");
        }

        // 没有网络，直接返回
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }

        // beforeRefresh runs before the skip check, so it is called even when the refresh is then
        // skipped.
        h.beforeRefresh();

        if (h.shouldSkipRefresh()) {
            requesting.set(false);
            return;
        }

        if (checkDeviceId) {
            // Only the first of the three hosts is ever used.
            String host = new String[]{"tnc3-bjlgy.snssdk.com", "tnc3-alisc1.snssdk.com", "tnc3-aliec2.snssdk.com"}[0];
            String did = "0";
            if (!TextUtils.isEmpty(host)) {
                // Builds the get_domains request URL on that host and lets the common params
                // provider, if one is set, append its parameters.
                String hostVar = ComposeHelpers.concatThreeStrings("https://", host, "/get_domains/v5/");
                CommonParamsProvider provider = NetConfig.commonParamsProvider;
                String pramsUrl;
                if (provider != null) {
                    pramsUrl = provider.addCommonParams(hostVar, true);
                } else {
                    pramsUrl = hostVar;
                }

                // An unchanged URL means no parameters were added, so there is no device_id to
                // look for and did stays "0".
                if (!hostVar.equals(pramsUrl)) {
                    LinkedHashMap<String, List<String>> headers = new LinkedHashMap<>();
                    try {
                        com.bytedance.frameworks.baselib.network.http.util.g_2.d(pramsUrl, headers);
                        // The first device_id value other than "0" wins, and any exception leaves
                        // did at "0". Example: values [0, 12345] give 12345 and the request goes
                        // ahead; values that are all "0" take the delay branch below.
                        if (headers.containsKey("device_id")) {
                            List<String> list = headers.get("device_id");
                            if (list != null) {
                                for (String v : list) {
                                    if (!v.equals("0")) {
                                        did = v;
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            if (did.equals("0")) {
                if (Logger.debug()) {
                    Logger.d("TNCManager", "did is empty, delay 5s send tnc again");
                }
                //这里延迟若干秒去发请求，device_id 可能产生异常，需要主动刷新。
                handler.sendEmptyMessageDelayed(104, 5000L);
                requesting.set(false);
                return;
            }
        }

        // i starts at 101 and becomes 102 only when both attempts return false.
        int i = 101;
        if (!com.bytedance.ttnet.tnc.c.c().b(context, true, source, h.requestTag)) {
            Logger.d("AppConfig", "tnc reqeust through okhttp failed, fallback to HttpUrlConnection");
            if (!com.bytedance.ttnet.tnc.c.c().b(context, false, TNCManager$TNCUpdateSource.PORTRETRY, h.requestTag)) {
                i = 102;
            }
        }
        handler.sendEmptyMessage(i);
        // Removing any queued 103 first keeps a single periodic refresh pending. For example, an
        // updateInterval of 600 schedules the next one 600000 ms later.
        handler.removeMessages(103);
        handler.sendEmptyMessageDelayed(103, h.updateInterval.get() * 1000L);
    }
}
