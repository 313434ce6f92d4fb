/*
 * Applies a TNC config response to the network config manager and, on the first change, records in
 * shared preferences that a region config has arrived. The class also stores parsed remote-config
 * objects and implements a timeout listener and a bitmap memory cache. Its instance methods each
 * cast the single delegate to a different type: an evicting cache, a task registry or a purchases
 * deferred. Which methods may be called therefore depends on what the delegate was built with.
 */
package app.monitor.settings

import android.content.Context
import android.graphics.Bitmap
import app.asynctask.TaskRegistry
import bitmap.cache.MemoryCache as BitmapMemoryCache
import bitmap.cache.BitmapResult
import bitmap.cache.EvictingMemoryCache
import coil.memory.MemoryCache.Key
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResult
import com.bytedance.common.utility.Logger
import com.bytedance.monitor.util.thread.AsyncTaskType
import com.bytedance.ttnet.tnc.TNCManager
import com.bytedance.ttnet.tnc.TNCManager.TNCUpdateSource
import kotlinx.coroutines.CompletableDeferred
import netconfig.NetConfigHolder
import org.json.JSONObject
import slardar.SlardarHandlerConfig
import region.RegionConfigStore
import tasktimeout.TaskTimeoutListener

/**
 * A delegate that does not match the type a method casts it to makes that method fail, so each
 * instance only supports the methods that fit its delegate.
 */
class TncRegionAdapter(@JvmField var delegate: Any?) : TaskTimeoutListener, BitmapMemoryCache {
    constructor() : this(null)

    // The day's size limits from the remote config, set by ConfigParser.
    @JvmField
    var todaySizeControl: JSONObject? = null

    // The report settings parsed from the remote config, set by ConfigParser.
    @JvmField
    var slardarConfig: SlardarHandlerConfig? = null

    companion object {
        /**
         * Returns true only when needUpdateTnc is set and the data did not change the config,
         * after starting a remote update; for example, null data with needUpdateTnc true gives
         * dataChanged false, so doUpdateRemote runs and true is returned.
         */
        @JvmStatic
        fun applyTncResponse(
            data: JSONObject?,
            etag: String?,
            tncAttr: String?,
            needUpdateTnc: Boolean
        ): Boolean {
            val tncManager = TNCManager.getInstance();
            if (Logger.debug()) {
                Logger.d(
                    "TNCManager",
                    "data: " + data + " etag: " + etag + " tncAttr: " + tncAttr + " needUpdateTnc: " + needUpdateTnc
                );
            }
            var dataChanged = false;
            if (data != null) {
                val tncConfig = tncManager.configHandler
                // When configHandler is null, dataChanged stays false, so a requested update still
                // falls through to doUpdateRemote.
                if (tncConfig != null) {
                    tncConfig.cachedValue = ""
                    NetConfigHolder.getInstance().cachedTncValue = ""
                    dataChanged = tncManager.configHandler.handleConfigChanged(
                        data,
                        TNCUpdateSource.TTSERVER,
                        etag,
                        System.currentTimeMillis()
                    )
                }

                if (dataChanged) {
                    // Persist only the first time a region config arrives
                    val regionStore = RegionConfigStore.getInstance()
                    // The in-memory flag makes the preference write happen at most once per
                    // RegionConfigStore instance.
                    if (!regionStore.receivedRegionConfig) {
                        regionStore.receivedRegionConfig = true
                        // apply() writes in the background, while the in-memory flag is already set.
                        val editor = regionStore.context.getSharedPreferences("melveren_store_region", Context.MODE_PRIVATE).edit()
                        editor.putBoolean("received_region_config", true)
                        editor.apply()
                    }
                }
            }
            if (needUpdateTnc && !dataChanged) {
                Logger.d("TNCManager", "doUpdateRemote tnc");
                tncManager.doUpdateRemote(TNCUpdateSource.TTREGION, true);
                return true;
            }
            return false;
        }
    }

    override fun trimToSize(size: Int) {
    }

    /**
     * Lookups always miss and the reported capacity is zero, so nothing set here can be read back.
     */
    override fun get(key: Key): BitmapResult? {
        return null;
    }

    override fun getMaxSize(): Int {
        return 0
    }

    /**
     * Nothing is stored; the entry is reported to the delegate as removed, with its size taken
     * from allocationByteCount.
     */
    override fun set(key: Key, bitmap: Bitmap, metadata: Map<Any?, Any?>) {
        (delegate as EvictingMemoryCache).onEntryRemoved(
            key,
            bitmap,
            metadata,
            bitmap.allocationByteCount
        )
    }

    /**
     * Each call replaces any earlier timeout stored under TIME_SENSITIVE.
     */
    override fun setTimeout(timeout: Long) {
        (delegate as TaskRegistry).timeouts.put(AsyncTaskType.TIME_SENSITIVE, timeout);
    }

    /**
     * Both arguments must be non-null or the !! throws; if the deferred is already completed,
     * complete returns false and the new result is dropped.
     */
    fun dispatchPurchases(billingResult: BillingResult?, purchase: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val result = PurchasesResult(billingResult!!, purchase!! as List<com.android.billingclient.api.Purchase>);
        @Suppress("UNCHECKED_CAST")
        (delegate as CompletableDeferred<PurchasesResult>).complete(result);
    }

}
