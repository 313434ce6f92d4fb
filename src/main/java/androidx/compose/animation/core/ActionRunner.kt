/*
 * Packs many different no-argument callbacks into one Function0 class, selected by an integer
 * branch and two captured values. A caller builds an instance with a branch number and the two
 * values. Each invoke() casts first and second to the types that branch expects. It then either
 * forwards them to a helper or runs inline logic. The inline paths handle image decoding with
 * resource cleanup, click logging and navigation on a subscription screen, a recording permission
 * request, a load-more check for a notification list, and clearing a search before a callback. The
 * instance holds only immutable fields, so repeated invokes reuse the same captured values.
 */
package androidx.compose.animation.core

import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.DialogNavigator
import androidx.window.reflection.ReflectionUtils
import io.mirozo.app.appdebugger.singletonStringMap
import io.mirozo.app.audio.recorder.RecordTask
import io.mirozo.app.audio.recorder.StartingRecorderState
import io.mirozo.app.billing.R
import io.mirozo.app.billing.monitor.BillingMonitor
import io.mirozo.app.billing.ui.SubscriptionMode
import io.mirozo.app.billing.viewmodel.SubscribePlatform
import io.mirozo.app.business.shared.recording.RecordingState
import io.mirozo.app.home.di.ChatPageProviderImpl
import io.mirozo.app.home.notification.data.NotificationDataState
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.recent.ui.shouldLoadMore
import io.mirozo.app.home.search.SearchViewModel
import io.mirozo.app.home.setting.language.selectLanguage
import io.mirozo.app.language.AppLanguage
import io.mirozo.app.permission.compose.ComposePermissionState
import io.mirozo.app.applogapi.AppLogEventSink
import logging.Logger2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * The branch number is the only thing that picks behavior, so it must match the types of first and
 * second. If it does not, invoke fails with a ClassCastException at the cast rather than at
 * construction.
 */
