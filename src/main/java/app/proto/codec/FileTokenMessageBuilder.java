/*
 * Collects the fields of a FileTokenMessage and builds it. It refuses to build without a file
 * token, while the context bytes stay optional.
 */
package app.proto.codec;

import axon.proto.FileTokenMessage;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/** Builder for {@link FileTokenMessage}; file_token is required. */
public final class FileTokenMessageBuilder extends Message.Builder<FileTokenMessage, FileTokenMessageBuilder> {
    public String fileToken;
    public ByteString moltenCtx;

    @Override public FileTokenMessage build() {
        // Throwing before construction means no FileTokenMessage is built with a null file token.
        // An unset moltenCtx is passed on as null.
        if (fileToken == null) throw Internal.missingRequiredFields(fileToken, "file_token");
        return new FileTokenMessage(fileToken, moltenCtx, buildUnknownFields());
    }
}
