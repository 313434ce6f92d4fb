/*
 * Encodes and decodes SchedulesParams, a message with a required nested ListSchedulesResponse at
 * tag 1, optional bytes at tag 255, and kept unknown fields. decode fills a SchedulesParamsBuilder
 * and refuses a result without schedules. encodedSize and encode write schedules, then _molten_ctx
 * if present, then the unknown fields. encodedSize must equal the bytes encode writes, because
 * Wire uses it for length prefixes. redact goes back through the builder and drops the unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.ListSchedulesResponse;
import axon.proto.SchedulesParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ListSchedulesParamsAdapter extends ProtoAdapter<SchedulesParams> {
  public ListSchedulesParamsAdapter(FieldEncoding fieldEncoding, Class<SchedulesParams> cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public SchedulesParams decode(ProtoReader protoReader) throws IOException {
    // The builder only holds values here. The required check on schedules happens once the end of
    // the message is reached.
    SchedulesParamsBuilder builder = new SchedulesParamsBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag != 1) {
          if (nextTag != 255) {
            // Tags other than 1 and 255 are read with the raw adapter for their wire encoding and
            // kept for re-encoding.
            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          } else {
            builder.moltenCtx = BYTES.decode(protoReader);
          }
        } else {
          builder.schedules = ListSchedulesResponse.ADAPTER.decode(protoReader);
        }
      } else {
        // The whole message is consumed before the required check, so the reader has moved past it
        // even when the exception is thrown.
        protoReader.endMessage(beginMessage);
        ListSchedulesResponse listSchedulesResponse = builder.schedules;
        if (listSchedulesResponse != null) {
          return new SchedulesParams(builder.schedules, builder.moltenCtx, builder.buildUnknownFields());
        }
        // A message with no tag 1 fails here, and the exception names schedules.
        throw Internal.missingRequiredFields(listSchedulesResponse, "schedules");
      }
    }
  }

  @Override
  public int encodedSize(SchedulesParams schedulesParams) {
    int i;
    // schedules is sized with no null check. Decode guarantees it is set, and the size always
    // includes its key and length prefix.
    int encodedSizeWithTag = ListSchedulesResponse.ADAPTER.encodedSizeWithTag(1, schedulesParams.schedules);
    ByteString byteString = schedulesParams._molten_ctx;
    if (byteString != null) {
      i = BYTES.encodedSizeWithTag(255, byteString);
    } else {
      i = 0;
    }
    return schedulesParams.unknownFields().size() + encodedSizeWithTag + i;
  }

  @Override
  public void encode(ProtoWriter protoWriter, SchedulesParams schedulesParams) throws IOException {
    // schedules is written unconditionally, and _molten_ctx only when it is non-null.
    ListSchedulesResponse.ADAPTER.encodeWithTag(protoWriter, 1, schedulesParams.schedules);
    ByteString byteString = schedulesParams._molten_ctx;
    if (byteString != null) {
      BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(schedulesParams.unknownFields());
  }

  @Override
  public SchedulesParams redact(SchedulesParams value) {
    SchedulesParamsBuilder builder = value.newBuilder();
    // schedules and _molten_ctx are kept. Only the unknown fields are cleared before rebuilding.
    builder.clearUnknownFields();
    return builder.build();
  }
}
