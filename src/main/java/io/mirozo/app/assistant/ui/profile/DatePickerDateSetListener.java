/*
 * Turns a platform date-picker selection into a zero-padded year-month-day string and passes it to
 * a callback.
 */
package io.mirozo.app.assistant.ui.profile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.jvm.functions.Function1;

public final class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Function1 onDateChanged;

    public DatePickerDateSetListener(Function1 onDateChanged) {
        this.onDateChanged = onDateChanged;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // The picker reports months starting at zero.
        String date = String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
        // The callback gets a four-digit year and two-digit month and day joined by hyphens. Years
        // longer than four digits print in full, because %04d only sets a minimum width.
        this.onDateChanged.invoke(date);
    }
}
