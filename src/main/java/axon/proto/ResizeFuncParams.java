/*
 * Describes a resize job as an immutable protobuf message: input and output path strings, a boxed
 * maximum edge, a callback instance message and an opaque context byte string, serialized by its
 * static adapter. The constructors assign the fields as given, and newBuilder copies all five
 * fields and the unknown fields onto a builder with camelCase names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ResizeParamsAdapter;
import app.proto.codec.ResizeParamsBuilder;

import okio.ByteString;

public final class ResizeFuncParams extends Message<ResizeFuncParams, ResizeParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ResizeFuncParams> ADAPTER = new ResizeParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ResizeFuncParams.class
  );

  public static final String DEFAULT_INPUT_PATH = "";

  public static final String DEFAULT_OUTPUT_PATH = "";

  /**
   * max_edge is a boxed Integer, so besides this 0 default it can hold null, and code that unboxes
   * it must handle that case.
   */
  public static final Integer DEFAULT_MAX_EDGE = 0;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String input_path;

  public final String output_path;

  public final Integer max_edge;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public ResizeFuncParams(String input_path, String output_path, Integer max_edge,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(input_path, output_path, max_edge, callback, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Neither the paths nor max_edge are checked, so a negative or null edge reaches consumers
   * unchanged.
   */
  public ResizeFuncParams(String input_path, String output_path, Integer max_edge,
      MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.input_path = input_path;
    this.output_path = output_path;
    this.max_edge = max_edge;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ResizeParamsBuilder newBuilder() {
    // Copies input_path to inputPath, output_path to outputPath and max_edge to maxEdge, then the
    // callback, the context and the unknown fields.
    ResizeParamsBuilder builder = new ResizeParamsBuilder();
    builder.inputPath = input_path;
    builder.outputPath = output_path;
    builder.maxEdge = max_edge;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return ResizeFuncParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
