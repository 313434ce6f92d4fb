/*
 * Pairs a kind with a token and passes both, in that order, to the protobuf PreviewAssetToken.
 */
package com.bytedance.axon.axon_android

data class PreviewAssetToken(
    var kind: String,
    var token: String,
) {
    fun into(): axon.proto.PreviewAssetToken {
        return axon.proto.PreviewAssetToken(
            this.kind,
            this.token,
        )
    }
}