class ActionRunner(
    val branch: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {
    /**
     * The result type depends on the branch. Forwarding branches return whatever the helper
     * returns, branch 26 returns a Boolean, and the other inline branches return Unit. Any branch
     * number not listed, including a negative one, falls through to selectLanguage.
     */
    override fun invoke(): Any? {
        return when (branch) {
            // Most branches only cast the two captured values and forward them to a helper, in the
            // argument order that helper takes. Branch 1 passes second before first.
            0 -> AnimateAsStateKt.a(first as Channel<*>, second)
            1 -> LazyStaggeredGridItemProviderKt.a(second as LazyStaggeredGridState, first as State<*>)
            2 -> TextFieldSelectionState.f(first as TextFieldSelectionState, second as Handle)
            3 -> SelectionManager_androidKt.f(first as SelectionManager, second as MutableState<*>)
            4 -> TextFieldSelectionManager_androidKt.k(first as TextFieldSelectionManager, second as MutableState<*>)
            5 -> ComposerImpl.f(first as ComposerImpl, second as MovableContentStateReference)
            6 -> NextFrameEndCallbackQueue.a(first as NextFrameEndCallbackQueue, second as Function0<Unit>)
            7 -> Recomposer.e(first as MutableScatterSet<*>, second as ControlledComposition)
            8 -> RetainKt.a(first as RetainedValueHolder, second as RetainedValuesStore)
            9 -> CompositionErrorContextImpl.a(first as CompositionErrorContextImpl, second)
            10 -> CredentialProviderBeginSignInController.o(first as CredentialProviderBeginSignInController, second as GetCredentialResponse)
            11 -> CredentialProviderBeginSignInController.k(first as CredentialProviderBeginSignInController, second as Ref.ObjectRef<*>)
            12 -> CredentialProviderBeginSignInController.s(first as CredentialProviderBeginSignInController, second as GetCredentialUnknownException)
            13 -> CredentialProviderGetSignInIntentController.g(first as CredentialProviderGetSignInIntentController, second as GetCredentialUnsupportedException)
            14 -> CredentialProviderGetSignInIntentController.l(first as CredentialProviderGetSignInIntentController, second as GetCredentialResponse)
            15 -> CredentialProviderGetSignInIntentController.t(first as CredentialProviderGetSignInIntentController, second as Ref.ObjectRef<*>)
            16 -> CredentialProviderGetSignInIntentController.c(first as CredentialProviderGetSignInIntentController, second as GetCredentialUnknownException)
            17 -> DialogHostKt.d(first as DialogNavigator, second as NavBackStackEntry)
            18 -> ReflectionUtils.a(first as Class<*>, second as Method)
            19 -> {
                val target = first as coil.decode.v
                val flag = second as Ref.BooleanRef
                // The ref starts empty and is handed to the listener built by u_2, so whatever
                // decoder that listener stores there can be closed afterwards in the finally
                // block.
                val decoder = Ref.ObjectRef<ImageDecoder>()
                val source = target.a
                val clean = source.e()
                var newSource = source
                // The bytes returned by source.e() are compared from offset 0 against two
                // prefixes, q_2.b and q_2.a. Only a match on either one swaps in the source built
                // through z, and any other input is decoded from the original source unchanged.
                if (clean.rangeEquals(0L, coil.decode.q_2.b) || clean.rangeEquals(0L, coil.decode.q_2.a)) {
                    newSource = coil.decode.z(okio.b.c(coil.decode.p(source.e())), coil.decode.x_2(target.b.a, 0), null)
                }
                // The finally block runs whether decodeDrawable returns or throws, so the decoder
                // captured in the ref and the source that was actually decoded are released on
                // both paths.
                return try {
                    ImageDecoder.decodeDrawable(target.b(newSource), coil.decode.u_2(decoder, target, flag))
                } finally {
                    val imageDecoder = decoder.element
                    // The ref is still null if decoding failed before the listener stored a
                    // decoder, so close is called only when one was set.
                    if (imageDecoder != null) {
                        imageDecoder.close()
                    }
                    // When no prefix matched, newSource is the original source, so that source is
                    // closed here too.
                    newSource.close()
                }
            }
            20 -> CredentialProviderController.Companion.a(first as Function1<Any?, Unit>, second as Ref.ObjectRef<*>)
            21 -> StartingRecorderState.a(first as StartingRecorderState, second as RecordTask)
            22 -> {
                val mode = first as SubscriptionMode
                val onNextClick = second as Function0<Unit>
                // The close click is logged under the manage-page event in MANAGE mode and under
                // the subscription-page event in every other mode. Both payloads hold the single
                // key "click".
                if (mode == SubscriptionMode.MANAGE) {
                    val clickAnyLanguage = singletonStringMap(
                        "click",
                        BillingMonitor.ManageClickType.CLOSE.value
                    )
                    AppLogEventSink.Companion.onEvent("axon_mobile_subscription_manage_page_click", clickAnyLanguage)
                } else {
                    val clickAnyLanguage = linkedMapOf("click" to BillingMonitor.SubscriptionClickType.CLOSE.value)
                    AppLogEventSink.Companion.onEvent("axon_mobile_subscription_page_click", clickAnyLanguage)
                }
                // The callback runs only after the event has been logged, so closing always
                // records the click first.
                onNextClick.invoke()
                kotlin.Unit
            }
            23 -> {
                val ctx = first as Context
                val platformState = second as State<*>
                val clickAnyLanguage = singletonStringMap(
                    "click",
                    BillingMonitor.ManageClickType.MANAGE.value
                )
                AppLogEventSink.Companion.onEvent("axon_mobile_subscription_manage_page_click", clickAnyLanguage)
                // The state is read once at click time, and its value must be a SubscribePlatform
                // or this cast throws.
                val platform = platformState.value as SubscribePlatform
                Logger2.info("SubscriptionScreen", "handleManageClick: platform=" + platform, null)
                when (platform) {
                    SubscribePlatform.ANDROID -> {
                        Logger2.info("SubscriptionScreen", "openGooglePlaySubscriptionManagement", null)
                        // On Android, the web subscription-management page for this app's package
                        // name is tried first. If starting that activity throws, a market details
                        // URI for the same package is tried next, and a failure there is only
                        // logged.
                        try {
                            val uri = Uri.parse(
                                "https://play.google.com/store/account/subscriptions?package=" + ctx.getPackageName()
                            )
                            val intent = Intent("android.intent.action.VIEW", uri)
                            ctx.startActivity(intent)
                        } catch (e: Exception) {
                            com.bytedance.apm.util.LogJoin.error("Failed to open Play Store subscription management: ", e.message, "SubscriptionScreen", e)
                            try {
                                val uri = Uri.parse("market://details?id=" + ctx.getPackageName())
                                val intent = Intent("android.intent.action.VIEW", uri)
                                ctx.startActivity(intent)
                            } catch (e2: Exception) {
                                com.bytedance.apm.util.LogJoin.error("Failed to open Play Store: ", e2.message, "SubscriptionScreen", e2)
                            }
                        }
                    }
                    // Subscriptions bought on iOS or the web cannot be managed from this device,
                    // so those platforms only show a toast string instead of opening a page.
                    SubscribePlatform.IOS -> android.support.v4.media.showToastRes(ctx, R.string.Axon_Subscription_Pricing_ManageIosApp_Tooltip)
                    SubscribePlatform.WEB -> android.support.v4.media.showToastRes(ctx, R.string.Axon_Subscription_Pricing_ManageWeb_Toast)
                }
                kotlin.Unit
            }
            24 -> {
                val permissionState = first as ComposePermissionState
                val recordingState = second as MutableState<RecordingState>
                Logger2.info("BaseInputRecordingOverlay", "onRequirePermission", null)
                // The overlay state is set to DISMISSED before the permission request is launched,
                // so the overlay is already closed when the permission flow starts.
                recordingState.value = RecordingState.DISMISSED
                permissionState.launch()
                kotlin.Unit
            }
            25 -> ChatPageProviderImpl.clearUploadedFiles(first as CoroutineScope, second as PageViewModel)
            26 -> {
                val lazyListState = first as LazyListState
                val notificationState = second as NotificationDataState
                // The last visible item comes from f0 over visibleItemsInfo, and an empty result
                // is treated as index 0. For example, with 20 items and last visible index 17, 17
                // >= 20 - 3 holds. With 0 items, 0 >= -3 also holds, so an empty list asks for
                // more whenever hasMore is true and nothing is loading.
                val lastVisibleItem = kotlin.collections.u_2.f0(lazyListState.layoutInfo.visibleItemsInfo) as LazyListItemInfo?
                val lastVisibleItemIndex = if (lastVisibleItem != null) lastVisibleItem.index else 0
                // More items are wanted only near the end of the list, while more exist and none are loading
                lastVisibleItemIndex >= lazyListState.layoutInfo.totalItemsCount - 3 &&
                    notificationState.hasMore && !notificationState.isLoadingMore
            }
            27 -> shouldLoadMore(first as LazyListState, second as State<*>)
            28 -> {
                val getSearchViewModel1 = first as SearchViewModel
                val onRecentChatsClickCallback2 = second as Function0<Unit>
                // The search is cleared before the callback runs, so whatever the callback opens
                // does not see the old search state.
                getSearchViewModel1.clear()
                onRecentChatsClickCallback2.invoke()
                kotlin.Unit
            }
            else -> selectLanguage(first as AppLanguage, second as MutableState<*>)
        }
    }
}
