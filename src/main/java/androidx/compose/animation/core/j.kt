/*
 * Routes one-argument callbacks from animation, transition, selection, recomposition, font,
 * text-editing, credential and navigation code, and from several app screens, through a single
 * class keyed by an integer tag. Each instance stores the tag and two captured values when it is
 * constructed. On each call, invoke casts those captures and its argument to the types the chosen
 * branch needs. It then either forwards them to a static helper or runs a short inline body. The
 * inline bodies update a panel height, report a cursor position in dp, fill a notification list
 * and handle a template picker result.
 */
package androidx.compose.animation.core

import android.app.PendingIntent
import android.content.Context
import android.os.CancellationSignal
import android.os.Parcel

import androidx.activity.result.ActivityResult
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.controllers.ResponseUtils
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHostKt

import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import io.mirozo.app.home.di.ChatPageProviderImpl
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.notification.`ComposableSingletons$WhatsNewTabContentKt`
import io.mirozo.app.home.notification.`WhatsNewTabContentKt$NotificationList$lambda$27$lambda$26$$inlined$items$default$1`
import io.mirozo.app.home.notification.`WhatsNewTabContentKt$NotificationList$lambda$27$lambda$26$$inlined$items$default$2`
import io.mirozo.app.home.notification.`WhatsNewTabContentKt$NotificationList$lambda$27$lambda$26$$inlined$items$default$3`
import io.mirozo.app.home.notification.`WhatsNewTabContentKt$NotificationList$lambda$27$lambda$26$$inlined$items$default$4`
import io.mirozo.app.home.notification.data.NotificationDataState
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.task.templates.TemplateActivity
import io.mirozo.app.home.task.templates.data.TemplateSelectionResult
import io.mirozo.app.home.ui.ChatViewModel

import java.util.concurrent.Executor

import kotlinx.coroutines.b0_2

import logging.Logger2

import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.home.conversation.data.IndexedFunction

