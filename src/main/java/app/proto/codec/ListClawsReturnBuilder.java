package app.proto.codec;

import axon.proto.FuncReturnXc04b59f3f54f2ea1;
import axon.proto.ListClawsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncReturnXc04b59f3f54f2ea1. ret is required and moltenCtx is optional.
 */
public final class ListClawsReturnBuilder extends Message.Builder {
  public ListClawsResponse ret;
  public ByteString moltenCtx;

  @Override
  public final Message build() {
    ListClawsResponse listClawsResponse = this.ret;
    // If ret is missing, build throws and names ret.
    if (listClawsResponse != null) {
      return new FuncReturnXc04b59f3f54f2ea1(this.ret, this.moltenCtx, buildUnknownFields());
    }
    throw Internal.missingRequiredFields(listClawsResponse, "ret");
  }
}
