/*
 * Alert dialog with a date picker and a time picker that keeps the chosen instant between a
 * minimum and maximum in milliseconds. The constructor builds the view, has DatePickerHelper set
 * up the date picker with those bounds, then runs onTimeChanged once so the initial time is
 * clamped. Every later date or time change re-runs the clamp, and the positive button passes the
 * picker values to the DateTimeTarget's handler.
 */
package wellenex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class DateTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
    public final DateTimeTarget callback;
    public final DatePicker datePicker;
    public final long maxMillis;
    public final long minMillis;
    public final TimePicker timePicker;

    public DateTimePickerDialog(Context context, DateTimeTarget dateTimeTarget, int year, int month, int dayOfMonth, int hourOfDay, int minute, boolean is24HourView, double minMillisarg, double maxMillisarg) {
        super(context, 0);
        // Bounds arrive as doubles and are truncated to whole milliseconds by the cast.
        this.minMillis = (long) minMillisarg;
        this.maxMillis = (long) maxMillisarg;
        this.callback = dateTimeTarget;
        // -1 is the positive button, handled by onClick. -2 is the negative button, whose null
        // listener only dismisses the dialog.
        setButton(-1, context.getText(StringIds.date_picker_dialog_set), this);
        setButton(-2, context.getText(android.R.string.cancel), (OnClickListener) null);
        setIcon(0);
        setTitle(context.getText(StringIds.date_time_picker_dialog_title));
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        View inflate = layoutInflater.inflate(ResourceIds2.date_time_picker_dialog, null);
        setView(inflate);
        DatePicker datePicker2 = (DatePicker) inflate.findViewById(ViewIds.date_picker);
        this.datePicker = datePicker2;
        DatePickerHelper.init(datePicker2, this, year, month, dayOfMonth, this.minMillis, this.maxMillis);
        TimePicker timePicker2 = (TimePicker) inflate.findViewById(ViewIds.time_picker);
        this.timePicker = timePicker2;
        timePicker2.setIs24HourView(is24HourView);
        timePicker2.setCurrentHour(hourOfDay);
        timePicker2.setCurrentMinute(minute);
        timePicker2.setOnTimeChangedListener(this);
        onTimeChanged(timePicker2, timePicker2.getCurrentHour(), timePicker2.getCurrentMinute());
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.callback != null) {
            // Focus is cleared first so that a value still being typed into a picker field is
            // committed before it is read.
            this.datePicker.clearFocus();
            this.timePicker.clearFocus();
            DateTimeTarget dateTimeTarget = this.callback;
            int year = this.datePicker.getYear();
            int month = this.datePicker.getMonth();
            int day = this.datePicker.getDayOfMonth();
            int hour = this.timePicker.getCurrentHour();
            int minute = this.timePicker.getCurrentMinute();
            // The last three arguments are passed as 0, since the pickers select nothing finer
            // than minutes.
            dateTimeTarget.handler.onDateTimeSet(dateTimeTarget.owner, year, month, day, hour, minute, 0, 0, 0);
        }
    }

    @Override
    public final void onDateChanged(DatePicker datePicker2, int year, int monthOfYear, int dayOfMonth) {
        TimePicker timePicker2 = this.timePicker;
        // timePicker is assigned only after DatePickerHelper.init runs, so a date callback during
        // construction finds it null and is skipped.
        if (timePicker2 != null) {
            onTimeChanged(timePicker2, timePicker2.getCurrentHour(), this.timePicker.getCurrentMinute());
        }
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        // The listener arguments are ignored; the current values are read from both pickers so
        // that date and time are checked together.
        int year = this.datePicker.getYear();
        int month = this.datePicker.getMonth();
        int dayOfMonth = this.datePicker.getDayOfMonth();
        TimePicker timePicker2 = this.timePicker;
        long min = this.minMillis;
        long max = this.maxMillis;
        // The instant is built in UTC after clear(), which leaves seconds and milliseconds at
        // zero, so it compares directly with the millisecond bounds.
        java.util.Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, dayOfMonth, timePicker2.getCurrentHour().intValue(), timePicker2.getCurrentMinute().intValue(), 0);
        // 将所选时间限制在允许范围内
        if (calendar.getTimeInMillis() < min) {
            calendar.setTimeInMillis(min);
        } else if (calendar.getTimeInMillis() > max) {
            calendar.setTimeInMillis(max);
        }
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, and only these are written back. For
        // example, if min falls at 10:30 on the picked day and 09:00 is chosen, the time picker
        // moves to 10:30 and the date picker is left unchanged.
        timePicker2.setCurrentHour(calendar.get(11));
        timePicker2.setCurrentMinute(calendar.get(12));
    }
}
