/*
 * Immutable Wire protobuf message holding five transaction strings (transaction_id,
 * original_transaction_id, product_id, jws, app_account_token), a MoltenFfiInstanceMsg callback
 * and a _molten_ctx byte string. ADAPTER reads and writes the encoded form. newBuilder copies
 * everything into a FuncParamsX0f33c9bf0e7bb5c0Builder, where two strings get different names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsX0f33c9bf0e7bb5c0Builder;
import app.proto.codec.FuncParamsAdapter3;

import okio.ByteString;

public final class FuncParamsX0f33c9bf0e7bb5c0 extends Message<FuncParamsX0f33c9bf0e7bb5c0, FuncParamsX0f33c9bf0e7bb5c0Builder> {
  private static final long serialVersionUID = 0L;
  
  public static final ProtoAdapter<FuncParamsX0f33c9bf0e7bb5c0> ADAPTER = new FuncParamsAdapter3(FieldEncoding.LENGTH_DELIMITED, FuncParamsX0f33c9bf0e7bb5c0.class);
  
  /**
   * All five string defaults are empty strings, and none is applied by the constructors, so null
   * arguments remain null rather than becoming "".
   */
  public static final String DEFAULT_TRANSACTION_ID = "";
  
  public static final String DEFAULT_ORIGINAL_TRANSACTION_ID = "";
  
  public static final String DEFAULT_PRODUCT_ID = "";
  
  public static final String DEFAULT_JWS = "";
  
  public static final String DEFAULT_APP_ACCOUNT_TOKEN = "";
  
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
  
  public final String transaction_id;
  
  public final String original_transaction_id;
  
  public final String product_id;
  
  public final String jws;
  
  public final String app_account_token;
  
  public final MoltenFfiInstanceMsg callback;
  
  public final ByteString _molten_ctx;
  
  public FuncParamsX0f33c9bf0e7bb5c0(String transaction_id, String original_transaction_id, String product_id, String jws, String app_account_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Fills the unknown fields with ByteString.EMPTY and hands the other seven values through
    // unchanged.
    this(transaction_id, original_transaction_id, product_id, jws, app_account_token, callback, _molten_ctx, ByteString.EMPTY);
  }
  
  public FuncParamsX0f33c9bf0e7bb5c0(String transaction_id, String original_transaction_id, String product_id, String jws, String app_account_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.transaction_id = transaction_id;
    this.original_transaction_id = original_transaction_id;
    this.product_id = product_id;
    this.jws = jws;
    this.app_account_token = app_account_token;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }
  
  public FuncParamsX0f33c9bf0e7bb5c0Builder newBuilder() {
    FuncParamsX0f33c9bf0e7bb5c0Builder builder = new FuncParamsX0f33c9bf0e7bb5c0Builder();
    builder.transactionId = this.transaction_id;
    builder.originalTransactionId = this.original_transaction_id;
    builder.productId = this.product_id;
    // Name change: jws is stored in the builder's receipt field.
    builder.receipt = this.jws;
    // Name change: app_account_token is stored in the builder's developerPayload field.
    builder.developerPayload = this.app_account_token;
    builder.callback = this.callback;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public String toString() {
    // Gives only the class name and hex hash code, so jws and the other strings never show up in
    // this text.
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }
}
