/*
 * Configures the push SDK through overrides that mostly return fixed flags or empty
 * implementations, apart from click handling, message display and channel setup. Notification
 * clicks go to the app-level NotificationManager, which is resolved lazily through Hilt. The main
 * path is the pass-through interceptor, which takes over display from the SDK. It derives a
 * notification ID from a hash of the content and wraps the message in a PendingIntent to
 * PushActivity. It then resolves a usable channel, may download an image to pick a style, and
 * posts under a fixed tag. Last, it updates a group counter, stored in the companion and shared by
 * every instance, that decides when a group summary is posted.
 */
package com.bytedance.push

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build

import androidx.core.app.NotificationCompat

import buildinfo.AppBuildConstants
import com.bytedance.apm.util.LogJoin
import com.bytedance.push.configuration.AbsBDPushConfiguration
import com.bytedance.push.configuration.BDPushBaseConfiguration
import com.bytedance.push.interfaze.I18nCommonParams
import com.bytedance.push.interfaze.IEventSender
import com.bytedance.push.interfaze.IPushMsgShowInterceptor
import com.bytedance.push.interfaze.IRegisterResultCallback
import com.bytedance.push.interfaze.OnPushClickListener
import com.bytedance.push.notification.PushActivity

import dagger.hilt.android.EntryPointAccessors

import io.mirozo.app.appdebugger.api.EnvType
import io.mirozo.app.appdebugger.api.extensions.resolveEnvType
import io.mirozo.app.commonui.R
import io.mirozo.app.notification.NotificationManager

import logging.Logger2

import org.json.JSONObject

import wd.PhotoAlbum

/**
 * 字节推送 SDK 配置类
 *
 * 负责初始化和配置字节推送 SDK 的各项功能，包括：
 * - 推送消息接收和显示
 * - 自定义推送消息样式
 * - 支持多种通知样式（默认、BigText、BigPicture）
 * - 支持通知渠道和通知分组
 * - 支持推送消息点击处理
 * - 推送注册结果回调
 * - 国际化支持
 *
 * 通知样式说明：
 * - **默认样式**（No Image）
 *   - imageType=0 或图片下载失败时使用
 *   - 设置 `BigTextStyle`：可展开的长文本显示
 *   - 无大图标显示
 *
 * - **大图样式**（Big Picture）
 *   - imageType=1 时使用
 *   - 设置 `BigPictureStyle`：展开时显示完整大图
 *   - 同时设置大图标（Large Icon）
 *   - 收起时显示文本摘要，展开时显示图片
 *
 * - **小图样式**（Small Icon）
 *   - imageType=2 时使用
 *   - 在通知右侧显示小图标
 *   - 不设置额外样式
 *
 * 通知分组说明：
 * - 同一业务的多条消息可以使用相同的 `androidGroup`
 * - 达到阈值时显示 GroupSummary（汇总通知）
 * - 用户可以点击汇总通知展开所有子通知
 *
 * 通知渠道说明（Android 8.0+）：
 * - 优先使用服务端下发的渠道 ID
 * - 检查渠道是否存在，不存在则自动创建默认渠道
 * - 默认渠道：ID="push"
 *
 * @param application Android Application 实例
 *
 * @see AbsBDPushConfiguration 字节推送抽象配置类
 * @see NotificationManager App 级通知管理器
 */
class BDPushConfiguration(application: Application) : AbsBDPushConfiguration(application) {

    /**
     * Resolved from the application's Hilt component through the PhotoAlbum entry point on first
     * use, so building this configuration does not touch the component; only the click listener
     * reads it.
     */
    private val notificationManager: NotificationManager by lazy {
        EntryPointAccessors.fromApplication(application, PhotoAlbum::class.java).notificationManager()
    }

    init {
        Logger2.log("BDPushConfiguration", "create", null)
    }

    /**
     * 判断是否为 Debug 包
     *
     * 此配置方法由字节推送 SDK 内部使用
     */
    override fun isDebug(): Boolean {
        return false
    }

