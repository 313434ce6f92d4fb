/*
 * Drives three skill flows for a chat page: downloading a skill attachment through a ChatVm into
 * the app cache and copying it to a user-chosen Uri, installing a skill from its drive token
 * through the user's SkillsVm, and loading project spaces. init must run first because downloads
 * need its ChatVm, and prepareDownload must store the file before downloadSkillFile is called. A
 * name conflict on install is held in skillConflictInfo until the UI calls replaceConflictingSkill
 * or cancelReplaceSkill. Progress and results are exposed as Compose states, and each outcome with
 * a non-empty title is sent to the event sink with the task token from init.
 */
package io.mirozo.app.home.ui

import android.content.ContentResolver
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.axon.axon_android.AddSkillError
import com.bytedance.axon.axon_android.ChatVm
import com.bytedance.axon.axon_android.FileDownloadCallback
import com.bytedance.axon.axon_android.FileDownloadRequest
import com.bytedance.axon.axon_android.FileExportType
import com.bytedance.axon.axon_android.SpaceInfo
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R
import io.mirozo.app.home.filelist.DownloadState
import io.mirozo.app.home.monitor.HomeBusinessMonitor.MessageSkillInstallResultType
import io.mirozo.app.home.util.ErrorCodeHandler
import io.mirozo.app.home.ui.data.UiFileAttachment
import io.mirozo.app.rust.jvm.RustViewModel
import app.lifecycle.AppContext
import logging.Logger2
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "SkillViewModel"

/**
 * Every user-scoped call goes through rustViewModel.currentUserVM; when that is null, the ChatVm
 * or SkillsVm lookups below yield null and the calling method logs and returns early.
 */
