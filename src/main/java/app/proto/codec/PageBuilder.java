/*
 * Holds the fields of a FuncParamsXd254782aabe718e6 until build checks page_id, page_token and
 * page_url for null. If all three are set, it constructs the message with moltenCtx and the
 * unknown fields. If any is null, it throws an exception instead.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd254782aabe718e6;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsXd254782aabe718e6. page_id, page_token and page_url are all required; moltenCtx is
 * optional.
 */
public final class PageBuilder extends Message.Builder<FuncParamsXd254782aabe718e6, PageBuilder> {
  public ByteString moltenCtx;

  public String page_id;

  public String page_token;

  public String page_url;

  @Override
  public FuncParamsXd254782aabe718e6 build() {
    String str3 = this.page_id;
    // Empty strings pass. Only a null in any of the three required fields stops the build.
    if (str3 != null && this.page_token != null && this.page_url != null) {
      return new FuncParamsXd254782aabe718e6(this.page_id, this.page_token, this.page_url, this.moltenCtx, super.buildUnknownFields());
    }
    // Each value is paired with its field name, so the exception can report which of the three
    // were missing.
    throw Internal.missingRequiredFields(str3, "page_id", this.page_token, "page_token", this.page_url, "page_url");
  }
}
