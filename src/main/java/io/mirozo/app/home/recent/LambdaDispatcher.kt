/*
 * Selects one of twenty-nine callback bodies by the integer fixed at construction, so a single
 * Function1 class can serve as the callback for flags, list keys, draw-behind shadows, template
 * selectors, network client setup, text measures and error handling. Each call first casts its
 * argument to the type its branch expects, so pairing a kind with the wrong argument type throws
 * ClassCastException. Branches forward to a function elsewhere, compute a value from the argument,
 * or draw; several only cast and return Unit.
 */
package io.mirozo.app.home.recent

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function1
import io.mirozo.app.home.setting.audio.fileKey
import io.mirozo.app.home.setting.audio.taskIdKey
import io.mirozo.app.home.setting.audio.AudioBackupFileUiModel
import io.mirozo.app.home.setting.audio.RecoveryTaskUiModel
import io.mirozo.app.home.task.templates.data.Template
import io.mirozo.app.home.task.templates.data.TemplateCategory
import io.mirozo.app.home.task.templates.data.TemplateDataState
import io.mirozo.app.home.task.templates.data.TemplateRepository
import io.mirozo.app.home.task.templates.data.TemplateSubType
import io.mirozo.app.network.NetworkServiceImpl
import io.mirozo.app.rust.jvm.RustInstance
import io.ktor.client.a_2
import io.ktor.client.plugins.contentnegotiation.b
import text.TextSegment
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

/**
 * Shared single-argument callback whose body is selected by [kind].
 */
class LambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> onFlagChange(p1 as Boolean)
        1 -> ignoreListChange(p1 as List<*>)

        2 -> onVisibleChange(p1 as Boolean)
        3 -> onVisibilityChange(p1 as Boolean)

        4 -> (p1 as AudioBackupFileUiModel).fileKey()
        5 -> (p1 as RecoveryTaskUiModel).taskIdKey()

        6 -> { p1 as String; Unit }
        7 -> { p1 as String; Unit }

        // Rounded pill shadow drawn behind the content
        8 -> {
            // Only the shadow layer shows because the fill colour is transparent, and the corner
            // radius is half the height: a 40 px tall box gets 20 px radii, so both ends are full
            // semicircles.
            val scope = p1 as DrawScope
            val shadowColor = Color.Black.copy(alpha = 0.12f)
            // Converted with the scope's density: at density 3, the 2.dp downward offset becomes 6
            // px and the 12.dp blur becomes 36 px.
            val offsetY = with(scope) { 2.dp.toPx() }
            val blurRadius = with(scope) { 12.dp.toPx() }
            val canvas = scope.drawContext.canvas
            val paint = Paint()
            // The colour and shadow layer are set on the Android paint behind the Compose Paint,
            // and the shadow colour goes in as ARGB at 12 percent opaque black.
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = android.graphics.Color.TRANSPARENT
            frameworkPaint.setShadowLayer(blurRadius, 0f, offsetY, shadowColor.toArgb())
            canvas.drawRoundRect(
                0f, 0f, scope.size.width, scope.size.height,
                scope.size.height / 2f, scope.size.height / 2f, paint
            )
            Unit
        }
        // Draws the same pill shadow as kind 8.
        9 -> {
            val scope = p1 as DrawScope
            val shadowColor = Color.Black.copy(alpha = 0.12f)
            val offsetY = with(scope) { 2.dp.toPx() }
            val blurRadius = with(scope) { 12.dp.toPx() }
            val canvas = scope.drawContext.canvas
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = android.graphics.Color.TRANSPARENT
            frameworkPaint.setShadowLayer(blurRadius, 0f, offsetY, shadowColor.toArgb())
            canvas.drawRoundRect(
                0f, 0f, scope.size.width, scope.size.height,
                scope.size.height / 2f, scope.size.height / 2f, paint
            )
            Unit
        }

        // Kinds 10 and 11 return identity keys for categories and templates, and kinds 12 to 14
        // derive values from a TemplateDataState through the repository.
        10 -> (p1 as TemplateCategory).key
        11 -> (p1 as Template).id
        12 -> TemplateRepository.selectCategories(p1 as TemplateDataState)
        13 -> TemplateRepository.selectTemplates(p1 as TemplateDataState)
        14 -> TemplateRepository.selectSubTypes(p1 as TemplateDataState)
        15 -> TemplateSubType.fromValue(p1 as String)

        // Kinds 16 to 18 pass their builder argument to the network configuration functions and
        // return whatever those return.
        16 -> NetworkServiceImpl.configureJson(p1 as kotlinx.serialization.json.e)
        17 -> NetworkServiceImpl.configureContentNegotiation(p1 as b)
        18 -> NetworkServiceImpl.configureLogging(p1 as io.ktor.client.plugins.logging.f)

        19 -> { p1 as Float; Unit }

        20 -> RustInstance.handleMessage(p1 as String)

        21 -> { io.ktor.client.plugins.k_2.a(p1 as a_2); Unit }
        22 -> { p1 as io.ktor.client.engine.android.d_2; Unit }
        23 -> Unit
        24 -> { p1 as HttpsURLConnection; Unit }
        25 -> { p1 as HttpURLConnection; Unit }

        // Kind 26 copies any CharSequence into a String, and kind 27 gives its character count.
        // Kind 28 gives the length of a TextSegment's text, so "abc" yields 3.
        26 -> (p1 as CharSequence).toString()
        27 -> (p1 as CharSequence).length
        28 -> (p1 as TextSegment).text.length

        else -> { p1 as Throwable; Unit }
    }
}
