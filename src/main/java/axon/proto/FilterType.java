/*
 * Maps five filter choices to fixed integers for Wire encoding: getValue gives each constant's
 * number, and fromValue turns a number back into a constant.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FilterType implements WireEnum {

    VAR_FILTER_TYPE_ALL(0),

    VAR_FILTER_TYPE_DOC(1),

    VAR_FILTER_TYPE_SLIDES(2),

    VAR_FILTER_TYPE_WEB_PAGE(3),

    VAR_FILTER_TYPE_IMAGE_VIDEO(4);

    public static final ProtoAdapter<FilterType> ADAPTER = ProtoAdapter.newEnumAdapter(FilterType.class);

    private final int value;

    private FilterType(int value) {
        this.value = value;
    }

    /**
     * Reverse of getValue: 0 through 4 give the matching constant, so 3 gives
     * VAR_FILTER_TYPE_WEB_PAGE. Any other number, negatives included, yields null rather than
     * throwing, so callers must check for null.
     */
    public static FilterType fromValue(int value) {
        switch (value) {
        case 0: return VAR_FILTER_TYPE_ALL;
        case 1: return VAR_FILTER_TYPE_DOC;
        case 2: return VAR_FILTER_TYPE_SLIDES;
        case 3: return VAR_FILTER_TYPE_WEB_PAGE;
        case 4: return VAR_FILTER_TYPE_IMAGE_VIDEO;
        default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
