/*
 * Serialises PlanOrderStatusFuncReturn, handing its nested ret value to
 * GetPlanOrderStatusResponse.ADAPTER and treating the context bytes and unknown fields locally.
 * decode gathers values in a PlanOrderStatusReturnBuilder, checks for ret only after the reader
 * reports the end of the message, and calls the message constructor directly. encode writes ret,
 * then the context if it is non-null, then the unknown bytes. encodedSize adds the sizes of those
 * same parts, so the size it reports matches what encode writes.
 */
package app.proto.codec;

import axon.proto.PlanOrderStatusFuncReturn;
import axon.proto.GetPlanOrderStatusResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Adapter for PlanOrderStatusFuncReturn. The nested GetPlanOrderStatusResponse ret at tag 1 is
 * required, _molten_ctx at tag 255 is optional, and other tags are kept as unknown fields.
 */
public final class FuncReturnPlanOrderStatusAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader protoReader) throws IOException {
    PlanOrderStatusReturnBuilder builder = new PlanOrderStatusReturnBuilder();
    long token = protoReader.beginMessage();
    while (true) {
      int tag = protoReader.nextTag();
      if (tag == -1) {
        protoReader.endMessage(token);
        GetPlanOrderStatusResponse getPlanOrderStatusResponse = builder.ret;
        // An empty message, or one carrying only tag 255 and unknown tags, fails here.
        if (getPlanOrderStatusResponse == null) {
          throw Internal.missingRequiredFields(getPlanOrderStatusResponse, "ret");
        }
        return new PlanOrderStatusFuncReturn(builder.ret, builder.ctx, builder.buildUnknownFields());
      }
      if (tag != 1) {
        if (tag != 255) {
          FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
          Object object = fieldEncoding.rawProtoAdapter().decode(protoReader);
          builder.addUnknownField(tag, fieldEncoding, object);
          continue;
        }
        builder.ctx = ProtoAdapter.BYTES.decode(protoReader);
        continue;
      }
      // A repeated tag 1 replaces the earlier response rather than merging with it.
      builder.ret = GetPlanOrderStatusResponse.ADAPTER.decode(protoReader);
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
    PlanOrderStatusFuncReturn message = (PlanOrderStatusFuncReturn)object;
    GetPlanOrderStatusResponse.ADAPTER.encodeWithTag(protoWriter, 1, message.ret);
    if (message._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, message._molten_ctx);
    }
    protoWriter.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object object) {
    PlanOrderStatusFuncReturn message = (PlanOrderStatusFuncReturn)object;
    // The nested term includes the key, the length prefix and the response's own encoded size as
    // reported by its adapter.
    int size = GetPlanOrderStatusResponse.ADAPTER.encodedSizeWithTag(1, message.ret) + (message._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx) : 0);
    return size + message.unknownFields().size();
  }

  public FuncReturnPlanOrderStatusAdapter(FieldEncoding fieldEncoding, Class clazz) {
    super(fieldEncoding, clazz);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are cleared; the nested response is not passed through its adapter's
    // redact.
    PlanOrderStatusReturnBuilder builder = ((PlanOrderStatusFuncReturn) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
