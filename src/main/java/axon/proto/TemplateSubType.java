/*
 * Defines the template sub-types as Wire protobuf enum constants, each tied to a wire number from
 * 0 to 10. ADAPTER writes and reads these numbers, and fromValue maps a number back to its
 * constant.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TemplateSubType implements WireEnum {
  VAR_TEMPLATE_SUB_TYPE_DOCX(0),

  VAR_TEMPLATE_SUB_TYPE_AXON_SLIDES(1),

  VAR_TEMPLATE_SUB_TYPE_AXON_SLIDES_STORYBOOK(2),

  VAR_TEMPLATE_SUB_TYPE_AXON_DATA_ANALYSIS(3),

  VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT(4),

  VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_DOC(5),

  VAR_TEMPLATE_SUB_TYPE_AXON_AI_DESIGNER(6),

  VAR_TEMPLATE_SUB_TYPE_AXON_AI_DEVELOPER(7),

  VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_SLIDES(8),

  VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_DESIGN(9),

  VAR_TEMPLATE_SUB_TYPE_UNKNOWN(10);

  /**
   * Wire's generic enum adapter writes each constant's getValue number and reads numbers back
   * through the enum. A new constant therefore needs both a unique number and a matching case in
   * fromValue.
   */
  public static final ProtoAdapter<TemplateSubType> ADAPTER = ProtoAdapter.newEnumAdapter(TemplateSubType.class);

  private final int value;

  private TemplateSubType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static TemplateSubType fromValue(int value) {
    // Maps a wire number to its constant. For example, 3 gives
    // VAR_TEMPLATE_SUB_TYPE_AXON_DATA_ANALYSIS. Any number outside 0..10, negatives included,
    // falls to default and returns null. VAR_TEMPLATE_SUB_TYPE_UNKNOWN comes back only for 10.
    switch (value) {
      case 0: return VAR_TEMPLATE_SUB_TYPE_DOCX;
      case 1: return VAR_TEMPLATE_SUB_TYPE_AXON_SLIDES;
      case 2: return VAR_TEMPLATE_SUB_TYPE_AXON_SLIDES_STORYBOOK;
      case 3: return VAR_TEMPLATE_SUB_TYPE_AXON_DATA_ANALYSIS;
      case 4: return VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT;
      case 5: return VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_DOC;
      case 6: return VAR_TEMPLATE_SUB_TYPE_AXON_AI_DESIGNER;
      case 7: return VAR_TEMPLATE_SUB_TYPE_AXON_AI_DEVELOPER;
      case 8: return VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_SLIDES;
      case 9: return VAR_TEMPLATE_SUB_TYPE_AXON_SUPER_AGENT_DESIGN;
      case 10: return VAR_TEMPLATE_SUB_TYPE_UNKNOWN;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    // Returns the number given in the constant's declaration, which is the number written on the
    // wire.
    return value;
  }
}
