/*
 * Reads and writes FuncParamsX7577821c7827796a messages: a task_id string at tag 1, a nested
 * MoltenFfiInstanceMsg callback at tag 2 and optional context bytes at tag 255. decode copies tags
 * into a TaskCallbackParamsBuilder and leaves any validation to its build. encode writes tags 1
 * and 2 without a null check, writes tag 255 only when set, and adds the unknown bytes last.
 * encodedSize must match that order and those checks.
 */
package app.proto.codec;

import axon.proto.FuncParamsX7577821c7827796a;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class TaskCallbackParamsAdapter extends ProtoAdapter {
  @Override
  public Object decode(ProtoReader protoReader) throws IOException {
    TaskCallbackParamsBuilder taskCallbackParamsBuilder = new TaskCallbackParamsBuilder();
    // This token must reach endMessage once nextTag returns -1, which ends this message on the
    // reader.
    long token = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        // A repeated tag replaces the value stored earlier, because each branch assigns into the
        // builder.
        if (nextTag != 1) {
          if (nextTag != 2) {
            if (nextTag != 255) {
              FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
              // Tags outside 1, 2 and 255 are kept in their raw wire encoding and written back by
              // encode.
              taskCallbackParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
              taskCallbackParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
            }
          } else {
            // The callback is decoded by the nested message's own adapter, which reads its
            // length-prefixed bytes.
            taskCallbackParamsBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
          }
        } else {
          taskCallbackParamsBuilder.taskId = ProtoAdapter.STRING.decode(protoReader);
        }
      } else {
        protoReader.endMessage(token);
        // This method makes no required-field check of its own; that is left to
        // TaskCallbackParamsBuilder.build.
        return taskCallbackParamsBuilder.build();
      }
    }
  }

  @Override
  public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FuncParamsX7577821c7827796a funcParamsX7577821c7827796a = (FuncParamsX7577821c7827796a) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsX7577821c7827796a.task_id);
    MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 2, funcParamsX7577821c7827796a.callback);
    ByteString byteString = funcParamsX7577821c7827796a._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(funcParamsX7577821c7827796a.unknownFields());
  }

  @Override
  public int encodedSize(Object obj) {
    FuncParamsX7577821c7827796a funcParamsX7577821c7827796a = (FuncParamsX7577821c7827796a) obj;
    // For task_id "t1" the first term is 1 key + 1 length + 2 = 4; the callback term is the nested
    // message's size, with its own key and length prefix.
    int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsX7577821c7827796a.task_id) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, funcParamsX7577821c7827796a.callback);
    ByteString byteString = funcParamsX7577821c7827796a._molten_ctx;
    // Context bytes cost a two-byte key for tag 255 plus their length prefix and the bytes, and
    // add nothing when null.
    return encodedSizeWithTag + funcParamsX7577821c7827796a.unknownFields().size() + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  public TaskCallbackParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are removed in this method before the copy is rebuilt.
    TaskCallbackParamsBuilder builder = ((FuncParamsX7577821c7827796a) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
