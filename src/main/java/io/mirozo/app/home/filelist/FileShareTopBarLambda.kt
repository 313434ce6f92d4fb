/*
 * Draws the top bar of a file share web page: a back button on the left, a share/download button
 * pair on the right and a loading progress bar along the bottom edge. Two caller-owned states link
 * the parts: the button pair's layout callback writes its bottom-right window position into
 * buttonOffset, which the anchored export menu reads, and showMenu is set true by the download
 * button and false by every menu action or dismiss. Each click handler logs an analytics event
 * built from the activity's tokens and file extension, then hands off to the activity, its view
 * model or a document launcher. The boolean flags fixed at construction decide which export
 * entries the menu offers.
 */
package io.mirozo.app.home.filelist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import app.home.events.HomeMonitorEvents
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.common_ui.AnchoredMenu
import io.mirozo.app.common_ui.GradientDoubleIconButton
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.MenuItemData
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor.FilePageClickType
import io.mirozo.app.web_component.components.WebProgressBar

/**
 * Holds everything the composable body needs as constructor values, so invoke() takes no
 * arguments; buttonOffset and showMenu are MutableState owned by the caller and are both read and
 * written here, while the booleans and fileName stay fixed for this instance.
 */
internal class FileShareTopBarLambda(
    private val statusBarPadding: PaddingValues,
    private val onBack: () -> Unit,
    private val activity: FileShareWebActivity,
    private val showExportMenu: Boolean,
    private val fileName: String?,
    private val buttonOffset: MutableState<IntOffset>,
    private val showMenu: MutableState<Boolean>,
    private val isOtherFileWithLongImage: Boolean,
    private val isDocFile: Boolean,
    private val isSlides: Boolean,
    private val isLongImageSupported: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Each property is copied into a local of the same name; the rest of invoke() reads these
        // locals, which hold the same values as the fields.
        val statusBarPadding = statusBarPadding
        val onBack = onBack
        val activity = activity
        val showExportMenu = showExportMenu
        val fileName = fileName
        val buttonOffset = buttonOffset
        val showMenu = showMenu
        val isOtherFileWithLongImage = isOtherFileWithLongImage
        val isDocFile = isDocFile
        val isSlides = isSlides
        val isLongImageSupported = isLongImageSupported
        Box {
            // The background comes before the padding, so it also fills the status bar inset, and
            // the 60dp height applies inside that padding; with a 24dp top inset the bar is 84dp
            // tall in total.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(color = colorResource(io.mirozo.app.universedesign.R.color.token_bg_mobile_bg_base))
                        .padding(paddingValues = statusBarPadding)
                        .height(60.dp),
            ) {
                // Back button pinned to the start edge with a 28dp inset; it calls onBack directly
                // and logs nothing.
                Row(
                    modifier =
                        Modifier
                            .align(alignment = Alignment.CenterStart)
                            .padding(start = 28.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    GradientIconButton(
                        icon = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_back_outlined),
                        iconSize = 20.dp,
                        height = 40.dp,
                        onClick = onBack,
                        contentDescription = "Back",
                    )
                }
                // Right-hand action group, pinned to the end edge with a 22dp inset.
                Row(
                    modifier =
                        Modifier
                            .align(alignment = Alignment.CenterEnd)
                            .padding(end = 22.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The Box holds both the button pair and the menu, so the menu is composed
                    // next to the button whose position it uses; the first click lambda opens
                    // sharing, the second opens the menu or downloads directly, depending on
                    // showExportMenu.
                    Box {
                        // 主要操作按钮组，按钮位置用于定位导出菜单
                        GradientDoubleIconButton(
                            Modifier.onGloballyPositioned { coordinates ->
                                onButtonPositioned(buttonOffset, coordinates)
                            },
                            painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_share_outlined),
                            painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_download_outlined),
                            20.dp,
                            { onShareClick(activity) },
                            { exportOrDownload(activity, showExportMenu, fileName, showMenu) },
                            "Share",
                            "Download",
                        )
                        // Drops only the last extension: "report.v2.pdf" gives "report.v2", a name
                        // with no dot stays whole, and a null fileName gives "document"; PDF and
                        // Docx exports append their own suffix to this base.
                        val baseFileName =
                            fileName?.substringBeforeLast('.') ?: "document"
                        // Read on every recomposition of the bar; it only affects the Lark docs
                        // entry further down.
                        val isLarkOrFeishuUser = activity.viewModel.isLarkOrFeishuUser()
                        // Rebuilt on every recomposition; stringResource can be called inside
                        // because buildList takes an inline lambda, so the calls still run in
                        // composable scope.
                        val menuItems =
                            buildList<MenuItemData> {
                                // This branch gives exactly two entries, the original file
                                // download and the long image, and ignores isDocFile, isSlides and
                                // isLongImageSupported.
                                if (isOtherFileWithLongImage) {
                                    add(
                                        MenuItemData(
                                            iconRes = io.mirozo.app.commonui.R.drawable.mino_icon_download_outlined,
                                            text = stringResource(R.string.Axon_Editor_Export_Menu),
                                            onClick = { onDownloadFile(activity, fileName, showMenu) },
                                        ),
                                    )

                                    add(
                                        MenuItemData(
                                            iconRes = R.drawable.mino_icon_image_outlined,
                                            text = stringResource(R.string.Axon_SuperAgent_Create_Image_Menu),
                                            onClick = { onLongImageDownload(activity, showMenu) },
                                        ),
                                    )
                                } else {
                                    // PDF 导出选项
                                    if (isDocFile) {
                                        // For a doc file, PDF and Docx are offered together and
                                        // share baseFileName, so "notes.md" becomes "notes.pdf" or
                                        // "notes.docx".
                                        add(
                                            MenuItemData(
                                                iconRes = R.drawable.mini_icon_pdf_outline,
                                                text = "PDF",
                                                onClick = { onExportPdf(activity, baseFileName, showMenu) },
                                            ),
                                        )
                                        add(
                                            MenuItemData(
                                                iconRes = R.drawable.mino_icon_docx,
                                                text = "Docx",
                                                onClick = { onExportDocx(activity, baseFileName, showMenu) },
                                            ),
                                        )
                                    }

                                    // Slides 导出选项
                                    if (isSlides) {
                                        // Slides export passes no file name; the activity's
                                        // requestSlidesClientVars call drives the rest.
                                        add(
                                            MenuItemData(
                                                iconRes = R.drawable.mino_icon_slides_outlined,
                                                text = stringResource(R.string.Axon_HomePage_Slides_Text),
                                                onClick = { onExportSlides(activity, showMenu) },
                                            ),
                                        )
                                    }

                                    // Same label and icon as the long-image entry in the first
                                    // branch, but it is wired to onLongImageExport instead of
                                    // onLongImageDownload.
                                    if (isLongImageSupported) {
                                        add(
                                            MenuItemData(
                                                iconRes = R.drawable.mino_icon_image_outlined,
                                                text = stringResource(R.string.Axon_SuperAgent_Create_Image_Menu),
                                                onClick = { onLongImageExport(activity, showMenu) },
                                            ),
                                        )
                                    }

                                    // Needs both a doc file and a Lark or Feishu user; with every
                                    // flag false the list ends up empty. In this branch the order
                                    // is PDF, Docx, Slides, image, Lark docs.
                                    if (isDocFile && isLarkOrFeishuUser) {
                                        add(
                                            MenuItemData(
                                                iconRes = R.drawable.mino_icon_lark_doc,
                                                text =
                                                    stringResource(R.string.Axon_Editor_ExportLarkDocs_Menu),
                                                onClick = { onExportLarkDocs(activity, showMenu) },
                                            ),
                                        )
                                    }
                                }
                            }

                        // anchorSize is built from buttonOffset, i.e. the x and y of the button
                        // pair's bottom-right corner in window pixels, and the menu opens from its
                        // top-right corner (TransformOrigin 1,0) 12 units lower; before the first
                        // layout pass it uses whatever offset the caller started with.
                        AnchoredMenu(
                            expanded = showMenu.value,
                            onDismissRequest = { hideExportMenu(showMenu) },
                            anchorSize = androidx.compose.ui.unit.IntSize(buttonOffset.value.x, buttonOffset.value.y),
                            menuAlignment = Alignment.TopEnd,
                            items = menuItems,
                            transformOrigin = TransformOrigin(1f, 0f),
                            offsetY = 12,
                        )
                    }
                }
            }
            // Aligned to the bottom start of the outer Box, so the bar overlays the lower edge of
            // the header; reading webProgress and isPageLoading here makes the bar recompose
            // whenever those states change.
            Box(
                modifier = Modifier.align(alignment = Alignment.BottomStart),
            ) {
                WebProgressBar(
                    progress = activity.webProgress.intValue,
                    isLoading = activity.isPageLoading.value,
                )
            }
        }
    }

    companion object {
        /**
         * Every handler below follows one pattern: close the menu first, then build an
         * insertion-ordered map that leaves out null tokens or extension, log it under the same
         * event name, and only then start the action. Here the target is "jpg" and the view model
         * builds the long image.
         */
        private fun onLongImageExport(
            activity: FileShareWebActivity,
            showMenu: MutableState<Boolean>
        ) {
            showMenu.value = false
            val taskToken = activity.pageToken
            val driveToken = activity.driveToken
            val fileType = activity.fileExtension
            val fileAction = FilePageClickType.DOWNLOAD
            val fileExt = "jpg"
            val eventParams =
                LinkedHashMap<String, String>().apply {
                    taskToken?.let { put("task_token", it) }
                    driveToken?.let { put("drive_token", it) }
                    fileType?.let { put("file_extension", it) }
                    put("click", fileAction.value)
                    put("target", fileExt)
                }
            AppLogEventSink.onEvent("axon_mobile_file_page_click", eventParams)
            activity.viewModel.exportLongImage()
        }

        /**
         * Target "lark_doc"; the export itself is delegated entirely to the view model.
         */
        private fun onExportLarkDocs(
            activity: FileShareWebActivity,
            showMenu: MutableState<Boolean>
        ) {
            showMenu.value = false
            val taskToken = activity.pageToken
            val driveToken = activity.driveToken
            val fileType = activity.fileExtension
            val fileAction = FilePageClickType.DOWNLOAD
            val fileExt = "lark_doc"
            val eventParams =
                LinkedHashMap<String, String>().apply {
                    taskToken?.let { put("task_token", it) }
                    driveToken?.let { put("drive_token", it) }
                    fileType?.let { put("file_extension", it) }
                    put("click", fileAction.value)
                    put("target", fileExt)
                }
            AppLogEventSink.onEvent("axon_mobile_file_page_click", eventParams)
            activity.viewModel.exportToLarkDocs()
        }

        /**
         * Target "pptx"; unlike the other exports this calls the activity, not its view model or a
         * launcher.
         */
        private fun onExportSlides(
            activity: FileShareWebActivity,
            showMenu: MutableState<Boolean>
        ) {
            showMenu.value = false
            val taskToken = activity.pageToken
            val driveToken = activity.driveToken
            val fileType = activity.fileExtension
            val fileAction = FilePageClickType.DOWNLOAD
            val fileExt = "pptx"
            val eventParams =
                LinkedHashMap<String, String>().apply {
                    taskToken?.let { put("task_token", it) }
                    driveToken?.let { put("drive_token", it) }
                    fileType?.let { put("file_extension", it) }
                    put("click", fileAction.value)
                    put("target", fileExt)
                }
            AppLogEventSink.onEvent("axon_mobile_file_page_click", eventParams)
            activity.requestSlidesClientVars()
        }

        /**
         * fileName here is baseFileName without an extension; the event target is logged as "doc"
         * while the suggested file name ends in ".docx".
         */
        private fun onExportDocx(
            activity: FileShareWebActivity,
            fileName: String,
            showMenu: MutableState<Boolean>
        ) {
            showMenu.value = false
            val taskToken = activity.pageToken
            val driveToken = activity.driveToken
            val fileType = activity.fileExtension
            val fileAction = FilePageClickType.DOWNLOAD
            val fileExt = "doc"
            val eventParams =
                LinkedHashMap<String, String>().apply {
                    taskToken?.let { put("task_token", it) }
                    driveToken?.let { put("drive_token", it) }
                    fileType?.let { put("file_extension", it) }
                    put("click", fileAction.value)
                    put("target", fileExt)
                }
            AppLogEventSink.onEvent("axon_mobile_file_page_click", eventParams)
            // The launcher is given only a suggested name, e.g. "notes.docx"; where and whether
            // the file is written is decided by whoever handles the launcher result.
            activity.createDocxExportLauncher.launch("$fileName.docx")
        }

        /**
         * Same as the Docx path except for the "pdf" target and suffix, so "notes" becomes
         * "notes.pdf".
         */
        private fun onExportPdf(
            activity: FileShareWebActivity,
            fileName: String,
            showMenu: MutableState<Boolean>
        ) {
            showMenu.value = false
            val taskToken = activity.pageToken
            val driveToken = activity.driveToken
            val fileType = activity.fileExtension
            val fileAction = FilePageClickType.DOWNLOAD
            val fileExt = "pdf"
            val eventParams =
                LinkedHashMap<String, String>().apply {
                    taskToken?.let { put("task_token", it) }
                    driveToken?.let { put("drive_token", it) }
                    fileType?.let { put("file_extension", it) }
                    put("click", fileAction.value)
                    put("target", fileExt)
                }
            AppLogEventSink.onEvent("axon_mobile_file_page_click", eventParams)
            activity.createPdfExportLauncher.launch("$fileName.pdf")
        }

        /**
         * Same view model call as onLongImageExport with the same "jpg" target; it is the handler
         * used by the first menu branch.
         */
        private fun onLongImageDownload(
            activity: FileShareWebActivity,
            showMenu: MutableState<Boolean>
        ) {
            showMenu.value = false
            val taskToken = activity.pageToken
            val driveToken = activity.driveToken
            val fileType = activity.fileExtension
            val fileAction = FilePageClickType.DOWNLOAD
            val eventParams =
                LinkedHashMap<String, String>().apply {
                    taskToken?.let { put("task_token", it) }
                    driveToken?.let { put("drive_token", it) }
                    fileType?.let { put("file_extension", it) }
                    put("click", fileAction.value)
                    put("target", "jpg")
                }
            AppLogEventSink.onEvent("axon_mobile_file_page_click", eventParams)
            activity.viewModel.exportLongImage()
        }

        /**
         * Used only by the first menu branch; target repeats the file extension and is left out
         * when that extension is null.
         */
        private fun onDownloadFile(
            activity: FileShareWebActivity,
            fileName: String?,
            showMenu: MutableState<Boolean>
        ) {
            showMenu.value = false
            val taskToken = activity.pageToken
            val driveToken = activity.driveToken
            val fileType = activity.fileExtension
            val fileAction = FilePageClickType.DOWNLOAD
            val fileExt = activity.fileExtension
            val eventParams =
                LinkedHashMap<String, String>().apply {
                    taskToken?.let { put("task_token", it) }
                    driveToken?.let { put("drive_token", it) }
                    fileType?.let { put("file_extension", it) }
                    put("click", fileAction.value)
                    fileExt?.let { put("target", it) }
                }
            AppLogEventSink.onEvent("axon_mobile_file_page_click", eventParams)
            // The event is logged even when fileName is null, but nothing is launched then;
            // otherwise the name from getWebsiteZipFilename for the current filePath wins and
            // fileName is the fallback.
            if (fileName != null) {
                val exportFileName =
                    FileShareWebActivity.getWebsiteZipFilename(activity.viewModel.filePath.value)
                        ?: fileName
                activity.createDocumentLauncher.launch(exportFileName)
            }
        }

        /**
         * Runs on every layout change of the button pair, keeping the menu anchor current after
         * rotation or resizing.
         */
        private fun onButtonPositioned(
            buttonOffset: MutableState<IntOffset>,
            layoutCoordinates: LayoutCoordinates
        ) {
            // 获取按钮在窗口中的位置
            val position = layoutCoordinates.positionInWindow()
            // Float sums are truncated toward zero: position (900.6, 120.2) with size 96x40 gives
            // (996.6, 160.2), stored as IntOffset(996, 160).
            val buttonSize = layoutCoordinates.size
            // 菜单锚点取按钮右下角
            buttonOffset.value =
                IntOffset(
                    (position.x + buttonSize.width).toInt(),
                    (position.y + buttonSize.height).toInt(),
                )
        }

        /**
         * Logs the SHARE click with no target and leaves showMenu untouched; shareVisible is set
         * true before loadShareInfo starts.
         */
        private fun onShareClick(activity: FileShareWebActivity) {
            val taskToken = activity.pageToken
            val driveToken = activity.driveToken
            val fileType = activity.fileExtension
            val fileAction = FilePageClickType.SHARE
            val eventParams =
                LinkedHashMap<String, String>().apply {
                    taskToken?.let { put("task_token", it) }
                    driveToken?.let { put("drive_token", it) }
                    fileType?.let { put("file_extension", it) }
                    put("click", fileAction.value)
                }
            AppLogEventSink.onEvent("axon_mobile_file_page_click", eventParams)
            activity.viewModel.shareVisible.value = true
            activity.viewModel.loadShareInfo()
        }

        /**
         * Passed as onDismissRequest, so tapping outside the menu just closes it without logging
         * anything.
         */
        private fun hideExportMenu(showMenu: MutableState<Boolean>) {
            showMenu.value = false
        }

        /**
         * Logs through HomeMonitorEvents rather than AppLogEventSink; an EXPORT click with no
         * target is recorded for every press, whichever path follows.
         */
        private fun exportOrDownload(
            activity: FileShareWebActivity,
            showExportMenu: Boolean,
            fileName: String?,
            isShowMenu: MutableState<Boolean>
        ) {
            HomeMonitorEvents.trackFilePageClick(
                activity.pageToken,
                activity.driveToken,
                activity.fileExtension,
                FilePageClickType.EXPORT,
                null,
            )
            // With the menu enabled, the press only opens it; logging and export then happen in
            // whichever item handler is chosen.
            if (showExportMenu) {
                isShowMenu.value = true
            } else {
                // A direct download therefore records two events in a row, EXPORT then DOWNLOAD,
                // with the file extension as the target.
                HomeMonitorEvents.trackFilePageClick(
                    activity.pageToken,
                    activity.driveToken,
                    activity.fileExtension,
                    FilePageClickType.DOWNLOAD,
                    activity.fileExtension,
                )
                // Same naming rule as onDownloadFile: the website zip name from filePath if there
                // is one, else fileName, and no launch at all when fileName is null.
                if (fileName != null) {
                    val exportFileName =
                        FileShareWebActivity.getWebsiteZipFilename(activity.viewModel.filePath.value)
                            ?: fileName
                    activity.createDocumentLauncher.launch(exportFileName)
                }
            }
        }
    }
}
