/*
 * Wire message carrying a TranscribeProfileResponse in ret and an opaque _molten_ctx byte string;
 * all encoding goes through the ADAPTER held by the Message base, and newBuilder gives a mutable
 * copy for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnTranscribeAdapter;
import app.proto.codec.TranscribeProfileReturnBuilder;

import okio.ByteString;

public final class FuncReturnX13fb942d6105a637 extends Message<FuncReturnX13fb942d6105a637, TranscribeProfileReturnBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnX13fb942d6105a637> ADAPTER = new FuncReturnTranscribeAdapter(FieldEncoding.LENGTH_DELIMITED, FuncReturnX13fb942d6105a637.class);

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final TranscribeProfileResponse ret;

  public final ByteString _molten_ctx;

  public FuncReturnX13fb942d6105a637(TranscribeProfileResponse ret, ByteString _molten_ctx) {
    // Short form for messages built in code: unknown fields default to ByteString.EMPTY.
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX13fb942d6105a637(TranscribeProfileResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TranscribeProfileReturnBuilder newBuilder() {
    TranscribeProfileReturnBuilder builder = new TranscribeProfileReturnBuilder();
    builder.ret = ret;
    // The builder names this field moltenCtx; keep this mapping in step if either side is renamed.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hex hash code appear, never the response or the context bytes.
    return FuncReturnX13fb942d6105a637.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
