/*
 * Builds a VoiceChatFilesParams from its items list and an optional moltenCtx, and performs no
 * field check.
 */
package app.proto.codec;

import axon.proto.VoiceChatFilesParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * Builder for VoiceChatFilesParams. Nothing is required.
 */
public final class FuncParamsX18d5b376e7dc8c6bBuilder extends Message.Builder<VoiceChatFilesParams, FuncParamsX18d5b376e7dc8c6bBuilder> {
  /**
   * Starts empty, so building without adding items passes an empty list rather than null.
   */
  public List items = Internal.newMutableList();
  
  public ByteString moltenCtx;
  
  @Override
  public final VoiceChatFilesParams build() {
    return new VoiceChatFilesParams(this.items, this.moltenCtx, buildUnknownFields());
  }
}
