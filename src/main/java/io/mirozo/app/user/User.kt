package io.mirozo.app.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in account, as GET /api/page/user/user_info returns it and as UserStorage keeps it.
 * provider names the sign-in channel ("google", "apple", "lark" or "feishu"); tenantId is set for
 * tenant (Lark/Feishu) accounts.
 */
@Serializable
data class User(
    val id: String = "",
    val name: LocalizedString? = null,
    val email: String? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    val provider: String? = null,
    @SerialName("tenant_id") val tenantId: String? = null,
)

fun User.isLarkOrFeishuTenant(): Boolean =
    (provider == "lark" || provider == "feishu") && !tenantId.isNullOrEmpty()
