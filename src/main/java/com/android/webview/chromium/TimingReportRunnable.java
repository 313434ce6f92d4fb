/*
 * Reports creation timing for one WebViewChromium as three JSON payloads: creation start and end
 * ticks, init flags, and detailed per-phase ticks. The endTick given at construction serves as
 * both the creation end and the init end. Any exception while building or sending is swallowed, so
 * reporting never fails the caller.
 */
package com.android.webview.chromium;

import org.json.JSONObject;

public final class TimingReportRunnable implements Runnable {
    public final long endTick;
    public final WebViewChromium webView;

    public TimingReportRunnable(WebViewChromium webView, long endTick) {
        this.endTick = endTick;
        this.webView = webView;
    }

    @Override
    public void run() {
        try {
            JSONObject timingJson = new JSONObject();
            // The start tick falls back to s when m is 0. For example, m=0 and s=1500 reports 1500
            // as tick_create_webview_start.
            long creatingTick = this.webView.m;
            if (creatingTick == 0L) {
                creatingTick = this.webView.s;
            }

            timingJson.put("tick_create_webview_start", creatingTick);
            timingJson.put("tick_create_webview_end", this.endTick);
            timingJson.put("tick_warm_up_render", this.webView.A);
            // All three payloads go to the same sink: code 1 for creation ticks, 0 for flags and 2
            // for details, in that order. A throw in an earlier send skips the later ones.
            this.webView.f.j.k().a(1, timingJson);
            JSONObject flagJson = new JSONObject();
            flagJson.put("flag_browser_init", this.webView.x);
            flagJson.put("flag_render_init", this.webView.y);
            flagJson.put("flag_warm_up_render", this.webView.z);
            flagJson.put("flag_first_webview", WebViewChromium.F);
            flagJson.put("loadso", GlueToSdkWrapper.getLoadSoVersionCode());
            this.webView.f.j.k().a(0, flagJson);
            JSONObject detailTimingJson = new JSONObject();
            // The duration is added only while F is true and only when both ticks are nonzero. For
            // example, s=5000 and an init time of 3200 gives 1800.
            if (WebViewChromium.F) {
               long initSdk = GlueToSdkWrapper.getInitSdkTime();
               if (initSdk != 0L && this.webView.s != 0L) {
                   long dur = this.webView.s - initSdk;
                   detailTimingJson.put("dur_init_sdk_to_create_webview", dur);
                }
            }

            // Raw m is written here without the fallback used above, so a zero m shows as 0 in
            // this payload.
            detailTimingJson.put("tick_init_wellenex_provider_start", this.webView.m);
            detailTimingJson.put("tick_init_wellenex_provider_end", this.webView.n);
            detailTimingJson.put("tick_load_library_start", this.webView.q);
            detailTimingJson.put("tick_load_library_end", this.webView.r);
            detailTimingJson.put("tick_create_factory_provider_start", this.webView.s);
            detailTimingJson.put("tick_create_factory_provider_end", this.webView.t);
            detailTimingJson.put("tick_webview_chromium_construct_start", this.webView.u);
            detailTimingJson.put("tick_webview_chromium_construct_end", this.webView.v);
            detailTimingJson.put("tick_start_engines_start", this.webView.o);
            detailTimingJson.put("tick_start_engines_end", this.webView.p);
            detailTimingJson.put("tick_webview_chromium_init_start", this.webView.w);
            detailTimingJson.put("tick_webview_chromium_init_end", this.endTick);
            this.webView.f.j.k().a(2, detailTimingJson);
        } catch (Throwable t) {
            // ignored
        }

        // F is cleared after the try block, so it is cleared even when reporting threw. Later runs
        // then see false unless something else sets F again.
        if (WebViewChromium.F) {
           WebViewChromium.F = false;
        }
    }
}
