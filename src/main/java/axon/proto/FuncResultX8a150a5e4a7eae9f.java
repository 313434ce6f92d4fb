/*
 * Wire protobuf message bundling a FuncReturnX1c733bf8a7cad9ba, a FuncErrorXeced0ab617acf7e1 and a
 * context byte string. The static FuncResultCodecAdapter given to the Message base class handles
 * its encoding and decoding. newBuilder moves the values into a TertiaryResultBuilder, which uses
 * its own field names.
 */
package axon.proto;

import app.proto.codec.FuncResultCodecAdapter;
import app.proto.codec.TertiaryResultBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX8a150a5e4a7eae9f extends Message<FuncResultX8a150a5e4a7eae9f, TertiaryResultBuilder> {
  /**
   * Shared codec. LENGTH_DELIMITED writes this message as length-prefixed bytes when it sits
   * inside another message.
   */
  public static final ProtoAdapter<FuncResultX8a150a5e4a7eae9f> ADAPTER = new FuncResultCodecAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultX8a150a5e4a7eae9f.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final FuncReturnX1c733bf8a7cad9ba ret;

  public final FuncErrorXeced0ab617acf7e1 err;

  public final ByteString _molten_ctx;

  public FuncResultX8a150a5e4a7eae9f(FuncReturnX1c733bf8a7cad9ba ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX8a150a5e4a7eae9f(FuncReturnX1c733bf8a7cad9ba ret, FuncErrorXeced0ab617acf7e1 err, ByteString _molten_ctx, ByteString unknownFields) {
    // The base class holds the adapter and the unknown field bytes, and the bytes are re-emitted
    // on encode.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public TertiaryResultBuilder newBuilder() {
    TertiaryResultBuilder builder = new TertiaryResultBuilder();
    // The builder's names differ: ret goes to returnValue, err to error and _molten_ctx to
    // moltenCtx.
    builder.returnValue = ret;
    builder.error = err;
    builder.moltenCtx = _molten_ctx;
    // Copies the preserved unknown bytes so that a rebuilt message keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Returns the class name and hex hash code only, so nothing about the result or error is
    // shown.
    return FuncResultX8a150a5e4a7eae9f.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
