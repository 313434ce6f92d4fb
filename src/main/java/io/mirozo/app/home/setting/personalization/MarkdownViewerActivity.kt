/*
 * Shows one markdown text full screen, with a back button and the file's name as its title.
 * Callers build the launch intent with createIntent, which packs the name and content as extras.
 * onCreate reads them back, turns on edge-to-edge drawing and composes MarkdownViewerScreen inside
 * SettingTheme. The screen's back action finishes the activity.
 */
package io.mirozo.app.home.setting.personalization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.MarkdownText
import io.mirozo.app.home.setting.SettingTheme
import io.mirozo.app.universedesign.R
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import app.base.activity.BaseAppCompatActivity

class MarkdownViewerActivity : BaseAppCompatActivity() {

    companion object {
        /**
         * These keys are shared by createIntent and onCreate; renaming one side alone makes
         * onCreate fall back to empty strings.
         */
        private const val EXTRA_FILE_NAME = "extra_file_name"
        private const val EXTRA_CONTENT = "extra_content"

        /**
         * The whole content string travels inside the intent, so nothing is loaded from storage
         * here and the caller must already hold the text.
         */
        fun createIntent(context: Context, fileName: String, content: String): Intent {
            return Intent(context, MarkdownViewerActivity::class.java).apply {
                putExtra(EXTRA_FILE_NAME, fileName)
                putExtra(EXTRA_CONTENT, content)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置edge-to-edge全屏显示
        edgeToEdgeWithTransparentNavBar()

        // A missing extra becomes an empty string, so the screen still opens, with a blank title
        // and body.
        val fileName = intent.getStringExtra(EXTRA_FILE_NAME) ?: ""
        val content = intent.getStringExtra(EXTRA_CONTENT) ?: ""

        setContent {
            SettingTheme {
                MarkdownViewerScreen(fileName, content) { finish() }
            }
        }
    }
}

/**
 * Lays out a title bar above a scrollable markdown body; apart from the remembered scroll
 * position, all data comes from the parameters.
 */
@Composable
private fun MarkdownViewerScreen(fileName: String, content: String, onBack: () -> Unit) {
    val backgroundColor = colorResource(id = R.color.token_bg_mobile_bg_base)
    val titleColor = colorResource(id = R.color.token_text_title)

    // The background is set before the insets padding, so it fills behind the system bars while
    // the title and text are kept out from under them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .windowInsetsPadding(WindowInsets.systemBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题区域 - 使用通用GradientIconButton
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 20.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GradientIconButton(
                icon = painterResource(id = io.mirozo.app.commonui.R.drawable.mino_icon_back_outlined),
                onClick = onBack,
                contentDescription = "Back",
                iconSize = 20.dp,
                height = 40.dp
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = fileName.substringAfterLast("/"),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                color = titleColor
            )
        }

        // 内容区域
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The enclosing column scrolls vertically, so a long document is read by scrolling
            // instead of being clipped.
            MarkdownText(
                text = content,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
