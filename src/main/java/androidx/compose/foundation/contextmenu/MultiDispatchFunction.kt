/*
 * Maps one captured object and one call argument onto one of thirty bodies chosen by caseIndex, so
 * a single class can stand in for many one-argument lambdas. Most branches cast both values and
 * forward them to a static helper. Others run inline: they set a flag, format text, or install a
 * plugin instance into a scope. The secondary constructor fixes the case at 27, and a caseIndex
 * above 28 or below 0 runs the final name-and-type formatting branch.
 */
package androidx.compose.foundation.contextmenu

import android.content.Context

import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController

import com.bytedance.axon.axon_android.RecentState
import com.google.firebase.datastorage.JavaDataStorage

import io.mirozo.app.home.onboarding.WelcomeCreditsDialogHandler
import io.mirozo.app.home.recent.data.RecentDataRepository
import io.mirozo.app.passport_biz.agegate.AgeGateDispatchFunction
import io.mirozo.app.permission.compose.ComposePermissionState
import io.ktor.client.plugins.s
import io.ktor.util.f

import java.io.IOException

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.coroutines.d0_2
import kotlinx.coroutines.sync.b
import kotlinx.coroutines.sync.d_2
import kotlinx.serialization.json.JsonElement

import app.kind.TypeDescriptor
import app.http.Encoder
import logging.Logger2

