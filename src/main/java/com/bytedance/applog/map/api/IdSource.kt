/*
 * Lists where an id comes from, and toString maps each value to a fixed lowercase tag.
 */
package com.bytedance.applog.map.api

enum class IdSource {

    // 自动
    Auto,

    NxET,

    // Btm
    BTM,

    // 自定义
    Custom;

    override fun toString(): String {
        return when (this) {
            Auto -> "auto"
            NxET -> "nxet"
            BTM -> "btm"
            Custom -> "custom"
        }
    }
}
