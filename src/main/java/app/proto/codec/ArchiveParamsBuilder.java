/*
 * Assembles a FuncParamsXac3ffad7c526c059 from a required archive path and an optional context
 * blob, and carries over any unknown fields the builder has gathered.
 */
package app.proto.codec;

import axon.proto.FuncParamsXac3ffad7c526c059;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ArchiveParamsBuilder extends Message.Builder<FuncParamsXac3ffad7c526c059, ArchiveParamsBuilder> {
    public String archiveFilePath;

    public ByteString moltenCtx;

    @Override
    public final FuncParamsXac3ffad7c526c059 build() {
        String str = this.archiveFilePath;
        if (str != null) {
            return new FuncParamsXac3ffad7c526c059(str, this.moltenCtx, buildUnknownFields());
        }
        // This is reached only when archiveFilePath is null; a null moltenCtx never fails the
        // build.
        throw Internal.missingRequiredFields(str, "archive_file_path");
    }
}
