/*
 * Immutable payment line item with an id, a label, a currency amount and a selected flag.
 * toParcelables turns a list of items into Bundles keyed by those names. The amount is nested as
 * its own Bundle under "currency" and "value".
 */
package wellenex;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PaymentItem {
  public final String id;
  public final String label;
  public final Source amount;
  public final boolean selected;

  public PaymentItem(final String id, final String label, final Source amount, final boolean selected) {
    this.id = id;
    this.label = label;
    this.amount = amount;
    this.selected = selected;
  }


  /**
   * Generates an array of PaymentItem bundles from a list.
   *
   * @param items The list of PaymentItems to be converted to an array bundles.
   */
  public static Parcelable[] toParcelables(final ArrayList<PaymentItem> items) {
    // The output has one slot per item, filled in the list's iteration order. An empty list yields
    // an empty array.
    Parcelable[] parcelables = new Parcelable[items.size()];
    int i = 0;
    for (final PaymentItem next : items) {
      final PaymentItem item = next;
      // n takes the index before it is incremented, so slots fill from 0.
      int n = i++;
      Bundle b = new Bundle();
      b.putString("id", item.id);
      b.putString("label", item.label);
      Source amount = item.amount;
      Bundle amountBundle = new Bundle();
      amountBundle.putString("currency", amount.currency);
      amountBundle.putString("value", amount.value);
      b.putBundle("amount", amountBundle);
      b.putBoolean("selected", item.selected);
      parcelables[n] = b;
    }
    return parcelables;
  }
}
