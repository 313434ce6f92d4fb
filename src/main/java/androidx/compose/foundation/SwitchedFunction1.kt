/*
 * Packs many unrelated one-argument callbacks into a single Function1 whose behavior is chosen by
 * an integer tag fixed at construction. Each instance holds up to three captured values. invoke
 * casts them, together with its one argument, to the types the chosen branch needs. It then either
 * calls a helper or runs inline code that builds list items, picks a painter, draws a shape or
 * looks up a header. Nothing is checked at construction, so a tag paired with values of the wrong
 * types fails with a ClassCastException only when invoke runs.
 */
package androidx.compose.foundation

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import coil.compose.e
import coil.compose.f
import coil.compose.g_2
import coil.compose.h_2
import coil.compose.i
import coil.request.NullRequestDataException
import io.mirozo.app.appdebugger.VoiceChatFileItem
import io.mirozo.app.appdebugger.viewmodel.VoiceChatFilesUiState
import io.mirozo.app.appdebugger.viewmodel.VoiceChatFilesViewModel
import io.mirozo.app.business.shared.recording.RecordingState
import io.mirozo.app.home.conversation.components.longtranscribe.LongTranscribeInputOverlayKt
import io.mirozo.app.home.recent.RecentSwitchedFunction1
import io.mirozo.app.home.setting.audio.AudioBackupListFragmentKt
import io.mirozo.app.home.setting.audio.AudioBackupListUiState
import io.mirozo.app.home.task.templates.components.TemplateCategoryTab
import io.mirozo.app.home.task.templates.data.TemplateCategory
import io.mirozo.app.permission.PermissionState
import io.ktor.http.content.j
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.b0_2

class SwitchedFunction1: Function1<Any?, Any> {

