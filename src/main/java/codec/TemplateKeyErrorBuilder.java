package codec;

import axon.proto.TemplateListKey;
import axon.proto.TemplateListKeyErrorParams;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link TemplateListKeyErrorParams}.
 */
public final class TemplateKeyErrorBuilder extends Message.Builder<TemplateListKeyErrorParams, TemplateKeyErrorBuilder> {
  public TemplateListKey key;

  public String error;

  public ByteString _moltenCtx;

  @Override
  public TemplateListKeyErrorParams build() {
    return new TemplateListKeyErrorParams(key, error, _moltenCtx, buildUnknownFields());
  }
}
