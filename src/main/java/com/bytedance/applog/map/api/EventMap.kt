/*
 * Static facade over one EventMapService chosen by reflection, falling back to the no-op service
 * when the implementation class cannot be found or built. Callers run init first, which sets up
 * MapContext and then starts the service. The other methods forward to the service, turning null
 * views into early returns and null tags into defaults.
 */
package com.bytedance.applog.map.api

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import org.json.JSONObject

object EventMap {

    /**
     * Built once when EventMap is first touched, which may come before init, so creation failures
     * are logged only if MapContext.logger is already set.
     */
    @JvmStatic
    val service: EventMapService = createService()

    val isEnabled: Boolean
        get() = service.enabled()

    val uuid: MapUuid
        get() = service.uuid

    /**
     * Null whenever MapContext holds no config.
     */
    val triggerConfig: MapConfig.MapTriggerConfig?
        get() = MapContext.config?.triggerConfig

    // Loads the optional implementation by reflection, falling back to the empty service.
    private fun createService(): EventMapService {
        try {
            // A missing class throws here and is handled by the outer catch.
            val clazz = Class.forName("com.bytedance.applog.map.impl.EventMapServiceImpl")
            try {
                // Making the no-arg constructor accessible lets a non-public one be used; a failed
                // call or cast is caught by the inner catch.
                return clazz.getDeclaredConstructor().let {
                    it.isAccessible = true
                    it.newInstance()
                } as EventMapService
            } catch (tr: Throwable) {
                MapContext.logger?.err("EventMap", tr) {
                    "createService: catch exception"
                }
            }
        } catch (tr: Throwable) {
            MapContext.logger?.err("EventMap", tr) {
                "createService: find class EventMapServiceImpl exception"
            }
        }
        // Reached after either failure.
        return EmptyEventMapServiceImpl
    }

    /**
     * MapContext.init runs before the service's init, and the log line shows which service was
     * chosen.
     */
    fun init(app: Application, config: MapConfig) {
        MapContext.init(app, config)
        MapContext.logger?.info("INTERFACE") { "init app: $app, $config, service: $service" }
        service.init()
    }

    fun addMapToEventParams(params: JSONObject?): JSONObject? {
        // A null trigger pair means the map is added with no view.
        return service.addMapToEventParams(null, params)
    }

    fun addMapToEventParams(view: View, triggerTag: String?, params: JSONObject?): JSONObject? {
        // A null triggerTag becomes "custom", e.g. (null, v) is passed as ("custom", v).
        return service.addMapToEventParams((triggerTag ?: "custom") to view, params)
    }

    fun appendMapToEventParams(view: View, triggerTag: String?, params: Map<String, Any?>?) {
        service.appendMapToEventParams((triggerTag ?: "custom") to view, params)
    }

    /**
     * The service takes a non-null View, so a null view is dropped here.
     */
    fun endViewClick(view: View?) {
        if (view == null) return
        service.endViewClick(view)
    }

    fun enterPage(source: IdSource, obj: Any, tag: String?) {
        // A null tag is passed on as an empty string; exitPage does the same.
        service.enterPage(source, obj, tag ?: "")
    }

    fun exitPage(obj: Any, tag: String?) {
        service.exitPage(obj, tag ?: "")
    }

    fun ignoreRootView(view: View?) {
        if (view == null) return
        service.ignoreRootView(view)
    }

    fun setElementId(source: IdSource, view: View, eid: String) {
        service.setElementId(source, view, eid)
    }
    
    fun setElementInfoProvider(source: IdSource, provider: ElementInfoProvider) {
        service.setElementInfoProvider(source, provider)
    }

    fun setElementPageId(source: IdSource, view: View, pageId: String) {
        service.setElementPageId(source, view, pageId)
    }

    fun setElementPath(source: IdSource, view: View, path: String) {
        service.setElementPath(source, view, path)
    }

    fun setPid(source: IdSource, activity: Activity, pid: String) {
        service.setPid(source, activity, pid)
    }

    fun setPid(source: IdSource, fragment: Fragment, pid: String) {
        service.setPid(source, fragment, pid)
    }

    fun setPid(source: IdSource, view: View, pid: String) {
        service.setPid(source, view, pid)
    }

    fun setElementPagePath(source: IdSource, view: View, pagePath: String) {
        service.setElementPagePath(source, view, pagePath)
    }

    fun setViewHasClickListener(view: View?) {
        if (view == null) return
        service.setViewHasClickListener(view)
    }

    fun startViewClick(view: View?) {
        if (view == null) return
        service.startViewClick(view)
    }

    fun touchDown() {
        service.touchDown()
    }

    fun touchUp() {
        service.touchUp()
    }

    /**
     * Defaults to "manual_track" when no flag is given.
     */
    fun trackCurrentPage(flag: String = "manual_track") {
        service.trackCurrentPage(flag)
    }

    fun trackPageWithDelay(flag: String, delay: Long) {
        service.trackPageWithDelay(flag, delay)
    }
}
