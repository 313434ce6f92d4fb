/*
 * Wire protobuf message that bundles an InitSlackOAuthFuncReturn, a FuncErrorX1ff2c8cebe4681d8 and
 * a context byte string. The static ResultWithErrorAdapter given to the Message base class handles
 * its encoding and decoding. newBuilder maps the fields into a FuncResultThirdBuilder, which uses
 * different field names.
 */
package axon.proto;

import app.proto.codec.FuncResultThirdBuilder;
import app.proto.codec.ResultWithErrorAdapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Result of one call: `ret` holds the return message and `err` the error, at most one set.
 */
public final class FuncResultX812e5b60c8cfe1f3 extends Message<FuncResultX812e5b60c8cfe1f3, FuncResultThirdBuilder> {
  /**
   * Shared by all instances. LENGTH_DELIMITED makes an embedded copy a length-prefixed byte run.
   */
  public static final ProtoAdapter<FuncResultX812e5b60c8cfe1f3> ADAPTER = new ResultWithErrorAdapter(FieldEncoding.LENGTH_DELIMITED, FuncResultX812e5b60c8cfe1f3.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final InitSlackOAuthFuncReturn ret;

  public final FuncErrorX1ff2c8cebe4681d8 err;

  public final ByteString _molten_ctx;

  public FuncResultX812e5b60c8cfe1f3(InitSlackOAuthFuncReturn ret, FuncErrorX1ff2c8cebe4681d8 err, ByteString _molten_ctx) {
    // Convenience form for new messages: the unknown field bytes start as ByteString.EMPTY.
    this(ret, err, _molten_ctx, ByteString.EMPTY);
  }

  public FuncResultX812e5b60c8cfe1f3(InitSlackOAuthFuncReturn ret, FuncErrorX1ff2c8cebe4681d8 err, ByteString _molten_ctx, ByteString unknownFields) {
    // The base class stores the adapter and the unknown field bytes, which are written back out
    // when the message is re-encoded.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this.err = err;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncResultThirdBuilder newBuilder() {
    FuncResultThirdBuilder builder = new FuncResultThirdBuilder();
    // The builder's names differ from this class: ret goes to returnValue, err to error and
    // _molten_ctx to context.
    builder.returnValue = ret;
    builder.error = err;
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Outputs the class name and the hex hash code rather than the field contents.
    return FuncResultX812e5b60c8cfe1f3.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
