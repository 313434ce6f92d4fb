/*
 * Produces a ListClawsFuncReturn from a ListClawsResponse plus optional context bytes and any
 * unknown fields collected earlier.
 */
package app.proto.codec;

import axon.proto.ListClawsFuncReturn;
import axon.proto.ListClawsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for ListClawsFuncReturn. ret is required and moltenCtx is optional.
 */
public final class ListClawsReturnBuilder extends Message.Builder<ListClawsFuncReturn, ListClawsReturnBuilder> {
  public ListClawsResponse ret;
  public ByteString moltenCtx;

  @Override
  public final ListClawsFuncReturn build() {
    ListClawsResponse listClawsResponse = this.ret;
    // A missing response throws before the constructor runs, naming the field "ret"; an empty
    // response object still passes since only null is tested.
    if (listClawsResponse != null) {
      return new ListClawsFuncReturn(this.ret, this.moltenCtx, buildUnknownFields());
    }
    throw Internal.missingRequiredFields(listClawsResponse, "ret");
  }
}
