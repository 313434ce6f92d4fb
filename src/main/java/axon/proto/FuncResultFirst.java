/*
 * Read-only Wire message that pairs a CreateClawFuncReturn result with an err value and a
 * _molten_ctx byte string. All instances share the static ADAPTER, handed to Message at
 * construction, as their codec. The short constructor supplies ByteString.EMPTY for unknown fields
 * and delegates to the full one. newBuilder moves the three fields and the unknown fields into a
 * FuncResultBuilderFirst, where _molten_ctx is named moltenCtx.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncResultBuilderFirst;
import app.proto.codec.FuncResultAdapterV1;

import okio.ByteString;

public final class FuncResultFirst extends Message<FuncResultFirst, FuncResultBuilderFirst> {
  public static final ProtoAdapter<FuncResultFirst> ADAPTER = new FuncResultAdapterV1(FieldEncoding.LENGTH_DELIMITED, FuncResultFirst.class);

  private static final long serialVersionUID = 0L;

  /**
   * Public empty-bytes default for _molten_ctx; the constructors store whatever they get, with no
   * substitution.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final CreateClawFuncReturn ret;

  public final FuncErrorX1ff2c8cebe4681d8 err;

  public final ByteString _molten_ctx;

  public FuncResultFirst(CreateClawFuncReturn ret, FuncErrorX1ff2c8cebe4681d8 err, ByteString _molten_ctx) {
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Only the class name and the hex hash appear, so no field contents reach the string form.
    return FuncResultFirst.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public FuncResultFirst(CreateClawFuncReturn ret, FuncErrorX1ff2c8cebe4681d8 err, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultBuilderFirst newBuilder() {
    FuncResultBuilderFirst builder = new FuncResultBuilderFirst();
    builder.ret = ret;
    builder.err = err;
    builder.moltenCtx = _molten_ctx;
    // Passing the unknown fields along means the builder still holds data that was not mapped to a
    // field.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
