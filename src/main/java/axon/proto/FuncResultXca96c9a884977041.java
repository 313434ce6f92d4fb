/*
 * Immutable Wire message with a call's return value, an error and the _molten_ctx bytes. Each
 * field is stored exactly as passed, ADAPTER does the length-delimited encoding and decoding, and
 * newBuilder copies every field plus the unknown fields into a fresh builder for changes.
 */
package axon.proto;

import app.proto.codec.FuncResultAdapter3;
import app.proto.codec.FuncResultBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultXca96c9a884977041 extends Message<FuncResultXca96c9a884977041, FuncResultBuilder> {
  /**
   * Built once when the class loads; the four-argument constructor hands it to Message, so all
   * instances share it.
   */
  public static final ProtoAdapter<FuncResultXca96c9a884977041> ADAPTER = new FuncResultAdapter3(FieldEncoding.LENGTH_DELIMITED, FuncResultXca96c9a884977041.class);

  private static final long serialVersionUID = 0L;

  /**
   * A declared default the constructors never apply; null stays null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final McpConnectorListFuncReturn ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultXca96c9a884977041(McpConnectorListFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    // Supplies EMPTY unknown fields for locally built messages.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultXca96c9a884977041(McpConnectorListFuncReturn ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilder newBuilder() {
    FuncResultBuilder builder = new FuncResultBuilder();
    builder.ret = ret;
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields go into the builder too, so a rebuilt message still encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Field values never reach this string.
    return FuncResultXca96c9a884977041.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