// Runs the lambda body selected by caseIndex with the captured target.
class MultiDispatchFunction(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Selects case 27, whose body ignores its argument and calls f(null) on the target.
     */
    constructor(target: d_2, owner: b) : this(target, 27)

    /**
     * A cast to a non-null type throws when p1 is null, so only branches that cast to a nullable
     * type or skip the cast, such as 4, 8, 15, 17, 19, 20, 22, 25 and 27, accept a null argument.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> ContextMenuGesturesKt.a(target as ContextMenuState, p1 as Offset)
        1 -> LazyStaggeredGridIntervalContent.c(target as StaggeredGridItemSpan, p1 as Int)
        2 -> LazyStaggeredGridState.c(target as LazyStaggeredGridState, p1 as Float)
        3 -> BasicTextContextMenuProviderKt.c(target as BasicTextContextMenuProvider, p1 as DisposableEffectScope)
        4 -> SnapshotStateObserver.c(target as SnapshotStateObserver, p1)
        5 -> PlatformFontVariationSettings_androidKt.a(target as Density, p1 as FontVariation.Setting)
        6 -> CredentialProviderBeginSignInController.q(target as CredentialProviderBeginSignInController, p1 as GetCredentialException)
        7 -> CredentialProviderGetSignInIntentController.r(target as CredentialProviderGetSignInIntentController, p1 as GetCredentialException)
        // The argument is cast but not used; the branch only sets the target's l flag to true.
        8 -> { target as coil.disk.d_2; target.l = true; p1 as IOException?; Unit }
        9 -> JavaDataStorage.a(target as JavaDataStorage, p1 as Context)
        10 -> ReceiveContentNode.a(target as ReceiveContentNode, p1 as DragAndDropEvent)
        11 -> {
            target as WelcomeCreditsDialogHandler
            // The dismiss callback is stored before shouldShowState turns true, so it is already
            // in place when the state change is seen.
            target.onDismiss = p1 as () -> Unit
            target.shouldShowState.value = true
            Logger2.log("WelcomeCreditsDialogHandler", "onShow called, showing dialog", null)
            Unit
        }
        12 -> RecentDataRepository.handleRecentState(target as RecentDataRepository, p1 as RecentState)
        // Offsets the layer by the part still missing from the state value: a value of 1 gives 0,
        // 0.25 gives 300 and 0 gives the full 400.
        13 -> { val s = target as State<Float>; (p1 as GraphicsLayerScope).translationY = 400f * (1f - s.value); Unit }
        14 -> { (target as ComposePermissionState).handlePermissionResult(p1 as Boolean); Unit }
        // A null argument leaves everything as it is; any throwable calls d0_2.l with the target's
        // b field and null.
        15 -> { target as io.ktor.client.a_2; p1 as Throwable?; if (p1 != null) d0_2.l(target.b, null); Unit }
        16 -> {
            val plugin = target as s<Any, Any>
            val scope = p1 as io.ktor.client.a_2
            // The attribute container is fetched first. The config read on the next line uses !!,
            // which throws if nothing was registered under plugin.key.
            val attr = scope.j.a(io.ktor.client.plugins.t.a, AgeGateDispatchFunction(1)) as f
            val config = scope.l.b.get(plugin.key)!!
            val instance = plugin.a(config as (Any?) -> Any?)
            // The new instance goes to plugin.b with the scope before it is stored in the
            // attributes under the same key.
            plugin.b(instance, scope)
            attr.f(plugin.key, instance)
            Unit
        }
        17 -> { (target as io.ktor.client.engine.android.b); (p1 as Throwable?); target.close(); Unit }
        // Returns the target itself; the argument is only type-checked.
        18 -> { val r = target as io.ktor.utils.io.l_2; p1 as io.ktor.client.statement.b; r }
        19 -> { (target as io.ktor.client.plugins.sse.e); (p1 as Throwable?); target.e(); Unit }
        // A cause is passed on only when it is non-null and target.f() returns false.
        20 -> { (target as io.ktor.utils.io.h_2); val c = p1 as Throwable?; if (c != null) { if (!target.f()) target.a(c) }; Unit }
        // Byte 0x20 becomes %20 before either safe set is checked. Bytes in neither safe set are
        // percent-encoded, and the rest are appended as their own character.
        21 -> { p1 as Byte; val s = target as StringBuilder; val c = p1.toInt(); when { c == 0x20 -> s.append("%20"); p1 !in Encoder.safeBytes && p1 !in Encoder.extraSafeBytes -> s.append(Encoder.percentEncode(p1)); else -> s.append(c.toChar()) }; Unit }
        // An element that is the collection itself prints as a placeholder instead of formatting
        // the whole collection again.
        22 -> { target as kotlin.collections.a_2; if (p1 === target) "(this Collection)" else p1.toString() }
        // Key and value are checked on their own, so an entry whose value is the map prints as
        // key=(this Map).
        23 -> { target as kotlin.collections.h_2; p1 as Map.Entry<*, *>; buildString { append(if (p1.key === target) "(this Map)" else p1.key.toString()).append('='); append(if (p1.value === target) "(this Map)" else p1.value.toString()) } }
        24 -> {
            target as kotlin.jvm.internal.b0_2
            val p = p1 as KTypeProjection
            val v = p.variance
            // A null variance prints as *. Otherwise a type rendered as T prints as "in T" for IN,
            // "out T" for OUT and plain T for INVARIANT.
            if (v == null) "*" else {
                // Types of the b0_2 kind are rendered through a(true); any other type falls back
                // to toString().
                val str = (p.type as? kotlin.jvm.internal.b0_2)?.a(true) ?: p.type.toString()
                when (v) { KVariance.INVARIANT -> str; KVariance.IN -> "in $str"; KVariance.OUT -> "out $str" }
            }
        }
        // The argument is ignored, and the result is whatever the captured function returns.
        25 -> { (target as () -> Any?); target.invoke() }
        26 -> (target as kotlin.text.n).a(p1 as Int)
        27 -> { target as d_2; p1 as Throwable?; target.f(null); Unit }
        // The element goes to k together with a value drawn from target.a through u_2.e0, cast to
        // a nullable String.
        28 -> { target as kotlinx.serialization.json.internal.t; val e = p1 as JsonElement; target.k(kotlin.collections.u_2.e0(target.a) as String?, e); Unit }
        else -> { target as TypeDescriptor; val idx = p1 as Int; "${target.getNameOf(idx)}: ${target.getTypeParameter(idx).getName()}" }
    }
}
