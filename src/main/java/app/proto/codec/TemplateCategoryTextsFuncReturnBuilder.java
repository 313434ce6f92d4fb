/*
 * Builds a TemplateCategoryTextsFuncReturn around a required TemplateCategoryTextsResponse and
 * optional moltenCtx bytes.
 */
package app.proto.codec;

import axon.proto.TemplateCategoryTextsFuncReturn;
import axon.proto.TemplateCategoryTextsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TemplateCategoryTextsFuncReturnBuilder extends Message.Builder<TemplateCategoryTextsFuncReturn, TemplateCategoryTextsFuncReturnBuilder> {
  public TemplateCategoryTextsResponse ret;

  public ByteString moltenCtx;

  @Override
  public final TemplateCategoryTextsFuncReturn build() {
    TemplateCategoryTextsResponse ret = this.ret;
    // Only ret is checked, and only for null: any non-null response passes whatever it contains,
    // and moltenCtx may stay null.
    if (ret != null) {
      TemplateCategoryTextsFuncReturn funcReturn = new TemplateCategoryTextsFuncReturn(this.ret, moltenCtx, buildUnknownFields());
      return funcReturn;
    }
    throw Internal.missingRequiredFields(ret, "ret");
  }
}
