package app.proto.codec;

import axon.proto.FuncParamsX8b48427df6884c83;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class ItemListParamsBuilder extends Message.Builder {
  /**
   * Starts as an empty list. build has no required-field check, so an empty list still builds.
   */
  public List items = Internal.newMutableList();

  public ByteString moltenCtx;

  @Override
  public Message build() {
    return new FuncParamsX8b48427df6884c83(items, moltenCtx, buildUnknownFields());
  }
}
