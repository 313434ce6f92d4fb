/*
 * Builds MarkedIdsParams from a list of items and optional context bytes, with no required-field
 * check in build.
 */
package app.proto.codec;

import axon.proto.MarkedIdsParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class ListParamsBuilder3 extends Message.Builder<MarkedIdsParams, ListParamsBuilder3> {
  public ByteString moltenCtx = null;
  /**
   * Starts as an empty mutable list, so items can be appended before build without a null check.
   */
  public List items = Internal.newMutableList();

  @Override
  public final MarkedIdsParams build() {
    return new MarkedIdsParams(this.items, this.moltenCtx, buildUnknownFields());
  }
}
