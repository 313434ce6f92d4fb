/*
 * No-op EventMapService that EventMap.createService falls back to when the real implementation
 * cannot be loaded or built. It reports itself disabled, returns event params unchanged, yields no
 * map for any view, and ignores every setter, click, touch and page call.
 */
package com.bytedance.applog.map.api

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import org.json.JSONObject

internal object EmptyEventMapServiceImpl : EventMapService {

    /**
     * Builds a new MapUuid on every read, with CUSTOM as its signal source.
     */
    override val uuid: MapUuid
        get() = MapUuid("", MapSignalSource.CUSTOM)

    /**
     * Returns the same params object it was given, so a null input stays null and nothing is
     * added.
     */
    override fun addMapToEventParams(
        triggerView: Pair<String, View?>?,
        params: JSONObject?
    ): JSONObject? = params

    /**
     * Leaves the given map untouched.
     */
    override fun appendMapToEventParams(
        triggerView: Pair<String, View?>?,
        params: Map<String, Any?>?
    ) {

    }

    /**
     * Because this is false, EventMap.isEnabled reads false whenever this fallback is the service.
     */
    override fun enabled(): Boolean = false

    override fun endViewClick(view: View) {

    }

    /**
     * No map exists for any view, so callers get null.
     */
    override fun getMapByView(view: Pair<String, View?>?): ToJsonMap? = null

    override fun ignoreRootView(view: View) {

    }

    override fun init() {

    }

    /**
     * This and every setter, click, touch and page hook below ignore all their arguments.
     */
    override fun setElementId(source: IdSource, view: View, eid: String) {

    }

    override fun setElementInfoProvider(source: IdSource, provider: ElementInfoProvider) {
    }

    override fun setElementPageId(source: IdSource, view: View, pageId: String) {

    }

    override fun setElementPath(source: IdSource, view: View, path: String) {

    }

    override fun setPid(source: IdSource, activity: Activity, pid: String) {

    }

    override fun setPid(source: IdSource, fragment: Fragment, pid: String) {

    }

    override fun setPid(source: IdSource, view: View, pid: String) {

    }

    override fun setElementPagePath(source: IdSource, view: View, pagePath: String) {

    }

    override fun setViewHasClickListener(view: View) {
    }

    override fun startViewClick(view: View) {
    }

    override fun touchDown() {
    }

    override fun touchUp() {
    }

    override fun trackCurrentPage(flag: String) {
    }

    override fun trackPageWithDelay(flag: String, delay: Long) {
    }

    override fun enterPage(source: IdSource, obj: Any, tag: String) {
    }

    override fun exitPage(obj: Any, tag: String) {
    }

}
