/*
 * Wraps the per-user AnyClawGatewayVm that RustViewModel supplies, exposing claw, chat and
 * channel-connection calls for Slack, Discord and Feishu as Result values instead of thrown
 * exceptions. Each call first gets the cached VM through getOrCreateGatewayVm and fails with
 * IllegalStateException when no user VM exists. It then forwards its arguments, logs, and either
 * maps the response into app types (ClawInfo, ClawCreationResult, ChatSession, ProfileChannel) or
 * returns the gateway type unchanged. The only shared state is that one cached VM; cleanup closes
 * and clears it, so the next call fetches a fresh one.
 */
package io.mirozo.app.assistant.data

import com.bytedance.axon.axon_android.AnyClawGatewayVm
import com.bytedance.axon.axon_android.AnyClawProfileChannel
import com.bytedance.axon.axon_android.ChannelUpdateCallback
import com.bytedance.axon.axon_android.CompleteSlackOAuthResponse
import com.bytedance.axon.axon_android.CreateFeishuAppResponse
import com.bytedance.axon.axon_android.DiscordOAuthCallbackResponse
import com.bytedance.axon.axon_android.GatewayError
import com.bytedance.axon.axon_android.GetDiscordOAuthUrlResponse
import com.bytedance.axon.axon_android.InitFeishuAppResponse
import com.bytedance.axon.axon_android.InitSlackOAuthResponse
import com.bytedance.axon.axon_android.PollFeishuAppResponse
import kotlin.jvm.functions.Function2
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject
import logging.Logger2

/**
 * Injected with RustViewModel; an instance holds at most one gateway VM at a time, and the cache
 * is read and written without any lock.
 */
