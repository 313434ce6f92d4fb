/*
 * Gathers template parameters into one message. subType and templateVersion may stay null, but
 * build() requires isGlobal and reload and throws an exception naming them as is_global and
 * reload.
 */
package app.proto.codec;

import axon.proto.TemplateParams;
import axon.proto.TemplateSubType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TemplateParamsBuilder extends Message.Builder<TemplateParams, TemplateParamsBuilder> {
  public TemplateSubType subType;

  public Integer templateVersion;

  /**
   * A boxed Boolean lets null mean unset, so an explicit false still passes the required check in
   * build().
   */
  public Boolean isGlobal;

  public Boolean reload;

  public ByteString context;

  public TemplateParamsBuilder() {
  }

  @Override
  public TemplateParams build() {
    if (isGlobal == null
        || reload == null) {
      throw Internal.missingRequiredFields(isGlobal, "is_global",
          reload, "reload");
    }
    return new TemplateParams(subType, templateVersion, isGlobal, reload, context, buildUnknownFields());
  }
}
