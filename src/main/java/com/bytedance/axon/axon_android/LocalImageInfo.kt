/*
 * Pairs an image path with an isOriginal flag and copies both into axon.proto.LocalImageInfo.
 */
package com.bytedance.axon.axon_android

data class LocalImageInfo (
	var path : String,
	var isOriginal : Boolean
) {
	fun into() : axon.proto.LocalImageInfo {
		return axon.proto.LocalImageInfo(
			this.path,
			this.isOriginal,
		)
	}
}
