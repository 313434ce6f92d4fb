/*
 * Collects a required page status and optional context bytes, then builds a PageStatusParams
 * message.
 */
package app.proto.codec;

import axon.proto.PageStatusParams;
import axon.proto.PageStatus;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnPageStatusBuilder extends
    Message.Builder<PageStatusParams, FuncReturnPageStatusBuilder> {
  public PageStatus pageStatus;

  public ByteString moltenCtx;

  public FuncReturnPageStatusBuilder() {
  }

  @Override
  public PageStatusParams build() {
    // A missing page status makes build throw and names the field page_status; moltenCtx may be
    // left null.
    if (pageStatus == null) {
      throw Internal.missingRequiredFields(pageStatus, "page_status");
    }
    return new PageStatusParams(pageStatus,
        moltenCtx,
        super.buildUnknownFields());
  }
}
