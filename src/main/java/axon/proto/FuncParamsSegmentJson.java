/*
 * Immutable Wire protobuf message carrying a segment_json string and opaque _molten_ctx bytes,
 * encoded via ADAPTER. The JSON text is stored as a plain string and is not parsed here.
 * newBuilder moves both values and any unknown fields into a SegmentJsonParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SegmentJsonParamsBuilder;
import app.proto.codec.FuncParamsAdapter7;

import okio.ByteString;

public final class FuncParamsSegmentJson extends Message<FuncParamsSegmentJson, SegmentJsonParamsBuilder> {
  public static final ProtoAdapter<FuncParamsSegmentJson> ADAPTER = new FuncParamsAdapter7(FieldEncoding.LENGTH_DELIMITED, FuncParamsSegmentJson.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SEGMENT_JSON = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String segment_json;

  public final ByteString _molten_ctx;

  public FuncParamsSegmentJson(String segment_json, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY as the unknown-field set.
    this(segment_json, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
      // segment_json is left out of the result, which is only the class name and the hex hash.
      return FuncParamsSegmentJson.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsSegmentJson(String segment_json, ByteString _molten_ctx, ByteString unknownFields) {
    // ADAPTER goes to Message for encoding. The JSON string is stored unvalidated, and null is
    // allowed through.
    super(ADAPTER, unknownFields);
    this.segment_json = segment_json;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public SegmentJsonParamsBuilder newBuilder() {
    SegmentJsonParamsBuilder builder = new SegmentJsonParamsBuilder();
    builder.segmentJson = segment_json;
    builder.moltenCtx = _molten_ctx;
    // Without copying unknownFields, tags outside this class would vanish on rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
