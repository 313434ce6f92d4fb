/*
 * Accumulates items for a ScreenSafeAreaList and builds it with the kept unknown fields. No field
 * is required.
 */
package app.proto.codec;

import axon.proto.ScreenSafeAreaList;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class ScreenSafeAreaListBuilder extends Message.Builder<ScreenSafeAreaList, ScreenSafeAreaListBuilder> {
  /**
   * Starts as an empty mutable list so elements can be added one at a time. build hands this list
   * to the constructor.
   */
  public List items = Internal.newMutableList();

  @Override
  public final ScreenSafeAreaList build() {
    return new ScreenSafeAreaList(this.items, buildUnknownFields());
  }
}
