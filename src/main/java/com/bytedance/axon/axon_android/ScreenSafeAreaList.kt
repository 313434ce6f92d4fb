/*
 * Wraps the safe areas of several screens and converts each one into protobuf.
 */
package com.bytedance.axon.axon_android

data class ScreenSafeAreaList(
    var screens: List<ScreenSafeArea>,
) {
    fun into(): axon.proto.ScreenSafeAreaList {
        return axon.proto.ScreenSafeAreaList(
                screens.map { it.into() },
        )
    }
}
