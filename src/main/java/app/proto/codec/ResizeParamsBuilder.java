/*
 * Gathers the resize fields and builds the immutable message only when input_path, output_path,
 * max_edge and callback are all non-null; moltenCtx is optional.
 */
package app.proto.codec;

import axon.proto.ResizeFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for {@link ResizeFuncParams}; input_path, output_path, max_edge and callback are required.
 */
public final class ResizeParamsBuilder extends Message.Builder<ResizeFuncParams, ResizeParamsBuilder> {

    public String inputPath;
    public String outputPath;
    /**
     * Boxed so that null means unset. The check in build tests only for null, so 0 or a negative
     * edge still builds.
     */
    public Integer maxEdge;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public final ResizeFuncParams build() {
        if (inputPath == null || outputPath == null || maxEdge == null || callback == null) {
            // The exception names each required field that is still null.
            throw Internal.missingRequiredFields(
                    inputPath, "input_path",
                    outputPath, "output_path",
                    maxEdge, "max_edge",
                    callback, "callback");
        }
        return new ResizeFuncParams(
                this.inputPath, this.outputPath, this.maxEdge,
                this.callback, this.moltenCtx, buildUnknownFields());
    }
}
