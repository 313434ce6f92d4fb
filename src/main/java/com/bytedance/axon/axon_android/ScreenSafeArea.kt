/*
 * Carries one screen's size, scale factor, menu bar height, notch width and two auxiliary top
 * rectangles, and converts them into the matching protobuf message.
 */
package com.bytedance.axon.axon_android

data class ScreenSafeArea(
    var width: Double,
    var height: Double,
    var scaleFactor: Double,
    var menuBarHeight: Double,
    var notchWidth: Double,
    var auxTopLeft: ScreenRect,
    var auxTopRight: ScreenRect,
) {
    /**
     * Arguments go by position, so these five Doubles must stay in the protobuf constructor's
     * order or they swap without a compile error.
     */
    fun into(): axon.proto.ScreenSafeArea {
        return axon.proto.ScreenSafeArea(
                width,
                height,
                scaleFactor,
                menuBarHeight,
                notchWidth,
                auxTopLeft.into(),
                auxTopRight.into(),
        )
    }
}
