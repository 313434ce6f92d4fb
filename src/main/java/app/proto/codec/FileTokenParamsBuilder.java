/*
 * Gathers file_token, tag_id, callback and an optional molten ctx, and build() creates a
 * FuncParamsFileToken only when all three required fields are set.
 */
package app.proto.codec;

import axon.proto.FuncParamsFileToken;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FileTokenParamsBuilder extends Message.Builder<FuncParamsFileToken, FileTokenParamsBuilder> {
    public MoltenFfiInstanceMsg callback;
    public String fileToken;
    public ByteString moltenCtx;
    public String tagId;

    @Override // com.squareup.wire.Message.Builder
    public final FuncParamsFileToken build() {
        String str = this.fileToken;
        // missingRequiredFields lists only the null entries. For example, with fileToken set but
        // tagId and callback null, the exception names "tag_id" and "callback".
        if (str != null && this.tagId != null && this.callback != null) {
            return new FuncParamsFileToken(this.fileToken, this.tagId, this.callback, this.moltenCtx, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(str, "file_token", this.tagId, "tag_id", this.callback, "callback");
    }
}
