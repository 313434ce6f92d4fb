/*
 * Describes a block-wise file upload that can be resumed: upload id, file path, name and size,
 * block size and count, the blocks already uploaded, the mount node and point, and extra data, all
 * built into a ResumeUploadInfo.
 */
package app.proto.codec;

import axon.proto.ResumeUploadInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class ResumeUploadInfoBuilder extends Message.Builder<ResumeUploadInfo, ResumeUploadInfoBuilder> {
   public String uploadId;
   public String filePath;
   public String fileName;
   public Long fileSize;
   public Long blockSize;
   public Integer totalBlocks;
   public List uploadedBlocks;
   public String mountNodeToken;
   public String mountPoint;
   public String extra;

   @Override
   public ResumeUploadInfo build() {
      String uploadId = this.uploadId;
      // Eight fields are required; uploadedBlocks and extra are not, so an upload with no blocks
      // recorded yet still builds.
      if (uploadId == null || this.filePath == null || this.fileName == null
          || this.fileSize == null || this.blockSize == null
          || this.totalBlocks == null || this.mountNodeToken == null
          || this.mountPoint == null) {
         // The exception names each missing field by its proto name, such as total_blocks; no
         // relation between fileSize, blockSize and totalBlocks is checked.
         throw Internal.missingRequiredFields(
            uploadId, "upload_id",
            this.filePath, "file_path",
            this.fileName, "file_name",
            this.fileSize, "file_size",
            this.blockSize, "block_size",
            this.totalBlocks, "total_blocks",
            this.mountNodeToken, "mount_node_token",
            this.mountPoint, "mount_point"
         );
      }
      return new ResumeUploadInfo(
         this.uploadId, this.filePath, this.fileName, this.fileSize,
         this.blockSize, this.totalBlocks, this.uploadedBlocks,
         this.mountNodeToken, this.mountPoint, this.extra,
         this.buildUnknownFields()
      );
   }

   public ResumeUploadInfoBuilder() {
      // uploadedBlocks starts as an empty mutable list, so entries can be appended directly.
      this.uploadedBlocks = Internal.newMutableList();
   }
}
