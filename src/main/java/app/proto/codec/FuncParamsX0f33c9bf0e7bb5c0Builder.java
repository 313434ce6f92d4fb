/*
 * Builds FuncParamsX0f33c9bf0e7bb5c0 from seven public fields plus any unknown fields held by the
 * builder.
 */
package app.proto.codec;

import axon.proto.FuncParamsX0f33c9bf0e7bb5c0;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsX0f33c9bf0e7bb5c0Builder extends Message.Builder<FuncParamsX0f33c9bf0e7bb5c0, FuncParamsX0f33c9bf0e7bb5c0Builder> {
  public String transactionId;
  
  public String originalTransactionId;
  
  public String productId;
  
  public String receipt;
  
  public String developerPayload;
  
  public MoltenFfiInstanceMsg callback;
  
  public ByteString moltenCtx;
  
  @Override
  public final FuncParamsX0f33c9bf0e7bb5c0 build() {
    // transactionId, originalTransactionId, productId and callback are required; receipt,
    // developerPayload and moltenCtx may be null. An empty string counts as set, since the code
    // tests only for null.
    if (this.transactionId == null || this.originalTransactionId == null || this.productId == null || this.callback == null)
      throw Internal.missingRequiredFields(this.transactionId, "transaction_id", this.originalTransactionId, "original_transaction_id", this.productId, "product_id", this.callback, "callback"); 
    // receipt and developerPayload sit between productId and callback in the constructor call,
    // matching the field order.
    return new FuncParamsX0f33c9bf0e7bb5c0(this.transactionId, this.originalTransactionId, this.productId, this.receipt, this.developerPayload, this.callback, this.moltenCtx, buildUnknownFields());
  }
}
