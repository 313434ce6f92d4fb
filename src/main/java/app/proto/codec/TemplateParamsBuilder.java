package app.proto.codec;

import axon.proto.FuncParamsXa25de055ea790555;
import axon.proto.TemplateSubType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TemplateParamsBuilder extends Message.Builder<FuncParamsXa25de055ea790555, TemplateParamsBuilder> {
  public TemplateSubType subType;

  public Integer templateVersion;

  public Boolean isGlobal;

  public Boolean reload;

  public ByteString context;

  public TemplateParamsBuilder() {
  }

  /**
   * Only isGlobal and reload are required. subType, templateVersion and context may be null. The
   * exception uses the wire field names.
   */
  @Override
  public FuncParamsXa25de055ea790555 build() {
    if (isGlobal == null
        || reload == null) {
      throw Internal.missingRequiredFields(isGlobal, "is_global",
          reload, "reload");
    }
    return new FuncParamsXa25de055ea790555(subType, templateVersion, isGlobal, reload, context, buildUnknownFields());
  }
}
