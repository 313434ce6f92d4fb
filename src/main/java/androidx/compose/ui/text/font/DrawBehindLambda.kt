/*
 * Routes one nullable argument to one of many small bodies, picked by the integer id fixed at
 * construction, so a single class can stand in for many distinct (Any?) -> Any? function values.
 * Most branches cast the argument to the type they expect, so a value of another type makes the
 * call throw. Some branches forward the argument to a static helper and return its result, some
 * read a property, several only check the type and return Unit, and a few build Compose animation,
 * layer or drawing effects. Beyond id the instance holds no state, so one instance can be invoked
 * any number of times.
 */
package androidx.compose.ui.text.font

import android.content.Context

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.window.layout.WindowMetricsCalculator

import coil.compose.AsyncImagePainter
import coil.compose.i

import com.bytedance.axon.axon_android.TextContext

import io.mirozo.app.appdebugger.viewmodel.VoiceChatFileUiModel
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.ChannelType
import io.mirozo.app.assistant.data.ProfileTab
import io.mirozo.app.assistant.ui.profile.`ComposableSingletons$InfoScreenKt`
import io.mirozo.app.audio.GlobalRecordingManager
import io.mirozo.app.audio.recorder.AudioRecordConfigBuilder
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.home.conversation.data.VoiceprintRepository

/** Shared single-argument lambda; [id] selects which body runs. */
class DrawBehindLambda(@JvmField val id: Int): (Any?) -> Any? {
    /**
     * The result depends only on id and p0; nothing is kept between calls.
     */
    override fun invoke(p0: Any?): Any? {
        when (this.id) {
            0 -> {
                // Cases 0 to 4 forward the cast argument to a static helper and return whatever it
                // returns.
                return FontFamilyResolverImpl.a(p0 as TypefaceResult.Immutable);
            }
            1 -> {
                return FontFamilyResolverImpl.e(p0 as TypefaceResult.Immutable);
            }
            2 -> {
                return FontListFontFamilyTypefaceAdapter.a(p0 as TypefaceRequest);
            }
            3 -> {
                // There is no cast here, so any value, null included, is handed on unchanged.
                return TextFieldValue.b(p0);
            }
            4 -> {
                return WindowMetricsCalculator.Companion.a(p0 as WindowMetricsCalculator);
            }
            5 -> {
                (p0 as Placeable.PlacementScope)
                // The cast only checks the type; the scope is not used.
                return Unit;
            }
            6 -> {
                return AsyncImagePainter.a(p0 as i)
            }
            7 -> {
                return ProcessTextApi23Impl.a(p0 as Context)
            }
            8 -> {
                return (p0 as TextContext).getText()
            }
            9 -> {
                return (p0 as VoiceChatFileUiModel).filePath
            }
            10 -> {
                (p0 as Int)
                // A null p0 fails the cast to the non-null Int and throws before Unit is returned.
                return Unit
            }
            11 -> {
                (p0 as AnimatedContentTransitionScope<*>)
                // The incoming content fades in over 350 ms while scaling up from 95%, and the
                // outgoing content fades out over 250 ms, so it is gone before the new content
                // settles.
                return (fadeIn(tween(350)).plus(scaleIn(tween(350), 0.95f))).togetherWith(fadeOut(tween(250)));
            }
            12 -> {
                // This returns the runtime class, so two states of the same subclass give equal
                // results.
                return (p0 as AssistantPageState)::class
            }
            13 -> {
                (p0 as Function2<*, *, *>)
                return Unit
            }
            14 -> {
                (p0 as Function2<*, *, *>)
                return Unit
            }
            15 -> {
                (p0 as String)
                return Unit
            }
            16 -> {
                (p0 as ChannelType)
                return Unit
            }
            17 -> {
                (p0 as LazyListScope)
                // Calls n twice on the same scope, first with lambda$1946373438 and then with
                // lambda$1428166375, each with 3 as the fifth argument.
                LazyListScope.n((p0), (null), (null), (`ComposableSingletons$InfoScreenKt`.`lambda$1946373438`), 3, (null));
                LazyListScope.n((p0), (null), (null), (`ComposableSingletons$InfoScreenKt`.`lambda$1428166375`), 3, (null));
                return Unit
            }
            18 -> {
                (p0 as ProfileTab)
                return Unit
            }
            19 -> {
                (p0 as Boolean)
                return Unit
            }
            20 -> {
                (p0 as GraphicsLayerScope)
                // With no render effect and clipping off, the layer's drawing can extend past its
                // bounds.
                p0.renderEffect = null
                p0.clip = false
                return Unit
            }
            21 -> {
                (p0 as DrawScope)
                val color = Color.Black.copy(0.08f);
                val spreadRadius = -with(p0) { 1.dp.toPx() };
                val blurRadius = with(p0) { 6.dp.toPx() };
                val cornerRadius = with(p0) { 38.dp.toPx() };
                p0.drawContext.canvas.drawRoundRect(0.0f, 0.0f, p0.size.width, p0.size.height, cornerRadius, cornerRadius, (Paint().apply{
                    val paint = this@apply.asFrameworkPaint();
                    // Color 0 is fully transparent, so the rectangle itself paints nothing and
                    // only its shadow shows.
                    paint.setColor(0);
                    // The shadow is blurred by 6dp and shifted vertically by spreadRadius, which
                    // is 1dp upward; at density 2 that gives a blur of 12px, dy -2px and corners
                    // of 76px, and 8% black gives an alpha of about 20 out of 255.
                    paint.setShadowLayer(blurRadius, 0.0f, spreadRadius, color.toArgb());
                }));
                return Unit
            }
            22 -> {
                // Cases 22 to 25 pass the Int to a helper and return its result unchanged.
                return GlobalRecordingManager.applyInt(p0 as Int)
            }
            23 -> {
                return AudioRecordConfigBuilder.transformInt(p0 as Int)
            }
            24 -> {
                return AudioRecordConfigBuilder.convertInt(p0 as Int)
            }
            25 -> {
                return ConversationViewModel.mapInt(p0 as Int)
            }
            26 -> {
                // This returns the argument itself once the cast has confirmed it is an Int.
                return (p0 as Int)
            }
            27 -> {
                (p0 as Long)
                return Unit
            }
            28 -> {
                (p0 as String)
                return Unit
            }
            else -> {
                // Any id outside 0 to 28, negatives included, lands here and needs a String
                // argument.
                return VoiceprintRepository.mapString(p0 as String)
            }
        }
    }

}
