/*
 * Month picker dialog that passes the year, month and min/max bounds to DualFieldPickerDialog,
 * sets the month title and supplies a MonthFieldPicker built with the same bounds.
 */
package wellenex;

import android.content.Context;

public final class MonthPickerDialog extends DualFieldPickerDialog {
	public MonthPickerDialog(Context context, ClientInfoBuilder clientInfoBuilder, int year, int month, double minValue, double maxValue) {
		super(context, clientInfoBuilder, year, month, minValue, maxValue);
		setTitle(StringIds.month_picker_dialog_title);
	}

	@Override
	public final DualFieldPicker createPicker(Context context, double minValue, double maxValue) {
		return new MonthFieldPicker(context, minValue, maxValue);
	}
}