    /**
     * 获取字节推送基础配置
     *
     * @return 字节推送基础配置
     */
    override fun getBDPushBaseConfiguration(): BDPushBaseConfiguration {
        // Logs the build constants before copying them into AppInfo, so the values handed to the
        // SDK can be matched against the log.
        val baseLog = "getBDPushBaseConfiguration: aid=" +
            AppBuildConstants.aid +
            ", versionCode=" + AppBuildConstants.versionCode +
            ", versionName=" + AppBuildConstants.versionName +
            ", channel=" + AppBuildConstants.channel +
            ", appName=" + AppBuildConstants.appName
        Logger2.log("BDPushConfiguration", baseLog, null)
        val appInfo = AppInfo().apply {
            aid = AppBuildConstants.aid
            // 设置 versionCode 和 updateVersionCode 为同一个值
            versionCode = AppBuildConstants.versionCode
            updateVersionCode = AppBuildConstants.versionCode
            versionName = AppBuildConstants.versionName
            channel = AppBuildConstants.channel
            appName = AppBuildConstants.appName
        }

        return BDPushBaseConfiguration(
            appInfo,
            "https://www.push-service.example",
            true,
        )
    }

    /**
     * 获取事件发送器（埋点上报）
     *
     * 当前为空实现
     */
    override fun getEventSender(): IEventSender {
        return object : IEventSender {
            override fun onEvent(
                context: Context?,
                category: String?,
                tag: String?,
                label: String?,
                value: Long,
                ext_value: Long,
                ext_json: JSONObject?
            ) {
            }

            override fun onEventV3(eventName: String?, params: JSONObject?) {
            }
        }
    }

    /**
     * 获取通知点击监听器
     *
     * 当用户点击通知时触发，委托给 NotificationManager 处理
     */
    override fun getOnPushClickListener(): OnPushClickListener {
        // The callback ignores its own openUrl argument and forwards body.open_url and body.extra
        // instead; the type and openUrl parameters only reach the log line.
        return OnPushClickListener { context: Context, type, body, openUrl ->
            Logger2.log("BDPushConfiguration", "onClickPush: from:$type, body:$body, openUrl:$openUrl", null)
            // 委托给 App 级 NotificationManager 处理
            notificationManager.handlePushClick(body.open_url, body.extra)
            // An empty JSONObject is returned as the listener's result once the click has been
            // delegated.
            JSONObject()
        }
    }

    /**
     * 获取 i18n 通用参数
     *
     * @return I18nCommonParams 实现，提供国际化参数
     */
    override fun getI18nCommonParams(): I18nCommonParams {
        // 返回空实现
        return object : I18nCommonParams {
            override fun getAppLanguage(): String {
                return ""
            }

            override fun getAppRegion(): String {
                return ""
            }
        }
    }

    /**
     * 是否自动请求通知权限
     *
     * 不使用字节 SDK 的自动权限请求
     */
    override fun autoRequestNotificationPermission(): Boolean {
        return false
    }

