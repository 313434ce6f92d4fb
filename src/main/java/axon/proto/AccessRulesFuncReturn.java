/*
 * Immutable Wire message that pairs a GetAccessRulesResponse result with the _molten_ctx bytes and
 * any unknown fields. ADAPTER encodes and decodes it, and newBuilder copies all three values into
 * a FuncReturnAccessRulesBuilder so a changed copy can be made.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncReturnAccessRulesBuilder;
import app.proto.codec.FuncReturnGetAccessRulesResponseAdapter;

import okio.ByteString;

public final class AccessRulesFuncReturn extends Message<AccessRulesFuncReturn, FuncReturnAccessRulesBuilder> {
  /**
   * Each constructor passes this adapter to the Message base, so every instance serializes through
   * it. LENGTH_DELIMITED means it is written as a length-prefixed field when nested.
   */
  public static final ProtoAdapter<AccessRulesFuncReturn> ADAPTER = new FuncReturnGetAccessRulesResponseAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      AccessRulesFuncReturn.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final GetAccessRulesResponse ret;

  public final ByteString _molten_ctx;

  /**
   * Gives a new message no unknown fields. Both arguments are stored as given: a null ret or
   * _molten_ctx stays null, and DEFAULT__MOLTEN_CTX is not filled in.
   */
  public AccessRulesFuncReturn(GetAccessRulesResponse ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public AccessRulesFuncReturn(GetAccessRulesResponse ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnAccessRulesBuilder newBuilder() {
    FuncReturnAccessRulesBuilder builder = new FuncReturnAccessRulesBuilder();
    // The builder calls the result rules, so ret is copied there.
    builder.rules = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name, '@' and the hash code in hex, so field values never appear in
    // this text.
    return AccessRulesFuncReturn.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