class SkillViewModel @Inject constructor(
    private val rustViewModel: RustViewModel,
) : ViewModel() {

    /** Skill 文件下载状态 */
    val downloadState: MutableState<DownloadState> = mutableStateOf(DownloadState.Idle)

    /** 正在添加 Skill 的状态 */
    val isAddingSkill: MutableState<Boolean> = mutableStateOf(false)

    /** 项目空间列表 */
    val projectSpaces: MutableState<List<SpaceInfo>> = mutableStateOf(emptyList())

    /** 正在加载空间列表 */
    val isLoadingSpaces: MutableState<Boolean> = mutableStateOf(false)

    /** Skill 名称冲突信息 */
    val skillConflictInfo: MutableState<SkillConflictInfo?> = mutableStateOf(null)

    /**
     * Created once by init and destroyed in onCleared; while it is null, downloadSkillFile and
     * cancelDownload do nothing beyond logging or returning.
     */
    private var chatVm: ChatVm? = null
    /**
     * Id returned by chatVm.downloadFile, read and cleared by cancelDownload.
     */
    private var currentDownloadId: String? = null

    /** Monitor 上报用的 task token */
    var currentTaskToken: String? = null

    /** 当前准备下载的文件信息 */
    var pendingDownloadFile: UiFileAttachment? = null

    /**
     * 页面初始化，创建 ChatVm
     */
    fun init(pageToken: String) {
        // 避免重复初始化
        if (chatVm == null) {
            // Because of the null guard above, a failed creation here is retried on the next init
            // call, while a successful one is never replaced.
            chatVm = rustViewModel.currentUserVM?.createChatVm(pageToken = pageToken)
            if (chatVm == null) {
                Logger2.error("SkillViewModel", "Failed to create ChatVm: user VM is null")
            }
        }
        // Updated on every call, even when the ChatVm already exists, so reports carry the latest
        // page token while the ChatVm stays bound to the first token that succeeded.
        currentTaskToken = pageToken
    }

    override fun onCleared() {
        super.onCleared()
        // Cancel runs before destroy because cancelDownload needs the live ChatVm to stop the
        // transfer.
        cancelDownload()
        chatVm?.destroy()
    }

    /**
     * 获取 Skill 显示名称（去掉 .skill 后缀）
     */
    private fun getSkillDisplayName(file: UiFileAttachment): String {
        // The pattern is anchored at the end and case-insensitive: Notes.SKILL becomes Notes,
        // a.skill.zip stays unchanged, and a name of just .skill becomes empty, which later
        // suppresses event reporting.
        return file.name.replace(Regex("\\.skill$", RegexOption.IGNORE_CASE), "")
    }

    /**
     * 获取 Skill 文件名（保持或添加 .skill 后缀）
     */
    fun getSkillFileName(file: UiFileAttachment): String {
        // Normalizes the name to exactly one lower-case suffix, so Notes.Skill and Notes both give
        // Notes.skill.
        val baseName = file.name.replace(Regex("\\.skill$", RegexOption.IGNORE_CASE), "")
        return "$baseName.skill"
    }

    /**
     * 准备下载 Skill 文件
     * 保存文件信息
     */
    fun prepareDownload(file: UiFileAttachment) {
        // The stored file is cleared only after a successful download, so after a failure it stays
        // pending for another downloadSkillFile call.
        pendingDownloadFile = file
    }

    /**
     * 下载 Skill 文件
     * @param targetUri 用户选择的目标 URI
     * @param contentResolver 用于写入目标 URI
     */
    fun downloadSkillFile(targetUri: Uri, contentResolver: ContentResolver) {
        // Each guard below logs, shows the generic error toast and returns before downloadState is
        // touched.
        val context = AppContext.getApplication()
        val file = pendingDownloadFile
        if (file == null) {
            Logger2.error("SkillViewModel", "downloadSkillFile failed: pendingDownloadFile is null")
            Toast.makeText(context, R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }
        val driveToken = file.driveToken
        if (driveToken.isNullOrBlank()) {
            Logger2.error("SkillViewModel", "downloadSkillFile failed: driveToken is null")
            Toast.makeText(context, R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }
        val chatVm = this.chatVm
        if (chatVm == null) {
            Logger2.error("SkillViewModel", "downloadSkillFile failed: ChatVm is null")
            Toast.makeText(context, R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }
        val skillTitle = getSkillDisplayName(file)
        // The file name becomes part of the cache path, prefixed with the current millisecond time
        // so repeated downloads of Notes.skill land at distinct paths like
        // skill_download_<millis>_Notes.skill.
        val skillFileName = getSkillFileName(file)

        // 下载到应用 cache 目录
        val savePath = File(
            context.cacheDir,
            "skill_download_${System.currentTimeMillis()}_${skillFileName}",
        ).absolutePath

        Logger2.debug(
            "SkillViewModel",
            "downloadSkillFile: driveToken=$driveToken, driveVersion=${file.driveVersion}, savePath=$savePath",
        )

        // Set before the request starts so the UI shows zero progress at once; onProgress updates
        // it from the callback.
        downloadState.value = DownloadState.Downloading(0f)

        // 记录 downloadId，用于取消下载
        this.currentDownloadId = chatVm.downloadFile(
            request = FileDownloadRequest(
                driveToken = driveToken,
                driveVersion = file.driveVersion,
                savePath = savePath,
                exportType = FileExportType.SkillZip,
                exportExtraParams = emptyMap(),
            ),
            callback = object : FileDownloadCallback {
                // The copy to the target Uri runs on Dispatchers.IO inside viewModelScope, and
                // state and toast updates happen after it returns to the scope's dispatcher; if
                // the ViewModel is cleared first, the scope's cancellation stops this work.
                override fun onSuccess(filePath: String) {
                    Logger2.info("SkillViewModel", "Skill download success: $filePath")
                    viewModelScope.launch {
                        try {
                            // 将下载的文件流写回用户选择的 target URI
                            withContext(Dispatchers.IO) {
                                // use closes both streams even when copyTo throws, and any such
                                // exception lands in the catch below, which reports DOWNLOAD_FAIL
                                // instead of success.
                                contentResolver.openOutputStream(targetUri)?.use { output ->
                                    FileInputStream(File(filePath)).use { input ->
                                        input.copyTo(output)
                                    }
                                }

                                // 清理临时文件
                                File(filePath).delete()
                            }

                            // 上报下载成功
                            if (skillTitle.isNotEmpty()) {
                                // Events are sent only for a non-empty title, here and in every
                                // other report call.
                                reportSkillInstall(MessageSkillInstallResultType.DOWNLOAD_SUCCESS, skillTitle)
                            }
                            downloadState.value = DownloadState.Success
                            Toast.makeText(context, R.string.Axon_Chat_DownloadCompleted_Toast, Toast.LENGTH_SHORT).show()

                            // Success stays visible for 500 ms before the state returns to Idle;
                            // only this path clears pendingDownloadFile.
                            delay(500)
                            downloadState.value = DownloadState.Idle
                            pendingDownloadFile = null
                        } catch (e: Exception) {
                            Logger2.error(
                                "SkillViewModel",
                                "Failed to copy file to target: ${e.message}",
                            )
                            // 上报下载失败
                            if (skillTitle.isNotEmpty()) {
                                reportSkillInstall(MessageSkillInstallResultType.DOWNLOAD_FAIL, skillTitle)
                            }
                            // A null exception message becomes Unknown error; the state again
                            // falls back to Idle after 500 ms, and pendingDownloadFile is kept.
                            downloadState.value = DownloadState.Failed(e.message ?: "Unknown error")
                            Toast.makeText(context, R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
                            delay(500)
                            downloadState.value = DownloadState.Idle
                        }
                    }
                }

                override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
                    // An unknown or zero total gives fraction 0 instead of dividing by zero; for
                    // example, 512 of 2048 bytes gives 0.25, logged as 25%.
                    val fraction = if (totalBytes > 0) {
                        downloadedBytes.toFloat() / totalBytes.toFloat()
                    } else {
                        0f
                    }
                    downloadState.value = DownloadState.Downloading(fraction)
                    Logger2.debug(
                        "SkillViewModel",
                        "Skill download progress: $downloadedBytes / $totalBytes (${(fraction * 100).toInt()}%)",
                    )
                }

                // Failure mirrors the success timing: Failed is shown, then reset to Idle 500 ms
                // later from a coroutine, since this callback cannot suspend.
                override fun onFailed(code: Long, error: String) {
                    Logger2.error(
                        "SkillViewModel",
                        "Skill download failed: code=$code, error=$error",
                    )
                    // 上报下载失败
                    if (skillTitle.isNotEmpty()) {
                        reportSkillInstall(MessageSkillInstallResultType.DOWNLOAD_FAIL, skillTitle)
                    }
                    downloadState.value = DownloadState.Failed(error)
                    // code is narrowed to Int before it goes to ErrorCodeHandler; the retry toast
                    // appears only when handleErrorCode returns false.
                    if (!ErrorCodeHandler.handleErrorCode(code.toInt())) {
                        Toast.makeText(context, R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast, Toast.LENGTH_SHORT).show()
                    }
                    viewModelScope.launch {
                        delay(500)
                        downloadState.value = DownloadState.Idle
                    }
                }
            },
        )
    }

    /**
     * 取消当前下载
     */
    fun cancelDownload() {
        // Does nothing when no download id is recorded or the ChatVm is missing, so onCleared can
        // call it before any download has started.
        val downloadId = currentDownloadId ?: return
        val chatVm = this.chatVm ?: return
        val cancelled = chatVm.cancelDownload(downloadId)
        // The state resets only when the ChatVm confirms the cancellation, but the id is cleared
        // either way so the same id is not cancelled twice.
        if (cancelled) {
            Logger2.info("SkillViewModel", "Download cancelled: $downloadId")
            downloadState.value = DownloadState.Idle
        }
        currentDownloadId = null
    }

    /**
     * 通过 fileToken 添加 Skill
     * @param file      文件信息（需要包含 fileToken）
     * @param spaceId 空间 id
     */
    fun addSkillFromFile(file: UiFileAttachment, spaceId: String? = null) {
        val context = AppContext.getApplication()
        // The attachment's drive token serves as the skill file token; a blank or null token stops
        // here with the generic toast.
        val fileToken = file.driveToken
        if (fileToken.isNullOrBlank()) {
            Logger2.error("SkillViewModel", "addSkillFromFile failed: driveToken is null")
            Toast.makeText(context, R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }
        // SkillsVm is looked up on each call instead of being cached, so it follows whichever user
        // VM is current.
        val skillsVm = rustViewModel.currentUserVM?.getSkillsVm()
        if (skillsVm == null) {
            Logger2.error("SkillViewModel", "addSkillFromFile failed: SkillsVm is null")
            Toast.makeText(context, R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }
        val skillTitle = getSkillDisplayName(file)
        viewModelScope.launch {
            // isAddingSkill stays true for the whole request, and the finally block resets it on
            // every outcome, including cancellation of the scope.
            isAddingSkill.value = true
            try {
                // A null spaceId is passed as an empty string.
                val skillMeta = skillsVm.addSkillFromFileToken(fileToken, spaceId.orEmpty())
                Logger2.info(
                    "SkillViewModel",
                    "addSkillFromFile success: ${skillMeta.name}",
                )
                // 上报安装成功
                if (skillTitle.isNotEmpty()) {
                    reportSkillInstall(MessageSkillInstallResultType.INSTALL_SUCCESS, skillTitle)
                }
                Toast.makeText(context, R.string.Axon_Skills_SkillCreated_Toast, Toast.LENGTH_SHORT).show()
            } catch (e: AddSkillError) {
                Logger2.error(
                    "SkillViewModel",
                    "addSkillFromFile error: code=${e.errorCode}, isConflict=${e.isNameConflict}",
                )
                // 上报安装失败
                if (skillTitle.isNotEmpty()) {
                    reportSkillInstall(MessageSkillInstallResultType.INSTALL_FAIL, skillTitle)
                }
                // Only a name conflict that also carries the conflicting skill's id is held for
                // confirmation; any other AddSkillError gets the generic toast. INSTALL_FAIL is
                // already reported for a conflict before the user decides, and a later successful
                // replace reports INSTALL_SUCCESS as well.
                val conflictingId = e.conflictingSkillId
                if (e.isNameConflict && conflictingId != null) {
                    // 命名冲突 → 记录冲突信息，由用户确认是否覆盖
                    skillConflictInfo.value = SkillConflictInfo(
                        conflictingSkillId = conflictingId,
                        fileToken = fileToken,
                        spaceId = spaceId,
                        skillName = skillTitle,
                    )
                } else {
                    Toast.makeText(context, R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Any other exception is reported and toasted the same way as a non-conflict
                // AddSkillError.
                Logger2.error("SkillViewModel", "addSkillFromFile failed: ${e.message}")
                // 上报安装失败
                if (skillTitle.isNotEmpty()) {
                    reportSkillInstall(MessageSkillInstallResultType.INSTALL_FAIL, skillTitle)
                }
                Toast.makeText(context, R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            } finally {
                isAddingSkill.value = false
            }
        }
    }

    /**
     * 用户确认覆盖同名 Skill
     */
    fun replaceConflictingSkill() {
        val context = AppContext.getApplication()
        // Needs the conflict recorded by addSkillFromFile; without it the call only logs and shows
        // no toast.
        val conflict = skillConflictInfo.value ?: run {
            Logger2.error("SkillViewModel", "replaceConflictingSkill failed: no conflict info")
            return
        }
        val skillsVm = rustViewModel.currentUserVM?.getSkillsVm()
        if (skillsVm == null) {
            Logger2.error("SkillViewModel", "replaceConflictingSkill failed: SkillsVm is null")
            Toast.makeText(context, R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }
        viewModelScope.launch {
            isAddingSkill.value = true
            try {
                // Overwrites the conflicting skill with the same file token and space that the
                // failed add used, with a null space sent as an empty string.
                skillsVm.replaceSkillFromFileToken(
                    conflict.conflictingSkillId,
                    conflict.fileToken,
                    conflict.spaceId.orEmpty(),
                )
                Logger2.info("SkillViewModel", "replaceConflictingSkill success")
                // 上报安装成功
                if (conflict.skillName.isNotEmpty()) {
                    reportSkillInstall(MessageSkillInstallResultType.INSTALL_SUCCESS, conflict.skillName)
                }
                Toast.makeText(context, R.string.Axon_Skills_SkillUpdated_Toast, Toast.LENGTH_SHORT).show()
                // Conflict info is cleared only on success, so after a failure it remains for
                // another replace attempt or for cancelReplaceSkill.
                skillConflictInfo.value = null
            } catch (e: Exception) {
                Logger2.error("SkillViewModel", "replaceConflictingSkill failed: ${e.message}")
                // 上报安装失败
                if (conflict.skillName.isNotEmpty()) {
                    reportSkillInstall(MessageSkillInstallResultType.INSTALL_FAIL, conflict.skillName)
                }
                Toast.makeText(context, R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            } finally {
                isAddingSkill.value = false
            }
        }
    }

    /**
     * 用户取消覆盖同名 Skill
     */
    fun cancelReplaceSkill() {
        // Dropping the conflict is all that cancelling does; no event is reported and no backend
        // call is made.
        skillConflictInfo.value = null
    }

    /**
     * 获取项目空间列表
     */
    fun fetchProjectSpaces() {
        // Unlike the other entry points, a missing SkillsVm here is only logged, with no toast.
        val skillsVm = rustViewModel.currentUserVM?.getSkillsVm()
        if (skillsVm == null) {
            Logger2.error("SkillViewModel", "fetchProjectSpaces failed: SkillsVm is null")
            return
        }
        viewModelScope.launch {
            isLoadingSpaces.value = true
            try {
                val spaces = skillsVm.getProjectSpaces()
                projectSpaces.value = spaces
                Logger2.info(
                    "SkillViewModel",
                    "fetchProjectSpaces success: ${spaces.size} spaces",
                )
            } catch (e: Exception) {
                Logger2.error("SkillViewModel", "fetchProjectSpaces failed: ${e.message}")
                // A failure clears the list rather than leaving spaces from an earlier successful
                // fetch.
                projectSpaces.value = emptyList()
            } finally {
                isLoadingSpaces.value = false
            }
        }
    }

    /**
     * 上报 Skill 安装/下载结果
     * @param resultType  结果类型
     * @param skillName   Skill 名称
     */
    private fun reportSkillInstall(
        resultType: MessageSkillInstallResultType,
        skillName: String,
    ) {
        // A null task token, as before init runs, is sent as an empty string.
        val taskToken = currentTaskToken.orEmpty()
        AppLogEventSink.onEvent(
            event = "axon_mobile_message_skill_install_result",
            params = mapOf(
                "task_token" to taskToken,
                "result" to resultType.value,
                "skill_name" to skillName,
            ),
        )
    }
}
