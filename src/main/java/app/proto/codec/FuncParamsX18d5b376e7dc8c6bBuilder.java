package app.proto.codec;

import axon.proto.FuncParamsX18d5b376e7dc8c6b;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * Builder for FuncParamsX18d5b376e7dc8c6b. Nothing is required.
 */
public final class FuncParamsX18d5b376e7dc8c6bBuilder extends Message.Builder {
  /**
   * This starts empty and mutable, so build never passes a null list.
   */
  public List items = Internal.newMutableList();
  
  public ByteString moltenCtx;
  
  @Override
  public final Message build() {
    return new FuncParamsX18d5b376e7dc8c6b(this.items, this.moltenCtx, buildUnknownFields());
  }
}
