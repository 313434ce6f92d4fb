/*
 * Holds the fields of a code-and-message parameter while they are set and turns them into a
 * CodeMsgParams; build throws when code or msg is still null, while molten context may stay null.
 */
package app.proto.codec;

import axon.proto.CodeMsgParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CodeMsgBuilder extends Message.Builder<CodeMsgParams, CodeMsgBuilder> {
    public Long code;
    public String msg;
    public ByteString moltenCtx;

    @Override
    public CodeMsgParams build() {
        if (code == null || msg == null) {
            throw Internal.missingRequiredFields(code, "code", msg, "msg");
        }
        return new CodeMsgParams(code, msg, moltenCtx, buildUnknownFields());
    }
}
