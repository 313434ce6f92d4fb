/*
 * Immutable protobuf message holding what is needed to resume a chunked upload: upload id, file
 * path and name, file size, block size, total block count, the list of completed block sequence
 * numbers, mount node token, mount point and scene. The completed list is kept as an unmodifiable
 * copy, so one instance can be shared while edits go through a ResumeUploadInfoBuilder from
 * newBuilder. ResumeUploadInfoAdapter handles encoding.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.ResumeUploadInfoBuilder;
import app.proto.codec.ResumeUploadInfoAdapter;

import java.util.List;

import okio.ByteString;

/**
 * 断点续传信息
 */
public final class ResumeUploadInfo extends Message<ResumeUploadInfo, ResumeUploadInfoBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ResumeUploadInfo> ADAPTER = new ResumeUploadInfoAdapter(FieldEncoding.LENGTH_DELIMITED, ResumeUploadInfo.class);

  public static final String DEFAULT_UPLOAD_ID = "";

  public static final String DEFAULT_FILE_PATH = "";

  public static final String DEFAULT_FILE_NAME = "";

  public static final Long DEFAULT_FILE_SIZE = 0L;

  /**
   * Reuses DEFAULT_FILE_SIZE, so both defaults are the same 0L value.
   */
  public static final Long DEFAULT_BLOCK_SIZE = DEFAULT_FILE_SIZE;

  public static final Integer DEFAULT_TOTAL_BLOCKS = 0;

  public static final String DEFAULT_MOUNT_NODE_TOKEN = "";

  public static final String DEFAULT_MOUNT_POINT = "";

  public static final String DEFAULT_SCENE = "";

  /**
   * 上传ID
   */
  public final String upload_id;

  /**
   * 文件路径
   */
  public final String file_path;

  /**
   * 文件名
   */
  public final String file_name;

  /**
   * 文件大小
   */
  public final Long file_size;

  /**
   * 块大小
   */
  public final Long block_size;

  /**
   * 总块数
   */
  public final Integer total_blocks;

  /**
   * 已完成的块序号
   */
  public final List<Integer> completed_seqs;

  /**
   * 挂载节点的 Token
   */
  public final String mount_node_token;

  /**
   * 挂载点
   */
  public final String mount_point;

  /**
   * Copied into the builder's extra field by newBuilder.
   */
  public final String scene;

  public ResumeUploadInfo(String upload_id, String file_path, String file_name, Long file_size,
      Long block_size, Integer total_blocks, List<Integer> completed_seqs,
      String mount_node_token, String mount_point, String scene) {
    this(upload_id, file_path, file_name, file_size, block_size, total_blocks, completed_seqs, mount_node_token, mount_point, scene, ByteString.EMPTY);
  }

  public ResumeUploadInfo(String upload_id, String file_path, String file_name, Long file_size,
      Long block_size, Integer total_blocks, List<Integer> completed_seqs,
      String mount_node_token, String mount_point, String scene, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.upload_id = upload_id;
    this.file_path = file_path;
    this.file_name = file_name;
    this.file_size = file_size;
    this.block_size = block_size;
    this.total_blocks = total_blocks;
    // Internal.immutableCopyOf takes an unmodifiable copy, so appending to the caller's list after
    // construction does not change completed_seqs; a null list is rejected with the field name in
    // the message.
    this.completed_seqs = Internal.immutableCopyOf("completed_seqs", completed_seqs);
    this.mount_node_token = mount_node_token;
    this.mount_point = mount_point;
    this.scene = scene;
  }

  @Override
  public ResumeUploadInfoBuilder newBuilder() {
    ResumeUploadInfoBuilder builder = new ResumeUploadInfoBuilder();
    builder.uploadId = upload_id;
    builder.filePath = file_path;
    builder.fileName = file_name;
    builder.fileSize = file_size;
    builder.blockSize = block_size;
    builder.totalBlocks = total_blocks;
    // completed_seqs becomes the builder's uploadedBlocks as a fresh mutable copy, so entries
    // added there stay out of this instance.
    builder.uploadedBlocks = Internal.copyOf("completed_seqs", completed_seqs);
    builder.mountNodeToken = mount_node_token;
    builder.mountPoint = mount_point;
    builder.extra = scene;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only class name and hash code, so the mount node token does not appear in this text.
    return ResumeUploadInfo.class.getName() +
      "@" + 
      Integer.toHexString(hashCode());
  }
}
