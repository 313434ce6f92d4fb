/*
 * Gathers the model-load fields and builds the immutable message only once model_dir, model_id,
 * language and callback are all non-null; moltenCtx may stay unset.
 */
package app.proto.codec;

import axon.proto.ModelLoadParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for {@link ModelLoadParams}; model_dir, model_id, language and callback are required.
 */
public final class ModelLoadParamsBuilder extends Message.Builder<ModelLoadParams, ModelLoadParamsBuilder> {

    public String modelDir;
    public String modelId;
    public String language;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override
    public final ModelLoadParams build() {
        // Only null fails the check, so an empty string in any of the three text fields still
        // builds. The exception names each field that is still null.
        if (modelDir == null || modelId == null || language == null || callback == null) {
            throw Internal.missingRequiredFields(
                    modelDir, "model_dir",
                    modelId, "model_id",
                    language, "language",
                    callback, "callback");
        }
        return new ModelLoadParams(
                this.modelDir, this.modelId, this.language,
                this.callback, this.moltenCtx, buildUnknownFields());
    }
}
