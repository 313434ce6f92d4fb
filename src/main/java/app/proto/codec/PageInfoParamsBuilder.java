/*
 * Pairs a VoiceChatPageInfo with optional context bytes and turns them, together with unknown
 * fields gathered by the base builder, into a FuncParamsPageInfo.
 */
package app.proto.codec;

import axon.proto.FuncParamsPageInfo;
import axon.proto.VoiceChatPageInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsPageInfo. page_info is required and moltenCtx is optional.
 */
public final class PageInfoParamsBuilder extends Message.Builder<FuncParamsPageInfo, PageInfoParamsBuilder> {
  public VoiceChatPageInfo pageInfo;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsPageInfo build() {
    VoiceChatPageInfo voiceChatPageInfo = this.pageInfo;
    // Without a page info, build throws and names the page_info field.
    if (voiceChatPageInfo == null) {
      throw Internal.missingRequiredFields(voiceChatPageInfo, "page_info");
    }
    return new FuncParamsPageInfo(this.pageInfo, this.moltenCtx, this.buildUnknownFields());
  }
}
