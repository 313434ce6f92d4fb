/*
 * Contract behind EventMap: lifecycle through init and enabled, adding a map to event params for a
 * trigger tag and view pair, page enter and exit, click and touch hooks, and setters that bind
 * element ids, paths, page ids and pids to views, activities and fragments for a given IdSource.
 */
package com.bytedance.applog.map.api

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import org.json.JSONObject

interface EventMapService {

    fun init()

    fun enabled(): Boolean

    /**
     * The pair holds the trigger tag and its view; EventMap passes null when the call has no view.
     */
    fun getMapByView(view: Pair<String, View?>?): ToJsonMap?

    fun addMapToEventParams(triggerView: Pair<String, View?>?, params: JSONObject?): JSONObject?

    fun appendMapToEventParams(triggerView: Pair<String, View?>?, params: Map<String, Any?>?)

    fun ignoreRootView(view: View)

    /**
     * The default tag applies only to calls made through this interface; EventMap always passes a
     * tag.
     */
    fun enterPage(source: IdSource, obj: Any, tag: String = "")

    fun exitPage(obj: Any, tag: String = "")

    fun endViewClick(view: View)

    fun startViewClick(view: View)

    fun setViewHasClickListener(view: View)

    fun touchDown()

    fun touchUp()

    val uuid: MapUuid

    fun setElementId(source: IdSource, view: View, eid: String)
    
    fun setElementInfoProvider(source: IdSource, provider: ElementInfoProvider)

    fun setElementPath(source: IdSource, view: View, path: String)

    fun setElementPageId(source: IdSource, view: View, pageId: String)

    fun setPid(source: IdSource, activity: Activity, pid: String)

    fun setPid(source: IdSource, fragment: Fragment, pid: String)

    fun setPid(source: IdSource, view: View, pid: String)

    fun setElementPagePath(source: IdSource, view: View, pagePath: String)

    /**
     * EventMap passes its own flag, so this default serves only direct callers.
     */
    fun trackCurrentPage(flag: String = "manual_track")

    fun trackPageWithDelay(flag: String, delay: Long)
}