    /**
     * 获取推送消息显示拦截器
     *
     * 拦截透传消息用于展示通知，撤回消息交给字节SDK默认处理
     */
    override fun getPushMsgShowInterceptor(): IPushMsgShowInterceptor {
        return object : IPushMsgShowInterceptor {
            override fun onReceiveRevokeMsg(context: Context, pushType: Int, body: PushBody): Boolean {
                // 撤回消息使用字节SDK默认处理
                return false
            }

            override fun onReceivePassThoughMsg(context: Context, pushType: Int, body: PushBody): Boolean {
                // 自己处理消息展示
                val title = body.title
                val content = body.text
                val imageType = body.imageType
                val imageUrl = body.imageUrl
                val androidGroup = body.androidGroup
                LogJoin.info(
                    StringBuilder("onReceivePassThoughMsg: title=").append(title).append(", text=").append(content)
                        .append(", imageType=").append(imageType).append(", imageUrl=").append(imageUrl).append(", group="),
                    androidGroup,
                    "BDPushConfiguration",
                    null
                )

                // 1. 生成稳定的 notificationId（基于消息内容）
                val notificationId = generateNotificationId(body.title, body.text, body.open_url)

                // 2. 通知使用 PushActivity 中转一下，然后转发点击事件
                val intent = Intent(context, PushActivity::class.java).apply {
                    // The raw push payload, a from-notification flag and the push type are packed
                    // as extras so the clicked activity can rebuild the click event;
                    // FLAG_ACTIVITY_NEW_TASK is added because the context passed in need not be an
                    // Activity.
                    putExtra(BUNDLE_MESSAGE_BODY, body.originData)
                    putExtra(BUNDLE_FROM_NOTIFICATION, true)
                    putExtra(KEY_MESSAGE_FROM, pushType)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // The content-derived ID is reused as requestCode, so messages with different
                // content get separate PendingIntents, while a repeat of the same content reuses
                // one and FLAG_UPDATE_CURRENT refreshes its extras; FLAG_IMMUTABLE satisfies the
                // mutability flag Android 12+ requires.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    notificationId,  // 使用 notificationId 作为 requestCode
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // 3. 获取有效的通知渠道 ID
                val notificationChannelId = getValidChannelId(context, body.mNotificationChannelId)

                // 4. 根据图片类型处理图片（大图或小图）
                val imageBitmap = if (!imageUrl.isNullOrEmpty() && body.imageType != TYPE_IMAGE_NONE) {
                    // The download runs on the calling thread before the notification is built; a
                    // null result, an empty URL or imageType 0 all lead to the plain text style
                    // below.
                    downloadImage(body.imageUrl)
                } else {
                    null
                }

                // 5. 构建通知
                val notificationBuilder = NotificationCompat.Builder(context, notificationChannelId)
                    .setContentTitle(body.title)
                    .setContentText(body.text)
                    .setSmallIcon(R.drawable.mino_icon_logo_small)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

                // 6. 根据图片类型设置不同的样式
                if (imageBitmap != null && body.imageType == TYPE_IMAGE_BIG) {
                    // 情况2: 大图样式
                    notificationBuilder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(imageBitmap)
                            .setBigContentTitle(body.title)
                            .setSummaryText(body.text)
                    )
                    // For imageType 1 the bitmap is also the large icon, so the collapsed view
                    // shows a thumbnail; imageType 2 sets only the large icon. Any other type, or
                    // a null bitmap, falls to BigTextStyle, so imageType 1 with a failed download
                    // shows as expanded text.
                    notificationBuilder.setLargeIcon(imageBitmap)
                } else if (imageBitmap != null && body.imageType == TYPE_IMAGE_SMALL) {
                    // 情况3: 小图样式
                    notificationBuilder.setLargeIcon(imageBitmap)
                } else {
                    // 默认样式：纯文本
                    notificationBuilder.setStyle(
                        NotificationCompat.BigTextStyle().bigText(body.text)
                    )
                }

                // 7. 处理通知分组（Android Group）
                if (!androidGroup.isNullOrEmpty()) {
                    // The group is set only for a non-empty androidGroup, and the summary step
                    // below is guarded by the same check.
                    notificationBuilder.setGroup(androidGroup)
                }

                // 8. 显示通知（使用系统通知管理器）
                val notification = notificationBuilder.build()
                // This local system NotificationManager shadows the lazily resolved app-level
                // field within this method.
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

                // 使用固定 tag + 基于内容的 ID，相同内容的通知会被替换
                val notificationTag = NOTIFICATION_TAG
                // Because the tag is fixed and the ID comes from title, text and open URL, a
                // second message with identical content replaces the first instead of stacking.
                notificationManager.notify(notificationTag, notificationId, notification)

                Logger2.log("BDPushConfiguration", "Notification shown: tag=$notificationTag, id=$notificationId", null)

                // 9. 处理通知分组（如果需要显示 GroupSummary）
                if (!androidGroup.isNullOrEmpty()) {
                    // Called after notify so the counter already includes this notification when
                    // the threshold is compared.
                    handleGroupSummary(context, notificationManager, androidGroup, body.groupFoldNum, notificationChannelId)
                }

                // 拦截消息，不让字节 SDK 显示通知
                return true
            }
        }
    }

    /**
     * 获取推送注册结果回调
     *
     * 记录推送服务注册成功或失败的日志
     */
    override fun getRegisterResultCallback(): IRegisterResultCallback {
        // Registration results are only logged; nothing retries or reacts to a failure.
        return IRegisterResultCallback { success, type ->
            Logger2.log("BDPushConfiguration", "getRegisterResultCallback: success:$success, type:$type", null)
        }
    }

    /**
     * 是否为 BOE 环境
     */
    override fun isBoe(): Boolean {
        // Resolved on each call from the application's environment setting rather than cached.
        return resolveEnvType(application) == EnvType.BOE
    }

