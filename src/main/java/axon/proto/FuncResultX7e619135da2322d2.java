/*
 * Wire protobuf message carrying a CreateGatewayChatFuncReturn, a FuncErrorX0bf8b5c665c57f35 and
 * raw context bytes in final fields. The static ADAPTER handed to the Message base class encodes
 * and decodes it, and newBuilder gives an editable copy.
 */
package axon.proto;

import app.proto.codec.FuncResultBuilderThree;
import app.proto.codec.ReturnResultOtherAdapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX7e619135da2322d2 extends Message<FuncResultX7e619135da2322d2, FuncResultBuilderThree> {
  /**
   * One codec shared by every instance. LENGTH_DELIMITED means the message is written as
   * length-prefixed bytes when it is nested inside another message.
   */
  public static final ProtoAdapter<FuncResultX7e619135da2322d2> ADAPTER = new ReturnResultOtherAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultX7e619135da2322d2.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero-length default for _molten_ctx. The constructors do not apply it, so the value passed in
   * is the value stored.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final CreateGatewayChatFuncReturn ret;

  public final FuncErrorX0bf8b5c665c57f35 err;

  public final ByteString _molten_ctx;

  public FuncResultX7e619135da2322d2(CreateGatewayChatFuncReturn ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX7e619135da2322d2(CreateGatewayChatFuncReturn ret, FuncErrorX0bf8b5c665c57f35 err, ByteString _molten_ctx, ByteString unknownFields) {
    // The base class keeps the adapter and the unknown field bytes, so fields the adapter could
    // not map are written back out on re-encode.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderThree newBuilder() {
    FuncResultBuilderThree builder = new FuncResultBuilderThree();
    builder.ret = ret;
    builder.err = err;
    // The context is stored in the builder's moltenCtx field, and ret and err keep their names.
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and the hash code in hex, never field values.
    return FuncResultX7e619135da2322d2.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
