/*
 * Launches the home module's screens from the application context. Each method builds an Intent,
 * or for openPage a deep link, and starts the target activity. The only stored state is the
 * injected deep link manager, which only openPage uses. openFile chooses between a single-image
 * preview and a general file preview in FileShareWebActivity, and its image branch uses the same
 * extra keys as openImagePreview.
 */
package io.mirozo.app.home.service

import android.content.Intent
import android.net.Uri
import app.lifecycle.AppContext
import io.mirozo.app.deeplink.DeepLinkManager
import io.mirozo.app.home.api.HomeService
import io.mirozo.app.home.filelist.FileShareWebActivity
import io.mirozo.app.home.limit.LimitNoticeDialogActivity
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.home.setting.language.LanguageSettingActivity
import io.mirozo.app.home.setting.personalization.SkillDetailActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeServiceImpl @Inject constructor(
    private val deepLinkManager: DeepLinkManager,
) : HomeService {

    fun openPage(url: String, token: String, isNew: Boolean) {
        // 转换为标准客户端 deeplink 格式：mirozo://client/chat
        val deepLinkUri = Uri.Builder()
            .scheme("mirozo")
            .authority("client")
            .path("/chat")
            .appendQueryParameter("token", token)
            .appendQueryParameter("url", url)
            .appendQueryParameter("is_new", isNew.toString())
            .build()

        // Only the string form is handed over, and the deep link manager decides which screen
        // opens.
        deepLinkManager.startActivityWithDeepLink(AppContext.getApplication(), deepLinkUri.toString())
    }

    override fun openLanguageSetting() {
        val context = AppContext.getApplication()
        val intent = Intent(context, LanguageSettingActivity::class.java).apply {
            // Starting an activity from a non-activity context such as the application needs
            // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws; the other launches in this
            // class add it for the same reason.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun openSkillDetail(skillId: String, skillName: String, skillDescription: String, skillEnabled: Boolean, skillFileToken: String) {
        val context = AppContext.getApplication()
        // Version and licence are always passed empty from here, and the try button is hidden.
        val intent = SkillDetailActivity.createIntent(
            context = context,
            skillId = skillId,
            skillName = skillName,
            skillDescription = skillDescription,
            skillEnabled = skillEnabled,
            skillVersion = "",
            skillLicense = "",
            skillFileToken = skillFileToken,
            showTryButton = false
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun openLimitNoticeDialog(
        title: String,
        message: String,
        primaryButton: String,
        secondaryButton: String,
        errorCode: Int
    ) {
        val context = AppContext.getApplication()
        // Unlike the other methods, no flag is added to this intent in this file, so any NEW_TASK
        // flag has to come from createIntent.
        val intent = LimitNoticeDialogActivity.createIntent(
            context = context,
            title = title,
            message = message,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            errorCode = errorCode
        )
        context.startActivity(intent)
    }

    fun openRecent() {
        val context = AppContext.getApplication()
        val intent = Intent(context, RecentListActivity::class.java).apply {
            // CLEAR_TOP finishes any activities above an existing RecentListActivity in its task
            // and brings that one forward, so a second copy is not stacked.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        context.startActivity(intent)
    }

    override fun openFile(
        url: String,
        pageToken: String,
        filePath: String?,
        driveToken: String?,
        driveVersion: String?,
        fileName: String?,
    ) {
        val context = AppContext.getApplication()
        // Image mode needs both a match from isImageFile and a non-null driveToken. An image with
        // a null driveToken falls through to the general preview.
        val intent = if (FileShareWebActivity.isImageFile(filePath, fileName) && driveToken != null) {
            // 图片文件：打开图片预览模式（仅传递当前图片）
            Intent(context, FileShareWebActivity::class.java).apply {
                putExtra("extra_is_image_mode", true)
                putExtra("extra_page_token", pageToken)
                // Every list holds one entry at index 0, and null values become "" so the lists
                // keep the same length. driveToken fills both the token list and the drive token
                // list.
                putStringArrayListExtra("extra_image_tokens", arrayListOf(driveToken))
                putStringArrayListExtra("extra_image_names", arrayListOf(fileName ?: ""))
                putStringArrayListExtra("extra_image_paths", arrayListOf(filePath ?: ""))
                putStringArrayListExtra("extra_image_drive_tokens", arrayListOf(driveToken))
                putStringArrayListExtra("extra_image_drive_versions", arrayListOf(driveVersion ?: ""))
                putExtra("extra_initial_index", 0)
            }
        } else {
            // 非图片文件或无 driveToken：正常文件预览
            Intent(context, FileShareWebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("extra_page_token", pageToken)
                // Null optional values are left out, so the receiver sees those extras as absent
                // rather than null.
                filePath?.let { putExtra("extra_file_path", it) }
                driveToken?.let { putExtra("extra_drive_token", it) }
                driveVersion?.let { putExtra("extra_drive_version", it) }
                fileName?.let { putExtra("extra_file_name", it) }
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The lists are treated as parallel by index, and initialIndex selects the first image shown.
     * No length or range check is done here.
     */
    fun openImagePreview(
        pageToken: String,
        imageTokens: List<String>,
        imageNames: List<String>,
        imagePaths: List<String>,
        imageDriveTokens: List<String>,
        imageDriveVersions: List<String>,
        initialIndex: Int,
    ) {
        val context = AppContext.getApplication()
        val intent = Intent(context, FileShareWebActivity::class.java).apply {
            putExtra("extra_is_image_mode", true)
            putExtra("extra_page_token", pageToken)
            // putStringArrayListExtra takes an ArrayList, so each List is copied into one.
            putStringArrayListExtra("extra_image_tokens", ArrayList(imageTokens))
            putStringArrayListExtra("extra_image_names", ArrayList(imageNames))
            putStringArrayListExtra("extra_image_paths", ArrayList(imagePaths))
            putStringArrayListExtra("extra_image_drive_tokens", ArrayList(imageDriveTokens))
            putStringArrayListExtra("extra_image_drive_versions", ArrayList(imageDriveVersions))
            putExtra("extra_initial_index", initialIndex)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
