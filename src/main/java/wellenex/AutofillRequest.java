/*
 * Carries one form's data for an autofill request and moves values between platform AutofillValue
 * objects and the form's fields. Each virtual field id packs formData.a in its upper 16 bits and
 * the field's position in formData.d in its lower 16. encodeFieldId builds such ids,
 * fillFormFields splits them to write incoming values into fields, and getAutofillValue turns a
 * stored field back into a platform value. Fallback data is created only when the request is not a
 * fallback.
 */
package wellenex;

import android.util.SparseArray;
import android.view.autofill.AutofillValue;

import org.chromium.components.autofill.FormData;
import org.chromium.components.autofill.FormFieldData;

public final class AutofillRequest {
    public final FormData formData;
    public SessionState sessionState;
    public FallbackData fallbackData;

    public AutofillRequest(
            FormData formData, SessionState sessionState, boolean isFallback) {
        this.formData = formData;
        this.sessionState = sessionState;

        if (!isFallback) {
            this.fallbackData = new FallbackData();
        }
    }

    // Field control types: 0 and 3 hold text, 1 a toggle, 2 a list selection.
    public final boolean fillFormFields(SparseArray values) {
        int fieldsUpdated = 0;
        for (int i = 0; i < values.size(); i++) {
            int valuesId = values.keyAt(i);
            // Skip fields not in this request.
            if ((valuesId & 0xFFFF0000) >> 16 != formData.a) {
                continue;
            }
            var fieldValue = (AutofillValue) values.get(valuesId);
            if (fieldValue != null) {
                // The short cast turns lower halves of 0x8000 and above negative, so the range
                // check below rejects them.
                short index = (short) (valuesId & 0x0000FFFF);
                // An out-of-range index or a missing field stops the whole fill with false, even
                // when earlier fields were already written.
                if (index < 0 || index >= formData.d.size()) return false;
                FormFieldData field = (FormFieldData) formData.d.get(index);
                if (field == null) return false;
                try {
                    switch (field.i) {
                        case 0:
                        case 3:
                            field.q = (String) fieldValue.getTextValue();
                            field.t = true;
                            break;
                        case 1:
                            field.p = fieldValue.getToggleValue();
                            field.t = true;
                            break;
                        case 2:
                            int selection = fieldValue.getListValue();
                            // An out-of-range selection skips only this field; continue moves to
                            // the next value without counting it.
                            if (selection < 0 || selection >= field.g.length) {
                                continue;
                            }
                            field.q = field.g[selection];
                            field.t = true;
                            break;
                    }
                    fieldsUpdated++;
                } catch (IllegalStateException e) {
                    ULog.reportError("AutofillRequest");
                    return false;
                }
            }
        }
        // True only if at least one field was written.
        return fieldsUpdated != 0;
    }

    /**
     * Rebuilds a platform value from a field's stored state; for list fields the current text is
     * searched for in the option array, so a value not among the options, or a null array or
     * value, gives null.
     */
    public final AutofillValue getAutofillValue(int index) {
        FormFieldData field = (FormFieldData) formData.d.get(index);
        if (field == null) return null;
        switch (field.i) {
            case 0:
            case 3:
                return AutofillValue.forText(field.q);

            case 1:
                return AutofillValue.forToggle(field.p);

            case 2:
                int index2 = -1;
                String[] valuesInList = field.g;
                String currentValue = field.q;
                if (valuesInList != null && currentValue != null) {
                    for (int i = 0; i < valuesInList.length; ++i) {
                        if (currentValue.equals(valuesInList[i])) {
                            index2 = i;
                            break;
                        }
                    }
                }
                if (index2 == -1) return null;
                return AutofillValue.forList(index2);
        }
        return null;
    }

    /**
     * Reverses the split done in fillFormFields: with formData.a == 3 and index 2 the result is
     * 0x00030002.
     */
    public final int encodeFieldId(short index) {
        return index | (formData.a << 16);
    }
}
