package codec;

import axon.proto.TemplateListFuncReturn;
import axon.proto.TemplateListState;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link TemplateListFuncReturn}.
 */
public final class TemplateListReturnBuilder extends Message.Builder<TemplateListFuncReturn, TemplateListReturnBuilder> {
  public TemplateListState ret;

  public ByteString _moltenCtx;

  @Override
  public TemplateListFuncReturn build() {
    return new TemplateListFuncReturn(ret, _moltenCtx, buildUnknownFields());
  }
}
