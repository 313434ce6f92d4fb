/*
 * Collects a required file name and optional molten context bytes and assembles them into the
 * parameter message; build throws if the file name was never set.
 */
package app.proto.codec;

import axon.proto.FuncParamsX56511a4fdd9f9ba5;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FileNameBuilder extends Message.Builder<FuncParamsX56511a4fdd9f9ba5, FileNameBuilder> {
    public String fileName;
    public ByteString moltenCtx;

    @Override
    public FuncParamsX56511a4fdd9f9ba5 build() {
        if (fileName == null) {
            throw Internal.missingRequiredFields(fileName, "file_name");
        }
        return new FuncParamsX56511a4fdd9f9ba5(fileName, moltenCtx, buildUnknownFields());
    }
}
