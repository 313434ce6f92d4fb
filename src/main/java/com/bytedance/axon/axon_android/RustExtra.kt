/*
 * Mutable holder for a detail URL that converts to its proto counterpart.
 */
package com.bytedance.axon.axon_android

public data class RustExtra(
	public var detailUrl: String,
) {
	public fun into(): axon.proto.RustExtra = 
		axon.proto.RustExtra(
			detailUrl,
		)
}
