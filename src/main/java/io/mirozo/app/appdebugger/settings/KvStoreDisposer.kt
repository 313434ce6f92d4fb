/*
 * Used as a DisposableEffect body: it registers an onDispose that closes the given KvStoreFfi when
 * the effect leaves composition, and every kind value yields that same callback.
 */
package io.mirozo.app.appdebugger.settings

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.bytedance.axon.axon_android.KvStoreFfi

class KvStoreDisposer(
    private val kvStore: KvStoreFfi,
    private val kind: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return when (kind) {
            0 -> scope.onDispose { kvStore.close() }
            1 -> scope.onDispose { kvStore.close() }
            else -> scope.onDispose { kvStore.close() }
        }
    }
}
