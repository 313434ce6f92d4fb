/*
 * Serializes TaskPermissionInfo messages with Wire. Tag 1 is an owner id string, tag 2 a bool, tag
 * 3 a page title, tag 4 a nested PageMeta and tag 5 the PagePermission enum. decode fills a
 * TaskPermissionInfoBuilder from the tags present and builds at the end of the message, while
 * encode writes tags 1 to 5 in order and appends the preserved unknown bytes. encodedSize totals
 * the same pieces and must stay in step with encode. redact copies the message without unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.PageMeta;
import axon.proto.PagePermission;
import axon.proto.TaskPermissionInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TaskPermissionInfoAdapter extends ProtoAdapter {
    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        TaskPermissionInfoBuilder taskPermissionInfoBuilder = new TaskPermissionInfoBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return taskPermissionInfoBuilder.build();
            } else if (nextTag == 1) {
                taskPermissionInfoBuilder.owner_id = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                taskPermissionInfoBuilder.is_mine = ProtoAdapter.BOOL.decode(protoReader);
            } else if (nextTag == 3) {
                taskPermissionInfoBuilder.page_title = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 4) {
                taskPermissionInfoBuilder.page_meta = PageMeta.ADAPTER.decode(protoReader);
            } else if (nextTag != 5) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                taskPermissionInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                try {
                    taskPermissionInfoBuilder.permission = PagePermission.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    taskPermissionInfoBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf(e.value));
                }
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        TaskPermissionInfo taskPermissionInfo = (TaskPermissionInfo) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, taskPermissionInfo.owner_id);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, taskPermissionInfo.is_mine);
        protoAdapter.encodeWithTag(protoWriter, 3, taskPermissionInfo.page_title);
        PageMeta pageMeta = taskPermissionInfo.page_meta;
        // page_meta is written only when present, matching the conditional term in encodedSize.
        if (pageMeta != null) {
            PageMeta.ADAPTER.encodeWithTag(protoWriter, 4, pageMeta);
        }
        // An enum is written as a varint of its number, so a constant numbered 2 costs 1 key byte
        // + 1 value byte.
        PagePermission.ADAPTER.encodeWithTag(protoWriter, 5, taskPermissionInfo.permission);
        protoWriter.writeBytes(taskPermissionInfo.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        TaskPermissionInfo taskPermissionInfo = (TaskPermissionInfo) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        int encodedSizeWithTag = ProtoAdapter.BOOL.encodedSizeWithTag(2, taskPermissionInfo.is_mine) + protoAdapter.encodedSizeWithTag(1, taskPermissionInfo.owner_id);
        int encodedSizeWithTag2 = protoAdapter.encodedSizeWithTag(3, taskPermissionInfo.page_title) + encodedSizeWithTag;
        PageMeta pageMeta = taskPermissionInfo.page_meta;
        // With owner id "u1", is_mine set, page title "t" and the rest null, the sum is 4 + 2 + 3
        // = 9 bytes, plus the unknown fields.
        return taskPermissionInfo.unknownFields().size() + PagePermission.ADAPTER.encodedSizeWithTag(5, taskPermissionInfo.permission) + encodedSizeWithTag2 + (pageMeta != null ? PageMeta.ADAPTER.encodedSizeWithTag(4, pageMeta) : 0);
    }

    public TaskPermissionInfoAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          TaskPermissionInfoBuilder builder = ((TaskPermissionInfo) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
