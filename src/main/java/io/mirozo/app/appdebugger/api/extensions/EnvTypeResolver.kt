/*
 * Reads the string stored under one key in the context's default KV storage and turns it into an
 * EnvType with EnvType.fromValue, falling back to the file's default.
 */
package io.mirozo.app.appdebugger.api.extensions

import io.mirozo.app.appdebugger.api.EnvType

/**
 * 环境类型解析器
 */

/**
 * 默认环境类型
 */
private val defaultEnvType: EnvType =
    io.mirozo.app.appdebugger.api.EnvType.ONLINE

/**
 * 从 KV 存储解析环境类型
 */
fun resolveEnvType(
    context: android.content.Context,
): EnvType {
    val storage =
        io.mirozo.app.kv.KVStorageProvider.getDefaultStorage(context)
    val envType = storage.getString("appdebugger.env.type")

    // 匹配环境类型，无匹配时返回默认值 ONLINE
    return io.mirozo.app.appdebugger.api.EnvType.fromValue(
        envType,
        defaultEnvType
    )
}
