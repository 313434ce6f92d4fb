package app.proto.codec;

import axon.proto.FuncParamsXa36ac43a28fea189;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/** Builder for {@link FuncParamsXa36ac43a28fea189}; file_token is required. */
public final class FileTokenMessageBuilder extends Message.Builder {
    public String fileToken;
    public ByteString moltenCtx;

    @Override public Message build() {
        // build throws before constructing when file_token is null, and the exception names it by
        // its proto name. moltenCtx may stay null.
        if (fileToken == null) throw Internal.missingRequiredFields(fileToken, "file_token");
        return new FuncParamsXa36ac43a28fea189(fileToken, moltenCtx, buildUnknownFields());
    }
}
