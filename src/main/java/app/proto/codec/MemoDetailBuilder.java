/*
 * Builds a MemoDetail that holds one required fileToken string.
 */
package app.proto.codec;

import axon.proto.MemoDetail;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class MemoDetailBuilder extends Message.Builder<MemoDetail, MemoDetailBuilder> {

    public String fileToken;

    public MemoDetailBuilder() {
        super();
    }

    @Override
    public MemoDetail build() {
        // fileToken is the only field, so a builder left untouched always fails here, with an
        // exception naming file_token.
        if (this.fileToken == null) {
            throw Internal.missingRequiredFields(this.fileToken, "file_token");
        }
        return new MemoDetail(
            this.fileToken,
            this.buildUnknownFields()
        );
    }
}
