/*
 * Holds a platform string and an opaque context byte string as an immutable Wire message, encoded
 * and decoded as length-delimited data by the shared ADAPTER. newBuilder copies both fields, plus
 * unknown ones, into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.PlatformAdapter;
import app.proto.codec.PlatformParamsBuilder;

import okio.ByteString;

public final class PlatformParams extends Message<PlatformParams, PlatformParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PlatformParams> ADAPTER = new PlatformAdapter(FieldEncoding.LENGTH_DELIMITED, PlatformParams.class);

  /**
   * Empty is the declared default, but the constructors keep whatever is passed, null included.
   */
  public static final String DEFAULT_PLATFORM = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String platform;

  public final ByteString _molten_ctx;

  public PlatformParams(String platform, ByteString _molten_ctx) {
    // Uses no unknown fields, as fits a message created in code.
    this(platform, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public final String toString() {
    // Hides the platform value; a hashCode of 200 prints as axon.proto.PlatformParams@c8.
    return PlatformParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public PlatformParams(String platform, ByteString _molten_ctx, ByteString unknownFields) {
    // Passing unknownFields up lets a decoded message re-encode fields this class does not model.
    super(ADAPTER, unknownFields);
    this.platform = platform;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public PlatformParamsBuilder newBuilder() {
    PlatformParamsBuilder builder = new PlatformParamsBuilder();
    builder.platform = platform;
    builder.moltenCtx = _molten_ctx;
    // Copying unknown fields keeps them in any message rebuilt from the builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