    /**
     * tag picks the branch in invoke; first, second and third are the captured values that branch
     * reads, and none of them changes after construction.
     */
    val tag: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        tag: Int,
        first: Any?,
        second: Any?,
        third: Any?
    ) {
        // Stores the arguments as given, with no check that they suit the tag.
        this.tag = tag
        this.first = first
        this.second = second
        this.third = third
    }

    // Header lookup over outgoing content (tag 16)
    constructor(
        first: j,
        second: Function1<Any?, Unit>,
        third: Function1<Any?, Unit>
    ) {
        // Fixing the tag here means every object built through this constructor lands in the
        // header-lookup branch, which is the else branch and so also catches any tag above
        // fifteen.
        this.tag = 16
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Branches that call a helper return whatever it returns; the inline branches end in Unit, an
     * image state or a header string.
     */
    override fun invoke(p1: Any?): Any {
        return when (tag) {
            0 -> BasicTooltipKt.c(
                first as String,
                second as b0_2,
                third as BasicTooltipState,
                p1 as SemanticsPropertyReceiver
            )
            // For tags one and two only the placement scope arrives per call; the measure context
            // and measure scope were captured when the object was built.
            1 -> LazyStaggeredGridMeasureKt.a(
                first as List<Int>,
                second as LazyStaggeredGridMeasureContext,
                third as LazyLayoutMeasureScope,
                p1 as Placeable.PlacementScope
            )
            2 -> {
                LazyStaggeredGridMeasureKt.c(
                    first as LazyStaggeredGridMeasureContext,
                    second as ArrayList<Placeable>,
                    third as LazyLayoutMeasureScope,
                    p1 as Placeable.PlacementScope
                )
            }
            // The same two LongRef holders are passed on every call, so anything the helper writes
            // into them is seen by the next invocation.
            3 -> {
                TextFieldSelectionState.l(
                    first as Ref.LongRef,
                    second as TextFieldSelectionState,
                    third as Ref.LongRef,
                    p1 as Offset
                )
            }
            4 -> {
                TextFieldSelectionStateKt.a(
                    first as Function0<Unit>,
                    second as TextFieldSelectionState,
                    third as Function0<Unit>,
                    p1 as Offset
                )
            }
            5 -> {
                TextFieldSelectionState_androidKt.d(
                    first as TextFieldSelectionState,
                    second as b0_2,
                    third as Context,
                    p1 as TextContextMenuBuilderScope
                )
            }
            // For tags six to eight the lifecycle owner and the event or effect scope are
            // captured, and only the DisposableEffectScope arrives per call.
            6 -> {
                LifecycleEffectKt.c(
                    first as LifecycleOwner,
                    second as Lifecycle.Event,
                    third as State<() -> Unit>,
                    p1 as DisposableEffectScope
                )
            }
            7 -> {
                LifecycleEffectKt.e(
                    first as LifecycleOwner,
                    second as LifecycleStartStopEffectScope,
                    third as Function1<Any?, Unit>,
                    p1 as DisposableEffectScope
                )
            }
            8 -> {
                LifecycleEffectKt.s(
                    first as LifecycleOwner,
                    second as LifecycleResumePauseEffectScope,
                    third as Function1<Any?, Unit>,
                    p1 as DisposableEffectScope
                )
            }
            9 -> {
                // Forwards the image state to the callback registered for its kind
                when (val state = p1 as i) {
                    is g_2 -> (first as Function1<Any?, Unit>?)?.invoke(state)
                    is h_2 -> (second as Function1<Any?, Unit>?)?.invoke(state)
                    is f -> (third as Function1<Any?, Unit>?)?.invoke(state)
                    is e -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                // Returns Unit whichever callback ran; a null callback for the matching kind is
                // skipped, an e state does nothing, and any other subtype of i throws
                // NoWhenBranchMatchedException.
                Unit
            }
            10 -> {
                // Swaps in the matching painter, keeping the state when none is given
                when (val state = p1 as i) {
                    is g_2 -> if (first != null) state.copy(first as Painter) else state
                    is f -> {
                        // For an f state the painter follows result.c: a NullRequestDataException
                        // selects second, anything else selects third, and a null choice returns
                        // the original state; every kind other than g_2 and f passes through
                        // unchanged.
                        val result = state.b
                        if (result.c is NullRequestDataException) {
                            if (second != null) state.copy(second as Painter, result) else state
                        } else if (third != null) {
                            state.copy(third as Painter, result)
                        } else {
                            state
                        }
                    }
                    else -> state
                }
            }
            11 -> {
                // state.value is read once per call, so the list shows the files present when this
                // LazyListScope content is built.
                val state = first as State<VoiceChatFilesUiState>
                val model = second as VoiceChatFilesViewModel
                val context = third as Context
                val scope = p1 as LazyListScope
                val files = state.value.files
                // Each file becomes one keyed item, and the single spacer after the loop adds 16
                // dp at the end even when files is empty.
                scope.items(files, key = androidx.compose.ui.text.font.c(9)) { file ->
                    VoiceChatFileItem(file, model, context, state)
                }
                scope.item {
                    Spacer(Modifier.height(16.dp))
                }
            }
            12 -> {
                // Curved overlay at the bottom; outside the cancel zone it gets a gradient and a highlight stroke
                val recordingState = first as RecordingState
                val baseColor = (second as State<Color>).value
                val highlightColor = (third as State<Color>).value
                val scope = p1 as DrawScope
                val width = scope.size.width
                val height = scope.size.height
                // Both insets scale with density, so they are fixed dp distances; at density 2 the
                // edges sit 200 px and the control points 300 px above the bottom.
                val edgeInset = scope.density * 100f
                val peakInset = scope.density * 150f
                val path = Path()
                val edgeY = height - edgeInset
                path.moveTo(0f, edgeY)
                val leftX = width * 0.25f
                val peakY = height - peakInset
                val rightX = width * 0.75f
                // Example: height 1000 px, width 1080 px, density 2 give edgeY 800, peakY 700,
                // leftX 270 and rightX 810. Because both control points share peakY, the curve's
                // midpoint reaches 0.25·800 + 0.75·700 = 725, so the bump never rises as high as
                // peakY.
                path.cubicTo(leftX, peakY, rightX, peakY, width, edgeY)
                // Closes the shape down the right edge, along the bottom and back to the start, so
                // the fill covers everything below the curve.
                path.lineTo(width, height)
                path.lineTo(0f, height)
                path.close()
                // In the cancel zone only the flat base colour is drawn; the gradient and the
                // highlight stroke are skipped.
                if (recordingState == RecordingState.CANCEL_ZONE) {
                    scope.drawPath(path, baseColor)
                } else {
                    // The radial gradient's centre and radius are fractions of the size, so the
                    // highlight keeps its relative position as the area resizes.
                    scope.drawPath(
                        path,
                        Brush.radialGradient(
                            listOf(baseColor, highlightColor),
                            center = Offset(width * 0.7246f, height * 0.2439f),
                            radius = width * 0.4474f
                        )
                    )
                    val strokeWidth = with(scope) { 2.dp.toPx() }
                    // Moving the stroke down and inward by half its width keeps the whole line
                    // inside the filled area; at density 2 the stroke is 4 px and is shifted by 2
                    // px.
                    val halfStroke = strokeWidth / 2f
                    // The stroke path is never closed, so only the top curve gets the highlight,
                    // not the sides or bottom.
                    val strokePath = Path()
                    val strokeEdgeY = edgeY + halfStroke
                    strokePath.moveTo(halfStroke, strokeEdgeY)
                    val strokePeakY = peakY + halfStroke
                    strokePath.cubicTo(leftX, strokePeakY, rightX, strokePeakY, width - halfStroke, strokeEdgeY)
                    scope.drawPath(
                        strokePath,
                        Brush.linearGradient(listOf(Color(0x66FFFFFF), Color(0x00FFFFFF))),
                        style = Stroke(width = strokeWidth)
                    )
                }
                Unit
            }
            13 -> {
                LongTranscribeInputOverlayKt.LongTranscribeInputOverlay(
                    first as Function0<Unit>,
                    second as Context,
                    third as MutableState<Boolean>,
                    p1 as PermissionState
                )
            }
            14 -> {
                AudioBackupListFragmentKt.AudioBackupItems(
                    first as AudioBackupListUiState,
                    second as Function1<Any?, Unit>,
                    third as Function1<Any?, Unit>,
                    p1 as LazyListScope
                )
            }
            15 -> {
                val categories = first as List<TemplateCategory>
                val selectedCategory = second as TemplateCategory?
                val onCategoryClick = third as Function1<Any?, Unit>
                val scope = p1 as LazyListScope
                // Each category is one keyed item. A tab is selected only when it equals
                // selectedCategory, so a null selection leaves every tab unselected. A click
                // passes that tab's category to onCategoryClick.
                scope.items(categories, key = RecentSwitchedFunction1(10)) { item ->
                    TemplateCategoryTab(item, item == selectedCategory) { onCategoryClick.invoke(item) }
                }
            }
            else -> {
                // Resolves a header value from the content, then from the fallback lookups
                val content = first as j
                val header = p1 as String
                // Content-Type and Content-Length return the content value's string form, or an
                // empty string when it is null. Any other name except User-Agent tries
                // content.c().b first, then the third function. The values are joined with ";", so
                // a header with values a and b gives "a;b", and the result is "" when both sources
                // return null.
                when (header) {
                    "Content-Type" -> content.b()?.toString() ?: ""
                    "Content-Length" -> content.a()?.toString() ?: ""
                    "User-Agent" -> {
                        // Tries the header read from content.c(), then the second function, and
                        // only when both give null falls back to the fixed "ktor-client" string.
                        content.c().get("User-Agent")
                            ?: (second as Function1<Any?, Unit>).invoke("User-Agent") as String?
                            ?: "ktor-client"
                    }
                    else -> {
                        (content.c().b(header)
                            ?: (third as Function1<Any?, Unit>).invoke(header) as List<*>?
                            ?: emptyList<Any>()).joinToString(";")
                    }
                }
            }
        }
    }
}
