/*
 * Wire message whose final fields hold a return value, an error and opaque context bytes; one
 * shared adapter encodes it and newBuilder copies it into a mutable builder.
 */
package axon.proto;

import app.proto.codec.FuncResultReturnBuilder2;
import app.proto.codec.FuncReturnResultAdapter2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FuncResultX1836097cd2299a03   extends Message<FuncResultX1836097cd2299a03, FuncResultReturnBuilder2>     {
  private static final long serialVersionUID = 0L;

  /**
   * Shared by every instance; LENGTH_DELIMITED makes Wire frame this message with a length prefix
   * when it is nested.
   */
  public static final ProtoAdapter<FuncResultX1836097cd2299a03> ADAPTER = new FuncReturnResultAdapter2(
    FieldEncoding.LENGTH_DELIMITED,
    FuncResultX1836097cd2299a03.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  public final FuncReturnX08be647426692866 ret;
  public final FuncErrorX1ff2c8cebe4681d8 err;
  public final ByteString _molten_ctx;

  public FuncResultX1836097cd2299a03(FuncReturnX08be647426692866 ret, FuncErrorX1ff2c8cebe4681d8 err, ByteString _molten_ctx) {
    // Delegates with ByteString.EMPTY, so an object made this way carries no unknown fields.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Output holds only the class name and hash, never ret, err or the context bytes.
    return FuncResultX1836097cd2299a03.class.getName() + '@'+  Integer.toHexString(hashCode());
  }

  public FuncResultX1836097cd2299a03(FuncReturnX08be647426692866 ret, FuncErrorX1ff2c8cebe4681d8 err, ByteString _molten_ctx, ByteString unknownFields) {
    // The three fields below are stored as given, with no null checks.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultReturnBuilder2 newBuilder() {
      FuncResultReturnBuilder2 builder = new FuncResultReturnBuilder2();
              builder.ret = this.ret;
              builder.err = this.err;
              builder.moltenCtx = this._molten_ctx;
              // Copying unknownFields keeps undeclared fields on the builder.
              builder.addUnknownFields(unknownFields());
              return builder;
  }
}
