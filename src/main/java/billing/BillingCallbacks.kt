/*
 * Adapts one wrapped object to several callback and holder interfaces. Each method casts `wrapped`
 * to the one type it needs, so the constructor argument decides which methods can run without a
 * ClassCastException. getInstance hands out one shared object that wraps a CopyOnWriteArraySet.
 */
package billing

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.http.ContentFilter
import app.http.ContentType
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzc
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref
import markdown.Block
import org.commonmark.internal.p
import services.ResultHolder
import services.ServiceBinding

class BillingCallbacks(var wrapped: Any?) : ActivityResultCallback<Any?>, ResultHolder,
    ContentFilter {
    constructor() : this(null)

    override fun accepts(contentType: ContentType): Boolean {
        return contentType.matches(this.wrapped as ContentType)
    }

    override fun setElement(element: HashMap<*, *>) {
        (this.wrapped as Ref.ObjectRef<Any?>).element = element
    }

    /**
     * Returns null when the block is not a `p` and also when its builder is empty. Otherwise it
     * returns the builder itself, so edits by the caller change that block's builder. A null or
     * non-Block `wrapped` throws instead.
     */
    fun getBuffer(): StringBuilder? {
        val value = this.wrapped as Block

        if (value !is p) {
            return null
        }

        var buffer: StringBuilder = value.b.b;
        if (buffer.length == 0) {
            return null
        }

        return buffer
    }

    /**
     * A later call with the same type replaces the earlier binding.
     */
    fun register(type: Class<*>?, binding: ServiceBinding?) {
        (this.wrapped as HashMap<Class<*>?, ServiceBinding?>).put(type, binding)
    }

    override fun onActivityResult(activityResult: Any?) {
        val proxyBillingActivityV2 = this.wrapped as ProxyBillingActivityV2
        val activityResult1 = activityResult as ActivityResult

        val intent = activityResult1.data
        val billingResponseCode: Int = zzc.zzh(intent, "ProxyBillingActivityV2").a
        val resultReceiver = proxyBillingActivityV2.l

        if (resultReceiver != null) {
            resultReceiver.send(billingResponseCode, if (intent == null) null else intent.extras)
        }

        // -1 is Activity.RESULT_OK, so a canceled result (0) still builds the message even when
        // the response code is 0.
        if (activityResult1.resultCode != -1 || billingResponseCode != 0) {
            val activity = "Alternative billing only dialog finished with resultCode " + activityResult1.resultCode + " and billing's responseCode: " + billingResponseCode
            zzc.zzn("ProxyBillingActivityV2", activity)
        }
        proxyBillingActivityV2.finish()
    }

    companion object {
        @Volatile
        var instance: BillingCallbacks? = null

        fun getInstance(): BillingCallbacks? {
            if (instance == null) {
                synchronized(BillingCallbacks::class.java) {
                    if (instance == null) {
                        val created = BillingCallbacks()
                        created.wrapped = CopyOnWriteArraySet<Any>()
                        instance = created
                    }
                }
            }
            return instance
        }
    }
}
