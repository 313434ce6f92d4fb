/*
 * Double-valued rectangle copied in x, y, width, height order into the proto ScreenRect.
 */
package com.bytedance.axon.axon_android

public data class ScreenRect(
	public var x: Double,
	public var y: Double,
	public var width: Double,
	public var height: Double,
) {
	public fun into(): axon.proto.ScreenRect = 
		axon.proto.ScreenRect(
			x,
			y,
			width,
			height
		)
}
