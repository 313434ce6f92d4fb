package com.bytedance.axon.axon_android

data class ClawItem(
    var clawToken: String,
    var accessToken: String?,
    var title: String,
    var createdAt: Long?,
)
