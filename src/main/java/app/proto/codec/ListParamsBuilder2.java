/*
 * Accumulates a list of items plus context bytes and turns them into FuncParamsDeletedNotes.
 */
package app.proto.codec;

import axon.proto.FuncParamsDeletedNotes;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * Builder for FuncParamsDeletedNotes. build checks no required fields; items starts empty.
 */
public final class ListParamsBuilder2 extends Message.Builder<FuncParamsDeletedNotes, ListParamsBuilder2> {
  /**
   * Declared as a raw List, so the compiler does not check the element type of anything added
   * here.
   */
  public List items;

  public ByteString moltenCtx;

  public ListParamsBuilder2() {
    // Filled in the constructor, so each new builder starts with a list ready for appending.
    this.items = Internal.newMutableList();
  }

  @Override
  public final FuncParamsDeletedNotes build() {
    return new FuncParamsDeletedNotes(this.items, this.moltenCtx, this.buildUnknownFields());
  }
}
