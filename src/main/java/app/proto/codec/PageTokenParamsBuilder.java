/*
 * Builder for FuncParamsXf9758eb5892ef3bd holding a required page token and optional moltenCtx
 * bytes; build throws Wire's missing-field exception naming page_token when pageToken is null, and
 * otherwise passes both values and the collected unknown fields to the constructor.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf9758eb5892ef3bd;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class PageTokenParamsBuilder extends Message.Builder<FuncParamsXf9758eb5892ef3bd, PageTokenParamsBuilder> {
  public String pageToken;

  public ByteString moltenCtx;

  public PageTokenParamsBuilder() {
  }

  @Override
  public FuncParamsXf9758eb5892ef3bd build() {
    String pageTokenValue = pageToken;
    if(pageTokenValue == null) throw Internal.missingRequiredFields(pageTokenValue, "page_token");
    return new FuncParamsXf9758eb5892ef3bd(pageTokenValue, moltenCtx, super.buildUnknownFields());
  }
}
