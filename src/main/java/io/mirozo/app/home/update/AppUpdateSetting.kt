package io.mirozo.app.home.update

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * APP更新配置数据类
 */
data class AppUpdateSetting(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("desc")
    val desc: String = "",

    @SerializedName("package_url")
    val packageUrl: String = "",

    @SerializedName("app_version")
    val appVersion: String = "",

    @SerializedName("force_update_version")
    val forceUpdateVersion: String = "0.0.0",

    @SerializedName("force_update_reason")
    val forceUpdateReason: String = ""
) : Serializable