    /**
     * 启用 ALog 输出
     *
     * 控制字节推送 SDK 的日志输出
     */
    override fun enableALog(): Boolean {
        return false
    }

    /**
     * 调试模式下 Fatal Error 抛异常
     */
    override fun enableExceptionInDebugModeWhenFatalError(): Boolean {
        return false
    }

    /**
     * 检查通知渠道是否存在
     *
     * @param context 上下文
     * @param channelId 渠道 ID
     * @return 渠道是否存在
     */
    private fun checkChannelExists(context: Context, channelId: String): Boolean {
        // Channels exist only from API 26, so below that the check reports true and any ID is
        // accepted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            val channel = notificationManager.getNotificationChannel(channelId)
            return channel != null
        }
        return true
    }

    /**
     * 确保默认通知渠道存在，不存在则创建
     *
     * @param context 上下文
     */
    private fun ensureDefaultChannelExists(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

            // 检查默认渠道是否存在
            val existingChannel = notificationManager.getNotificationChannel(SDK_DEFAULT_CHANNEL_ID)
            // The channel is created only when missing, so repeated calls do not recreate it or
            // override user changes to its settings.
            if (existingChannel == null) {
                // 创建默认渠道
                val pushChannel = android.app.NotificationChannel(
                    SDK_DEFAULT_CHANNEL_ID,
                    SDK_DEFAULT_CHANNEL_NAME,
                    android.app.NotificationManager.IMPORTANCE_DEFAULT
                )

                notificationManager.createNotificationChannel(pushChannel)
                Logger2.log("BDPushConfiguration", "Created default notification channel: $SDK_DEFAULT_CHANNEL_ID", null)
            }
        }
    }

    /**
     * 生成稳定的 notificationId
     *
     * 基于消息内容（title + text + openUrl）生成哈希值，保证相同内容的消息具有相同的 ID，
     * 从而实现通知去重（后收到的消息覆盖旧的）。
     *
     * @return 通知 ID（哈希值为 0 时返回 1）
     */
    private fun generateNotificationId(title: String?, text: String?, openUrl: String?): Int {
        // The "|" separators keep fields apart, and null fields become empty: title "A" with null
        // text and URL gives "A||".
        val content = (title ?: "") + "|" + (text ?: "") + "|" + (openUrl ?: "")
        val hash = content.hashCode()

        // 哈希值为 0 时使用 1
        return if (hash == 0) {
            // A hash of 0 is mapped to 1 so the ID is never 0; any other hash, negative ones
            // included, is used as is.
            1
        } else {
            hash
        }
    }

    /**
     * 获取有效的通知渠道 ID
     */
    private fun getValidChannelId(context: Context, channelId: String?): String {
        // Android 8.0 以下，使用传入的 channelId
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API 26 no channel lookup is possible, so a null ID becomes the default while
            // an empty string passes through unchanged.
            return channelId ?: SDK_DEFAULT_CHANNEL_ID
        }

        // Android 8.0+，检查 channelId 是否存在
        if (!channelId.isNullOrEmpty() && checkChannelExists(context, channelId)) {
            // From API 26 the server's ID is used only if non-empty and already registered;
            // otherwise the default channel is created if needed and used, so the builder never
            // gets an unregistered channel.
            return channelId
        }

        // channelId 不存在或为空，使用默认渠道
        ensureDefaultChannelExists(context)
        return SDK_DEFAULT_CHANNEL_ID
    }

    /**
     * 下载网络图片
     *
     * @param imageUrl 图片URL
     * @return Bitmap 对象，下载失败返回 null
     */
    private fun downloadImage(imageUrl: String): Bitmap? {
        // Connect and read each allow 10000 ms, so one image can block the caller for about 20
        // seconds. Any exception, such as a malformed URL or an HTTP error surfacing on
        // getInputStream, is logged and turns into null.
        return try {
            val url = java.net.URL(imageUrl)
            val connection = url.openConnection() as java.net.HttpURLConnection
            connection.connectTimeout = 10000 // 10秒超时
            connection.readTimeout = 10000
            connection.doInput = true
            connection.connect()
            val inputStream = connection.inputStream
            // decodeStream returns null for data it cannot decode, and that null is returned as
            // is, giving the same text fallback as a failed download.
            val bitmap = android.graphics.BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            connection.disconnect()
            bitmap
        } catch (e: Exception) {
            LogJoin.error("Failed to download image: ", imageUrl, "BDPushConfiguration", e)
            null
        }
    }

    /**
     * 处理通知分组，显示 GroupSummary（如果满足条件）
     *
     * 使用 groupNotificationCount 事实表来追踪每个分组的通知数量，
     * 当分组内通知数量达到阈值时，显示 GroupSummary 通知。
     *
     * 业务规则：
     * 1. 每次展示通知时，在事实表中 +1
     * 2. 当分组通知数量达到阈值且未展示过 GroupSummary 时，显示 GroupSummary
     * 3. 每个分组只会显示一次 GroupSummary（使用 hasShowSummaryForGroup 标记）
     *
     * @param context 上下文
     * @param notificationManager 通知管理器
     * @param groupName 通知分组名称
     * @param groupFoldNum 分组折叠阈值
     * @param channelId 通知渠道 ID（与普通通知使用相同的渠道）
     */
    private fun handleGroupSummary(
        context: Context,
        notificationManager: android.app.NotificationManager,
        groupName: String,
        groupFoldNum: Int,
        channelId: String
    ) {
        // 1. 在事实表中 +1（本条通知已展示）
        val count = groupNotificationCount
        // The count is incremented before the check, so the first notification in a group sees a
        // count of 1.
        count.onNotificationShow(groupName)

        // 2. 检查是否需要显示 GroupSummary
        if (!count.shouldShowGroupSummary(groupName, groupFoldNum)) {
            // The summary is shown only when the count equals groupFoldNum exactly and none was
            // shown before. With groupFoldNum 3, the third notification triggers it and the fourth
            // does not. A threshold of 0 or below never matches, since the count is at least 1
            // here.
            return
        }

        // 3. 构建 GroupSummary 通知
        val currentTime = System.currentTimeMillis()
        // The remainder keeps the value within 0 until Int.MAX_VALUE - 1, so toInt cannot
        // overflow: 5000000000 % 2147483647 = 705032706.
        val summaryId = (currentTime % Int.MAX_VALUE).toInt() // 使用当前时间作为 summaryId

        // The summary shares the channel and group name with its children, so the system bundles
        // them under it, and autoCancel is off so it stays when tapped.
        val summaryNotification = NotificationCompat.Builder(context, channelId) // 使用相同的 channelId
            .setContentTitle("") // 设置为空字符串
            .setContentText("") // 设置为空字符串
            .setSmallIcon(R.drawable.mino_icon_logo_small)
            .setGroup(groupName) // 设置分组
            .setGroupSummary(true) // 标记为分组摘要
            .setAutoCancel(false) // 点击后不自动取消
            .build()

        // 4. 显示 GroupSummary 通知（使用相同的 tag）
        notificationManager.notify(NOTIFICATION_TAG, summaryId, summaryNotification)

        Logger2.log("BDPushConfiguration", "GroupSummary shown: group=$groupName, id=$summaryId", null)
    }

    /**
     * The counter lives in the companion, so it is shared by every instance and kept for the life
     * of the process. Nothing in this class resets it, so each group name gets at most one summary
     * per process.
     */
    companion object {
        private const val KEY_MESSAGE_FROM = "message_from"
        private const val BUNDLE_MESSAGE_BODY = "push_body"
        private const val BUNDLE_FROM_NOTIFICATION = "from_notification"

        // 通知样式类型常量
        private const val TYPE_IMAGE_NONE = 0 // 默认样式：纯文本
        private const val TYPE_IMAGE_BIG = 1 // 大图样式
        private const val TYPE_IMAGE_SMALL = 2 // 小图样式

        // 通知分组计数器：追踪每个分组的通知数量
        private val groupNotificationCount = GroupNotificationCount()

        // SDK 默认通知渠道配置
        private const val SDK_DEFAULT_CHANNEL_ID = "push" // 默认渠道 ID
        /**
         * The channel name is the one users see in system settings, and here it equals the ID.
         */
        private const val SDK_DEFAULT_CHANNEL_NAME = "push" // 默认渠道名称

        // 通知 tag：固定 tag
        private const val NOTIFICATION_TAG = "mirozo_push"
    }
}
