/*
 * Immutable protobuf message reporting an onboarding task outcome: a task code, a reward amount,
 * an integer status and a repeat flag. ADAPTER handles the wire form. newBuilder copies all four
 * fields and the unknown fields into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.OnboardingTaskResultBuilder;
import app.proto.codec.OnboardingTaskResultAdapter;

import okio.ByteString;

public final class OnboardingTaskResult extends Message<OnboardingTaskResult, OnboardingTaskResultBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<OnboardingTaskResult> ADAPTER = new OnboardingTaskResultAdapter(FieldEncoding.LENGTH_DELIMITED, OnboardingTaskResult.class);

  /**
   * Zero and false defaults for encoding. The constructor never substitutes them, so boxed fields
   * can be null, and unboxing them directly throws NullPointerException.
   */
  public static final Integer DEFAULT_TASK_CODE = 0;

  public static final Integer DEFAULT_REWARD_AMOUNT = 0;

  public static final Integer DEFAULT_STATUS = 0;

  public static final Boolean DEFAULT_IS_REPEAT = false;

  public final Integer task_code;

  public final Integer reward_amount;

  /**
   * A plain Integer rather than an enum, so the constructor accepts any value.
   */
  public final Integer status;

  public final Boolean is_repeat;

  public OnboardingTaskResult(Integer task_code, Integer reward_amount, Integer status, Boolean is_repeat) {
    // Short form for building in code: unknown fields start as ByteString.EMPTY.
    this(task_code, reward_amount, status, is_repeat, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return OnboardingTaskResult.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public OnboardingTaskResult(Integer task_code, Integer reward_amount, Integer status, Boolean is_repeat, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.task_code = task_code;
    this.reward_amount = reward_amount;
    this.status = status;
    this.is_repeat = is_repeat;
  }

  @Override
  public OnboardingTaskResultBuilder newBuilder() {
    OnboardingTaskResultBuilder builder = new OnboardingTaskResultBuilder();
    builder.taskCode = task_code;
    builder.rewardAmount = reward_amount;
    builder.status = status;
    builder.isRepeat = is_repeat;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