/** Single-argument callback that picks one of several lambda bodies by [b_2], passing the captured [c] and [d]. */
class j(@JvmField val b_2: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Function1<Any?, Any?> {
    /**
     * Returns whatever the chosen helper returns, and inline branches return Unit. A tag outside
     * 0..28 is not rejected and runs the final else branch, so any new case must be added before
     * that branch.
     */
    override fun invoke(value: Any?): Any? =
            when (b_2) {
                // Tags 0 through 23 hand c, d and the argument to a static helper, each cast to
                // the type that helper takes. If a tag is paired with captures of the wrong type,
                // the branch fails with ClassCastException at the cast rather than in the helper.
                0 -> InfiniteTransitionKt.b(c as InfiniteTransition, d as InfiniteTransition.TransitionAnimationState<*, *>, value as DisposableEffectScope)
                1 -> SuspendAnimationKt.c(c as Function2<Any?, Any?, Unit>, d as TwoWayConverter<*, *>, value as AnimationScope<*, *>)
                2 -> Transition.b(c as b0_2, d as Transition<*>, value as DisposableEffectScope)
                3 -> TransitionKt.e(c as Transition<*>, d as Transition<*>, value as DisposableEffectScope)
                4 -> TransitionKt.h(c as Transition<*>, d as Transition<*>.DeferredAnimation<*, *>, value as DisposableEffectScope)
                5 -> TransitionKt.g(c as Transition<*>, d as Transition<*>.TransitionAnimationState<*, *>, value as DisposableEffectScope)
                // Here the argument is an Offset, not a scope, and the captured lambda and menu
                // state are passed ahead of it.
                6 -> ContextMenuAreaKt.c(c as Function0<Unit>, d as ContextMenuState, value as Offset)
                7 -> SelectionContainerKt.l(c as b0_2, d as Clipboard, value as AnnotatedString)
                8 -> SelectionManager.b(c as SelectionManager, d as Function1<Selection?, Selection?>, value as Selection?)
                9 -> SelectionManagerKt.b(c as SelectionManager, d as ContextMenuState, value as ContextMenuScope)
                10 -> SelectionManager_androidKt.h(c as SelectionManager, d as Context, value as TextContextMenuBuilderScope)
                // Both d and value are cast to Throwable, so this branch combines one throwable
                // captured at construction with another supplied at call time.
                11 -> Recomposer.g(c as Recomposer, d as Throwable, value as Throwable)
                // d is cast nullably, so a null set is passed on as null, while c must be
                // non-null.
                12 -> Recomposer.b(c as ControlledComposition, d as MutableScatterSet<Any>?, value as Any)
                13 -> Operations.a(c as Operations, d as String, value as Any)
                // The argument arrives boxed and is cast to Int before being handed on after the
                // captured Parcel and ClassLoader.
                14 -> `SnapshotStateList$Companion$CREATOR$1`.a(c as Parcel, d as ClassLoader, value as Int)
                15 -> FontFamilyResolverImpl.c(c as FontFamilyResolverImpl, d as TypefaceRequest, value as Function1<State<*>, Any>)
                16 -> TypefaceRequestCache.a(c as TypefaceRequestCache, d as TypefaceRequest, value as TypefaceResult)
                // Unlike most branches, the first capture is an EditCommand rather than the owning
                // object, which comes second.
                17 -> EditProcessor.a(c as EditCommand, d as EditProcessor, value as EditCommand)
                18 -> CredentialProviderBeginSignInController.d(c as CancellationSignal, d as CredentialProviderBeginSignInController, value as BeginSignInResult)
                19 -> CredentialProviderGetSignInIntentController.i(c as CancellationSignal, d as CredentialProviderGetSignInIntentController, value as PendingIntent)
                20 -> CredentialProviderGetDigitalCredentialController.c(c as CancellationSignal, d as CredentialProviderGetDigitalCredentialController, value as PendingGetCredentialHandle)
                21 -> NavHostKt.r(c as State<*>, d as ComposeNavigator, value as DisposableEffectScope)
                22 -> NavHostKt.x(c as NavHostController, d as LifecycleOwner, value as DisposableEffectScope)
                // The argument here is the failure itself, and the captured executor and callback
                // come first.
                23 -> ResponseUtils.e(c as Executor, d as CredentialManagerCallback<Any, Any>, value as GetCredentialException)
                24 -> {
                    val density = c as Density
                    val heightState = d as MutableIntState
                    // Adds 12 dp, rounded to pixels, to the measured pixel height. For example, a
                    // height of 300 px at density 2 gives 300 + 24 = 324.
                    val panelHeight = (value as IntSize).height + with(density) { 12.dp.roundToPx() }
                    // Writes only when the value changes, so a layout pass that produces the same
                    // height leaves the state untouched.
                    if (panelHeight != heightState.intValue) heightState.intValue = panelHeight
                    Unit
                }
                25 -> {
                    // The callback is cast nullably. When it is null, the safe call below skips it
                    // and the branch still returns Unit.
                    val onCursorRectInRoot = c as Function1<Any?, Any?>?
                    val density = d as Density
                    val coordinates = value as LayoutCoordinates
                    // Converts the root-relative y position from pixels to dp, so 200 px at
                    // density 2 reports 100 dp. The x position is not used.
                    onCursorRectInRoot?.invoke(with(density) { coordinates.positionInRoot().y.toDp() })
                    Unit
                }
                // The two app branches that follow pass both captures and the argument to a named
                // helper, in the same way as the library branches.
                26 -> ChatPageProviderImpl.createChatDisposableEffect(c as String, d as ChatViewModel, value as DisposableEffectScope)
                27 -> NotesViewModel.onRecoverAudioFailed(c as NotesViewModel, d as String, value as String)
                28 -> {
                    val state = c as NotificationDataState
                    val onItemClick = d as Function1<*, *>
                    val listItems = value as LazyListScope
                    // The item list is read once here and shared by the key, content-type and
                    // item-content lambdas below, so all of them index the same list.
                    val items = state.getItems()
                    val itemKey = IndexedFunction(20)
                    val contentType = `WhatsNewTabContentKt$NotificationList$lambda$27$lambda$26$$inlined$items$default$1`.INSTANCE
                    // Adds one row per item, taking the count from the same list that the key,
                    // content-type and content lambdas read.
                    listItems.items(items.size,
                            `WhatsNewTabContentKt$NotificationList$lambda$27$lambda$26$$inlined$items$default$2`(itemKey, items),
                            `WhatsNewTabContentKt$NotificationList$lambda$27$lambda$26$$inlined$items$default$3`(contentType, items),
                            ComposableLambdaKt.composableLambdaInstance(802480018, true,
                                    `WhatsNewTabContentKt$NotificationList$lambda$27$lambda$26$$inlined$items$default$4`(items, onItemClick)))
                    // A loading footer follows the rows while more items are being fetched.
                    if (state.isLoadingMore()) {
                        LazyListScope.n(listItems, null, null, `ComposableSingletons$WhatsNewTabContentKt`.INSTANCE.`getLambda$77272665$home_release`(), 3, null)
                    }
                    // The end-of-list footer appears only when no more pages remain and at least
                    // one item exists, so an empty list shows no footer. This check reads the
                    // items again rather than reusing the earlier list.
                    if (!state.getHasMore() && !state.getItems().isEmpty()) {
                        LazyListScope.n(listItems, null, null, `ComposableSingletons$WhatsNewTabContentKt`.INSTANCE.`getLambda$_272176638$home_release`(), 3, null)
                    }
                    Unit
                }
                else -> {
                    // The view model may be null. In that case no template is stored, but the
                    // prompt text is still set.
                    val pageViewModel = c as PageViewModel?
                    val inputTextController = d as InputTextController
                    val result = value as ActivityResult
                    // Logs every result, including unsuccessful ones, before the code is checked.
                    Logger2.f("PageCreationInputBar", "templateLauncher callback: resultCode=" + result.getResultCode() + ", data=" + result.getData(), null)
                    // -1 is Activity.RESULT_OK. Any other result code leaves both the view model
                    // and the input text unchanged.
                    if (result.getResultCode() == -1) {
                        // If no template can be read from the returned data, nothing is applied
                        // even though the result code signals success.
                        val templateResult: TemplateSelectionResult? = TemplateActivity.getTemplateResult(result.getData())
                        Logger2.f("PageCreationInputBar", "templateResult: $templateResult", null)
                        if (templateResult != null) {
                            pageViewModel?.setSelectedTemplate(templateResult.getTemplate())
                            // Passes the parsed prompt together with the placeholder ranges taken
                            // from the same result.
                            inputTextController.setText(templateResult.getParsedPrompt(), templateResult.getPlaceholderRanges())
                        }
                    }
                    Unit
                }
            }
}
