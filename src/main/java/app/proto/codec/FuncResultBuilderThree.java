/*
 * Builder for FuncResultX7e619135da2322d2 pairing a CreateGatewayChatFuncReturn with an error and
 * moltenCtx; build checks nothing, so all three may be null, and it appends the unknown fields
 * collected so far.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX7e619135da2322d2;
import axon.proto.CreateGatewayChatFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderThree extends Message.Builder<FuncResultX7e619135da2322d2, FuncResultBuilderThree> {
  public CreateGatewayChatFuncReturn ret;

  public FuncErrorX0bf8b5c665c57f35 err;

  public ByteString moltenCtx;

  public FuncResultBuilderThree() {
  }

  @Override
  public FuncResultX7e619135da2322d2 build() {
    return new FuncResultX7e619135da2322d2(ret, err, moltenCtx, super.buildUnknownFields());
  }
}
