/*
 * Converts a resumable-upload record to and from protobuf bytes. The record has ten tags: strings,
 * int64 sizes, an int32 count and a repeated int32 list of block numbers. decode reads tags into a
 * builder until the reader reports the end of the message, then closes the message scope and
 * builds the record. encode writes tags 1 to 9 unconditionally and tag 10 only when it is
 * non-null, then appends any retained unknown fields. encodedSize adds up the same pieces so that
 * its total matches encode byte for byte.
 */
package app.proto.codec;

import axon.proto.ResumeUploadInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ResumeUploadInfoAdapter extends ProtoAdapter {
    public ResumeUploadInfoAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object decode(ProtoReader protoReader) throws IOException {
        ResumeUploadInfoBuilder uploadedBlocks = new ResumeUploadInfoBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // Any tag other than -1 is handled in the switch. A -1 falls to the else branch, which
            // is the only way out of the loop.
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        uploadedBlocks.uploadId = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        uploadedBlocks.filePath = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        uploadedBlocks.fileName = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        // Tags 4 and 5 are int64 varints and tag 6 is an int32 varint.
                        uploadedBlocks.fileSize = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 5:
                        uploadedBlocks.blockSize = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 6:
                        uploadedBlocks.totalBlocks = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 7:
                        // Tag 7 is repeated, so each occurrence appends one element instead of
                        // replacing the last one. Three tag-7 entries therefore give a
                        // three-element list in the order they arrived.
                        uploadedBlocks.uploadedBlocks.add(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    case 8:
                        uploadedBlocks.mountNodeToken = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 9:
                        uploadedBlocks.mountPoint = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 10:
                        // Tag 10 is stored in builder.extra. The tag is what links it to the scene
                        // field that encode writes.
                        uploadedBlocks.extra = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                        // An unrecognised tag's value is read by the raw adapter for its peeked
                        // wire type and kept with the tag.
                        uploadedBlocks.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                // endMessage must run before the build, so that the message scope closes once the
                // last tag has been read.
                protoReader.endMessage(beginMessage);
                return uploadedBlocks.build();
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, Object value) throws IOException {
        ResumeUploadInfo resumeUploadInfo = (ResumeUploadInfo) value;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, resumeUploadInfo.upload_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, resumeUploadInfo.file_path);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, resumeUploadInfo.file_name);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, resumeUploadInfo.file_size);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 5, resumeUploadInfo.block_size);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 6, resumeUploadInfo.total_blocks);
        // asRepeated writes each list element as its own tag-7 entry, which matches decode reading
        // one value per tag.
        ProtoAdapter.INT32.asRepeated().encodeWithTag(protoWriter, 7, resumeUploadInfo.completed_seqs);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, resumeUploadInfo.mount_node_token);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, resumeUploadInfo.mount_point);
        // Tag 10 is the only field that is skipped when it is null.
        String str = resumeUploadInfo.scene;
        if (str != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, str);
        }
        protoWriter.writeBytes(resumeUploadInfo.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        ResumeUploadInfo resumeUploadInfo = (ResumeUploadInfo) value;
        // This is the sum of tags 1 to 9 in the order encode writes them. The repeated tag-7 size
        // counts one key per element.
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, resumeUploadInfo.upload_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, resumeUploadInfo.file_path) + ProtoAdapter.STRING.encodedSizeWithTag(3, resumeUploadInfo.file_name) + ProtoAdapter.INT64.encodedSizeWithTag(4, resumeUploadInfo.file_size) + ProtoAdapter.INT64.encodedSizeWithTag(5, resumeUploadInfo.block_size) + ProtoAdapter.INT32.encodedSizeWithTag(6, resumeUploadInfo.total_blocks) + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(7, resumeUploadInfo.completed_seqs) + ProtoAdapter.STRING.encodedSizeWithTag(8, resumeUploadInfo.mount_node_token) + ProtoAdapter.STRING.encodedSizeWithTag(9, resumeUploadInfo.mount_point);
        String str = resumeUploadInfo.scene;
        // A null scene adds 0 bytes, and the unknown-field bytes are added last, as in encode.
        return size + (str != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, str) : 0) + resumeUploadInfo.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          ResumeUploadInfoBuilder builder = ((ResumeUploadInfo) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
