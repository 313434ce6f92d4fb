/*
 * Holds a GetAnyClawProfilePlansResponse and context bytes. build hands both, with the gathered
 * unknown fields, to FuncReturnPlans without checking for null.
 */
package app.proto.codec;

import axon.proto.FuncReturnPlans;
import axon.proto.GetAnyClawProfilePlansResponse;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncReturnPlans}.
 */
public final class FuncReturnPlansBuilder extends Message.Builder<FuncReturnPlans, FuncReturnPlansBuilder> {
  public GetAnyClawProfilePlansResponse plansResponse;

  public ByteString moltenCtx;

  @Override
  public FuncReturnPlans build() {
    return new FuncReturnPlans(plansResponse, moltenCtx, buildUnknownFields());
  }
}
