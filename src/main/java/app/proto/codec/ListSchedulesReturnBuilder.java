/*
 * Builds a ListSchedulesReturn from an optional ListSchedulesResponse and context bytes; nothing
 * is required, so a null response is passed on rather than raising an exception.
 */
package app.proto.codec;

import axon.proto.ListSchedulesReturn;
import axon.proto.ListSchedulesResponse;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ListSchedulesReturnBuilder extends Message.Builder<ListSchedulesReturn, ListSchedulesReturnBuilder> {
  public ListSchedulesResponse ret;
  public ByteString moltenCtx;

  @Override
  public final ListSchedulesReturn build() {
    return new ListSchedulesReturn(this.ret, this.moltenCtx, buildUnknownFields());
  }
}
