/*
 * Classifies why an upload ended as a Wire enum number: upload failure (0), parse failure (1),
 * another reason (2) or cancellation (3).
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UploadFailedReason implements WireEnum {
  /**
   * 上传失败
   */
  VAR_UPLOAD_FAILED_REASON_UPLOAD_FAILED(0),

  /**
   * 解析失败
   */
  VAR_UPLOAD_FAILED_REASON_PARSE_FAILED(1),

  /**
   * 其他原因
   */
  VAR_UPLOAD_FAILED_REASON_OTHER_FAILED(2),

  /**
   * 已取消
   */
  VAR_UPLOAD_FAILED_REASON_CANCELLED(3);

  /**
   * Wire's enum adapter writes getValue numbers and reads them back into these constants.
   */
  public static final ProtoAdapter<UploadFailedReason> ADAPTER = ProtoAdapter.newEnumAdapter(UploadFailedReason.class);

  private final int value;

  private UploadFailedReason(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static UploadFailedReason fromValue(int value) {
    // Returns the reason for 0 to 3. For example, 1 gives VAR_UPLOAD_FAILED_REASON_PARSE_FAILED.
    // Any other number returns null. Note that 0 means an upload failure, not the absence of one.
    switch (value) {
      case 0: return VAR_UPLOAD_FAILED_REASON_UPLOAD_FAILED;
      case 1: return VAR_UPLOAD_FAILED_REASON_PARSE_FAILED;
      case 2: return VAR_UPLOAD_FAILED_REASON_OTHER_FAILED;
      case 3: return VAR_UPLOAD_FAILED_REASON_CANCELLED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
