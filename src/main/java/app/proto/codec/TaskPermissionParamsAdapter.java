/*
 * Converts FuncParamsX54f153150f03fcf3 to protobuf and back: a required TaskPermissionInfo at tag
 * 1 plus optional context bytes at tag 255. decode fills a TaskPermissionFuncParamsBuilder,
 * rejects a message that ended without tag 1, and otherwise calls the constructor directly. encode
 * and encodedSize write the same two fields followed by the unknown bytes. redact copies the
 * message without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX54f153150f03fcf3;
import axon.proto.TaskPermissionInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/** Wire adapter for {@link FuncParamsX54f153150f03fcf3}; the info field is required. */
public final class TaskPermissionParamsAdapter extends ProtoAdapter {
  public TaskPermissionParamsAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    TaskPermissionFuncParamsBuilder builder = new TaskPermissionFuncParamsBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) {
        reader.endMessage(token);
        // The required check runs only after endMessage, so the reader has fully consumed this
        // message when the exception is raised; an empty input or one with no tag 1 fails here.
        if (builder.info == null) {
          throw Internal.missingRequiredFields(builder.info, "info");
        }

        return new FuncParamsX54f153150f03fcf3(builder.info, builder.moltenCtx, builder.buildUnknownFields());
      }

      switch (tag) {
        case 1:
          // A second tag-1 record overwrites the first, so only the last info survives.
          builder.info = TaskPermissionInfo.ADAPTER.decode(reader);
          break;
        case 255:
          builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
          break;
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter writer, Object value) throws IOException {
    FuncParamsX54f153150f03fcf3 message = (FuncParamsX54f153150f03fcf3)value;
    // Unlike the context field, info is written without a null test.
    TaskPermissionInfo.ADAPTER.encodeWithTag(writer, 1, message.info);
    if (message._molten_ctx != null) {
      ProtoAdapter.BYTES.encodeWithTag(writer, 255, message._molten_ctx);
    }

    writer.writeBytes(message.unknownFields());
  }

  @Override
  public final int encodedSize(Object value) {
    FuncParamsX54f153150f03fcf3 message = (FuncParamsX54f153150f03fcf3)value;
    int size = 0;
    size += TaskPermissionInfo.ADAPTER.encodedSizeWithTag(1, message.info);
    // For example, a three-byte context adds six bytes: two for the tag-255 key, one for the
    // length and three of payload.
    size += message._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, message._molten_ctx) : 0;
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    TaskPermissionFuncParamsBuilder builder = ((FuncParamsX54f153150f03fcf3) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
