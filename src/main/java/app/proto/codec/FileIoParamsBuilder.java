/*
 * Assembles a FileIoParams from two required path strings, a required callback, an optional
 * moltenCtx and any unknown fields collected on the builder.
 */
package app.proto.codec;

import axon.proto.FileIoParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FileIoParamsBuilder extends Message.Builder<FileIoParams, FileIoParamsBuilder> {
    public String inputPath;
    public String outputPath;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override public FileIoParams build() {
        // All three required values are checked in one test, so the single exception can report
        // each missing one by its proto name, such as input_path. moltenCtx is the only optional
        // value.
        if (inputPath == null || outputPath == null || callback == null)
            throw Internal.missingRequiredFields(inputPath, "input_path", outputPath, "output_path", callback, "callback");
        return new FileIoParams(inputPath, outputPath, callback, moltenCtx, buildUnknownFields());
    }
}
