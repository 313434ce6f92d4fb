/*
 * Immutable Wire protobuf message holding a pcm16 byte payload and opaque _molten_ctx bytes, both
 * ByteStrings. ADAPTER serialises it, and newBuilder copies both values plus unknown fields into a
 * Pcm16Builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.Pcm16Builder;
import app.proto.codec.Pcm16RequestAdapter;

import okio.ByteString;

public final class FuncParamsPcm16 extends Message<FuncParamsPcm16, Pcm16Builder> {
  public static final ProtoAdapter<FuncParamsPcm16> ADAPTER = new Pcm16RequestAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsPcm16.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_PCM16 = ByteString.EMPTY;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString pcm16;

  public final ByteString _molten_ctx;

  public FuncParamsPcm16(ByteString pcm16, ByteString _molten_ctx) {
    // Supplies no unknown fields, matching a message built in code rather than decoded.
    this(pcm16, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
      // Keeps the pcm16 payload out of string output; only the class name and the hex hash are
      // printed.
      return FuncParamsPcm16.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsPcm16(ByteString pcm16, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The ByteStrings are assigned directly, with no length check; an empty pcm16 is accepted.
    this.pcm16 = pcm16;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public Pcm16Builder newBuilder() {
    Pcm16Builder builder = new Pcm16Builder();
    builder.pcm16 = pcm16;
    // Pcm16Builder keeps the underscore name _molten_ctx for this field, unlike the other builders
    // here.
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