class AnyclawGatewayRepository @Inject constructor(
    private val rustViewModel: RustViewModel
) {
    /**
     * Null until the first successful fetch and again after cleanup; every public method except
     * cleanup and unregisterChannelUpdateListener reads it through getOrCreateGatewayVm.
     */
    private var gatewayVm: AnyClawGatewayVm? = null

    /**
     * Returns the cached VM, or asks currentUserVM for one when none is cached. A null result is
     * not stored, so while no user VM exists each call retries the lookup and logs at info level.
     * Once a VM is cached it is returned even if currentUserVM later changes, until cleanup clears
     * it.
     */
    private fun getOrCreateGatewayVm(): AnyClawGatewayVm? {
        if (gatewayVm == null) {
            gatewayVm = rustViewModel.currentUserVM?.getAnyclawGatewayVm()
            if (gatewayVm != null) {
                Logger2.d(TAG, "AnyClawGatewayVm created and cached", null)
            } else {
                Logger2.i(TAG, "Failed to create AnyClawGatewayVm: currentUserVM is null", null)
            }
        }
        return gatewayVm
    }

    /**
     * MIN_LOADING_DURATION_MS is the floor that createClaw pads its successful run time up to.
     */
    companion object {
        private const val TAG = "AnyclawGatewayRepository"

        // 最小加载时间（毫秒）
        private const val MIN_LOADING_DURATION_MS = 2000L
    }

    /**
     * 检查 Claw 的 Onboarding 状态。
     * 调用 AnyClawGatewayVm 的 listClaws 方法判断用户是否已创建 claw。
     */
    suspend fun checkOnboardingStatus(): Result<ClawInfo?> {
        // The elvis return leaves the whole function, so a missing user VM yields a failure
        // without reaching listClaws; anything listClaws throws is logged and returned as a
        // failure rather than rethrown.
        return try {
            val vm = getOrCreateGatewayVm()
                ?: return Result.failure(IllegalStateException("User not logged in"))

            val response = vm.listClaws()

            // 如果 claws 列表为空，说明用户还没有 claw，需要 onboard
            if (response.claws.isEmpty()) {
                Logger2.d(TAG, "No claws found, need onboarding", null)
                // Success with null, rather than failure, keeps the case of no claw yet distinct
                // from a lookup that went wrong.
                return Result.success(null)
            }

            // 有 claw（取第一个）
            val firstClaw = response.claws.first()
            Logger2.d(TAG, "Found claw: token=${firstClaw.clawToken}, title=${firstClaw.title}", null)
            // Missing optional fields get defaults: a null accessToken becomes an empty string and
            // a null createdAt becomes 0, so ClawInfo never carries null for them.
            Result.success(
                ClawInfo(
                    clawToken = firstClaw.clawToken,
                    accessToken = firstClaw.accessToken ?: "",
                    title = firstClaw.title,
                    createdAt = firstClaw.createdAt ?: 0L
                )
            )
        } catch (e: GatewayError) {
            // GatewayError and any other exception both end as a failure result; the two branches
            // differ only in the log message, and the same pattern repeats in the methods below.
            Logger2.e(TAG, "listClaws failed: ${e.message}", e)
            Result.failure(e)
        } catch (e: Exception) {
            Logger2.e(TAG, "checkOnboardingStatus unexpected error", e)
            Result.failure(e)
        }
    }

    /**
     * Close and release the cached AnyClawGatewayVm.
     */
    fun cleanup() {
        Logger2.d(TAG, "cleanup: releasing AnyClawGatewayVm", null)
        // use with an empty block runs nothing but closes the VM when the block ends; the safe
        // call skips this when nothing is cached.
        gatewayVm?.use { }
        // Clearing the field makes the next getOrCreateGatewayVm call fetch a new VM; listeners
        // registered on the closed VM are not carried over to it by this class.
        gatewayVm = null
    }

    /**
     * 用授权码完成 Slack OAuth。
     */
    suspend fun completeSlackOAuth(code: String, clawToken: String): Result<CompleteSlackOAuthResponse> {
        return try {
            val vm = getOrCreateGatewayVm()
                ?: return Result.failure(IllegalStateException("User not logged in"))

            Logger2.d(TAG, "completeSlackOAuth", null)
            // The code and claw token are forwarded as given, and the gateway response comes back
            // unchanged, with only its connectionId logged.
            val response = vm.completeSlackOauth(code, clawToken)
            Logger2.d(TAG, "completeSlackOAuth success: connectionId=${response.connectionId}", null)
            Result.success(response)
        } catch (e: GatewayError) {
            Logger2.e(TAG, "completeSlackOAuth failed: ${e.message}", e)
            Result.failure(e)
        } catch (e: Exception) {
            Logger2.e(TAG, "completeSlackOAuth unexpected error", e)
            Result.failure(e)
        }
    }

    /**
     * 创建新的 Claw。
     */
    suspend fun createClaw(title: String): Result<ClawCreationResult> {
        return try {
            // The clock starts before the VM lookup, so the lookup time also counts toward the
            // minimum loading time.
            val startTime = System.currentTimeMillis()

            val vm = getOrCreateGatewayVm()
                ?: return Result.failure(IllegalStateException("User not logged in"))

            Logger2.d(TAG, "createClaw: title=$title", null)
            val response = vm.createClaw(title)

            // 确保最小加载时间
            val elapsed = System.currentTimeMillis() - startTime
            // Example: if createClaw returns after 600 ms, remaining is 1400 and the coroutine
            // suspends 1400 ms, so success arrives about 2000 ms after the start; after 2500 ms
            // remaining is -500 and no delay is added. Failures skip this padding because they
            // leave through the catch blocks.
            val remaining = MIN_LOADING_DURATION_MS - elapsed
            if (remaining > 0) {
                Logger2.d(TAG, "createClaw completed in ${elapsed}ms, delaying ${remaining}ms", null)
                kotlinx.coroutines.delay(remaining)
            }

            Logger2.d(TAG, "createClaw success: clawToken=${response.clawToken}", null)
            // The nested defaultChat is flattened into three separate fields of
            // ClawCreationResult, alongside the claw's own tokens.
            Result.success(
                ClawCreationResult(
                    clawToken = response.clawToken,
                    accessToken = response.accessToken,
                    defaultChatId = response.defaultChat.chatId,
                    defaultChatToken = response.defaultChat.chatToken,
                    defaultChatTitle = response.defaultChat.title
                )
            )
        } catch (e: GatewayError) {
            Logger2.e(TAG, "createClaw failed: ${e.message}", e)
            Result.failure(e)
        } catch (e: Exception) {
            Logger2.e(TAG, "createClaw unexpected error", e)
            Result.failure(e)
        }
    }

    /**
     * 创建飞书 App。
     */
    suspend fun createFeishuApp(
        platform: String,
        userId: String,
        tenantId: String
    ): Result<CreateFeishuAppResponse> {
        return try {
            val vm = getOrCreateGatewayVm()
                ?: return Result.failure(IllegalStateException("User not logged in"))

            Logger2.d(TAG, "createFeishuApp: platform=$platform", null)
            // No bot name or avatar is chosen here, so both go empty.
            val response = vm.createFeishuApp(platform, userId, tenantId, "", "")
            Logger2.d(TAG, "createFeishuApp success: appId=${response.appId}", null)
            Result.success(response)
        } catch (e: GatewayError) {
            Logger2.e(TAG, "createFeishuApp failed: ${e.message}", e)
            Result.failure(e)
        } catch (e: Exception) {
            Logger2.e(TAG, "createFeishuApp unexpected error", e)
            Result.failure(e)
        }
    }

    /**
     * 用 code 和 state 处理 Discord OAuth 回调。
     */
    suspend fun discordOAuthCallback(code: String, state: String): Result<DiscordOAuthCallbackResponse> {
        return try {
            val vm = getOrCreateGatewayVm()
                ?: return Result.failure(IllegalStateException("User not logged in"))

            Logger2.d(TAG, "discordOAuthCallback", null)
            // Code and state are passed straight through; this method does not inspect or compare
            // state itself.
            val response = vm.discordOauthCallback(code, state)
            Logger2.d(TAG, "discordOAuthCallback success: connectionId=${response.connectionId}", null)
            Result.success(response)
        } catch (e: GatewayError) {
            Logger2.e(TAG, "discordOAuthCallback failed: ${e.message}", e)
            Result.failure(e)
        } catch (e: Exception) {
            Logger2.e(TAG, "discordOAuthCallback unexpected error", e)
            Result.failure(e)
        }
    }

    /**
     * 获取 Discord 授权 URL。
     */
    suspend fun getDiscordOAuthUrl(clawToken: String): Result<GetDiscordOAuthUrlResponse> {
        return try {
            val vm = getOrCreateGatewayVm()
                ?: return Result.failure(IllegalStateException("User not logged in"))

            Logger2.d(TAG, "getDiscordOAuthUrl: clawToken=$clawToken", null)
            val response = vm.getDiscordOauthUrl(clawToken)
            Logger2.d(TAG, "getDiscordOAuthUrl success", null)
            Result.success(response)
        } catch (e: GatewayError) {
            Logger2.e(TAG, "getDiscordOAuthUrl failed: ${e.message}", e)
            Result.failure(e)
        } catch (e: Exception) {
            Logger2.e(TAG, "getDiscordOAuthUrl unexpected error", e)
            Result.failure(e)
        }
    }

    /**
     * 初始化飞书 App 创建（Device Flow）。
     */
    suspend fun initFeishuApp(platform: String): Result<InitFeishuAppResponse> {
        return try {
            val vm = getOrCreateGatewayVm()
                ?: return Result.failure(IllegalStateException("User not logged in"))

            Logger2.d(TAG, "initFeishuApp: platform=$platform", null)
            // Only the device code from the response is logged; the whole response is returned to
            // the caller.
            val response = vm.initFeishuApp(platform)
            Logger2.d(TAG, "initFeishuApp success: deviceCode=${response.deviceCode}", null)
            Result.success(response)
        } catch (e: GatewayError) {
            Logger2.e(TAG, "initFeishuApp failed: ${e.message}", e)
            Result.failure(e)
        } catch (e: Exception) {
            Logger2.e(TAG, "initFeishuApp unexpected error", e)
            Result.failure(e)
        }
    }

    /**
     * 初始化 Slack OAuth。
     */
    suspend fun initSlackOAuth(clawToken: String): Result<InitSlackOAuthResponse> {
        return try {
            val vm = getOrCreateGatewayVm()
                ?: return Result.failure(IllegalStateException("User not logged in"))

            Logger2.d(TAG, "initSlackOAuth: clawToken=$clawToken", null)
            val response = vm.initSlackOauth(clawToken)
            Logger2.d(TAG, "initSlackOAuth success", null)
            Result.success(response)
        } catch (e: GatewayError) {
            Logger2.e(TAG, "initSlackOAuth failed: ${e.message}", e)
            Result.failure(e)
        } catch (e: Exception) {
            Logger2.e(TAG, "initSlackOAuth unexpected error", e)
            Result.failure(e)
        }
    }

    /**
     * 获取 Chat 列表。
     */
    suspend fun listChats(clawToken: String): Result<List<ChatSession>> {
        return try {
            val vm = getOrCreateGatewayVm()
                ?: return Result.failure(IllegalStateException("User not logged in"))

            Logger2.d(TAG, "listChats: clawToken=$clawToken", null)
            val response = vm.listChats(clawToken)

            // Each gateway chat is copied field by field into a ChatSession, keeping the
            // response's order and count; an empty chat list gives a successful empty list.
            val chats = response.chats.map { chat ->
                ChatSession(
                    chatId = chat.chatId,
                    chatToken = chat.chatToken,
                    title = chat.title,
                    channelType = chat.channelType,
                    connectionId = chat.connectionId,
                    displayName = chat.displayName,
                    updatedAt = chat.updatedAt
                )
            }

            Logger2.d(TAG, "listChats success: ${chats.size} chats", null)
            Result.success(chats)
        } catch (e: GatewayError) {
            Logger2.e(TAG, "listChats failed: ${e.message}", e)
            Result.failure(e)
        } catch (e: Exception) {
            Logger2.e(TAG, "listChats unexpected error", e)
            Result.failure(e)
        }
    }

    /**
     * 从缓存中同步读取 Chat 列表。
     *
     * @return Result.success(List<ChatSession>) 如果缓存命中
     *         Result.success(null) 如果缓存未命中
     *         Result.failure(Exception) 如果出错
     */
    fun listChatsFromCache(clawToken: String): Result<List<ChatSession>?> {
        // Not a suspend function, so it runs on the caller's thread; it has a single catch branch,
        // so every caught exception is logged with the same message.
        return try {
            val vm = getOrCreateGatewayVm()
                ?: return Result.failure(IllegalStateException("User not logged in"))

            Logger2.d(TAG, "listChatsFromCache: clawToken=$clawToken", null)
            val response = vm.listChatsFromCache(clawToken)

            // Null from the cache lookup becomes success with null, while a cached but empty list
            // maps to success with an empty list, so the two cases stay distinguishable.
            if (response == null) {
                Logger2.d(TAG, "listChatsFromCache: no cache", null)
                return Result.success(null)
            }

            // Same mapping as in listChats; keep the two in step so cached and fetched sessions
            // carry the same fields.
            val chats = response.chats.map { chat ->
                ChatSession(
                    chatId = chat.chatId,
                    chatToken = chat.chatToken,
                    title = chat.title,
                    channelType = chat.channelType,
                    connectionId = chat.connectionId,
                    displayName = chat.displayName,
                    updatedAt = chat.updatedAt
                )
            }

            Logger2.d(TAG, "listChatsFromCache success: ${chats.size} chats", null)
            Result.success(chats)
        } catch (e: Exception) {
            Logger2.e(TAG, "listChatsFromCache failed: ${e.message}", e)
            Result.failure(e)
        }
    }

    /**
     * 轮询飞书 App 创建状态。
     */
    suspend fun pollFeishuApp(
        platform: String,
        deviceCode: String,
        clawToken: String
    ): Result<PollFeishuAppResponse> {
        return try {
            val vm = getOrCreateGatewayVm()
                ?: return Result.failure(IllegalStateException("User not logged in"))

            // No success log here, unlike the other calls, so repeated polls add only failure
            // lines to the log; the response is returned as is.
            val response = vm.pollFeishuApp(platform, deviceCode, clawToken)
            Result.success(response)
        } catch (e: GatewayError) {
            Logger2.e(TAG, "pollFeishuApp failed: ${e.message}", e)
            Result.failure(e)
        } catch (e: Exception) {
            Logger2.e(TAG, "pollFeishuApp unexpected error", e)
            Result.failure(e)
        }
    }

    /**
     * 注册渠道更新监听器。
     *
     * @param observerId 监听器 ID，用于取消注册
     * @param onUpdated 渠道更新时的回调
     */
    fun registerChannelUpdateListener(
        observerId: String,
        onUpdated: (String, List<ProfileChannel>) -> Unit
    ) {
        // With no user VM the method only logs and returns: nothing is registered and the caller
        // gets no signal.
        val vm = getOrCreateGatewayVm() ?: run {
            Logger2.i(TAG, "registerChannelUpdateListener: gatewayVm is null", null)
            return
        }

        // The adapter keeps only channelType and isConnected from each AnyClawProfileChannel and
        // passes the claw token to onUpdated unchanged.
        val callback = object : ChannelUpdateCallback {
            override fun onChannelUpdated(clawToken: String, channels: List<AnyClawProfileChannel>) {
                Logger2.d(TAG, "onChannelUpdated: clawToken=$clawToken, channels=${channels.size}", null)
                // 转换为 ProfileChannel
                val profileChannels = channels.map { channel ->
                    ProfileChannel(
                        channelType = channel.channelType,
                        isConnected = channel.isConnected
                    )
                }
                onUpdated.invoke(clawToken, profileChannels)
            }
        }
        // Registration is keyed by observerId on this specific VM instance; the same id must later
        // go to unregisterChannelUpdateListener to remove it.
        vm.registerChannelUpdateListener(observerId, callback)

        Logger2.d(TAG, "registerChannelUpdateListener: observerId=$observerId", null)
    }

    /**
     * 取消注册渠道更新监听器。
     *
     * @param observerId 监听器 ID
     */
    fun unregisterChannelUpdateListener(observerId: String) {
        // Reads the field directly instead of calling getOrCreateGatewayVm, so it never creates a
        // VM; when none is cached, as after cleanup, nothing is unregistered but the log line
        // still runs.
        gatewayVm?.unregisterChannelUpdateListener(observerId)
        Logger2.d(TAG, "unregisterChannelUpdateListener: observerId=$observerId", null)
    }
}
