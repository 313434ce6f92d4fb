/*
 * Wire enum of four skill scopes numbered 0 to 3: fromValue maps a wire number back to its
 * constant and getValue gives the number for encoding.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SkillScope implements WireEnum {
    VAR_SKILL_SCOPE_UNKNOWN(0),
    VAR_SKILL_SCOPE_USER(1),
    VAR_SKILL_SCOPE_PROJECT(2),
    VAR_SKILL_SCOPE_ALL(3);

    public static final ProtoAdapter<SkillScope> ADAPTER = ProtoAdapter.newEnumAdapter(SkillScope.class);

    private final int value;

    private SkillScope(int value) {
        this.value = value;
    }

    /**
     * Checks 0, 1, 2 and 3 in turn; any other number, such as 4 or -1, returns null rather than
     * throwing.
     */
    public static SkillScope fromValue(int value) {
        if (value != 0){
          if(value != 1){
            if(value != 2){
                if(value != 3){
                    return null;
                } else {
                    return VAR_SKILL_SCOPE_ALL;
                }
            } else {
                return VAR_SKILL_SCOPE_PROJECT;
            }
          } else {
              return VAR_SKILL_SCOPE_USER;
          }
        } else {
            return VAR_SKILL_SCOPE_UNKNOWN;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
