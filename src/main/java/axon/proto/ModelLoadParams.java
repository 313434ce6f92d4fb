/*
 * Immutable Wire protobuf message describing a model load: model directory, model id, language,
 * callback FFI call info and molten context bytes. The six-argument constructor sets all state
 * after passing ADAPTER and the unknown fields to Message. newBuilder copies each field into a
 * ModelLoadParamsBuilder so that a changed copy can be made.
 */
package axon.proto;

import app.proto.codec.ModelLoadParamsAdapter;
import app.proto.codec.ModelLoadParamsBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import okio.ByteString;

public final class ModelLoadParams extends Message<ModelLoadParams, ModelLoadParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ModelLoadParams> ADAPTER = new ModelLoadParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ModelLoadParams.class);

  /**
   * Empty-string defaults for the three string fields follow; the constructors store their
   * arguments unchanged, null included.
   */
  public static final String DEFAULT_MODEL_DIR = "";

  public static final String DEFAULT_MODEL_ID = "";

  public static final String DEFAULT_LANGUAGE = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String model_dir;

  public final String model_id;

  public final String language;

  /**
   * Callback FFI call info
   */
  public final MoltenFfiInstanceMsg callback;

  /**
   * Molten context data.
   */
  public final ByteString _molten_ctx;

  public ModelLoadParams(String model_dir, String model_id, String language, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Starts with no unknown fields.
    this(model_dir, model_id, language, callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Only the class name and hex hashCode are printed, so paths and ids are left out of the text.
    return ModelLoadParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * @param model_dir Model directory.
   * @param model_id Model identifier.
   * @param language Model language.
   * @param callback Callback FFI call info
   * @param _molten_ctx Molten context data.
   */
  public ModelLoadParams(String model_dir, String model_id, String language,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.model_dir = model_dir;
    this.model_id = model_id;
    this.language = language;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ModelLoadParamsBuilder newBuilder() {
    ModelLoadParamsBuilder builder = new ModelLoadParamsBuilder();
    builder.modelDir = model_dir;
    builder.modelId = model_id;
    builder.language = language;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // The unknown fields travel along so they survive the trip through the builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
