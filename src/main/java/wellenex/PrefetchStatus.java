/*
 * Maps a numeric prefetch status code to a state value and an optional HTTP response code. Codes
 * outside 0 to 4 throw IllegalArgumentException.
 */
package wellenex;

import android.os.Bundle;

public final class PrefetchStatus {
  public static PrefetchStatus fromStatusCode(int statusCode, Bundle extras) {
    // Codes 0 and 3 both give state 1.
    if (statusCode == 0 || statusCode == 3) {
      return new PrefetchStatus(1);
    } else if (statusCode == 1) {
      return new PrefetchStatus(0);
    } else if (statusCode == 2) {
      // For code 2, an HttpResponseCode in the extras is kept through the two-argument
      // constructor; 500, for example, gives state 2 with response 500. Without it, the result is
      // state 2 with response 0.
      if (extras != null && extras.containsKey("HttpResponseCode")) {
        return new PrefetchStatus(extras.getInt("HttpResponseCode"), 0);
      }

      return new PrefetchStatus(2);
    } else if (statusCode == 4) {
      return new PrefetchStatus(3);
    } else {
      throw new IllegalArgumentException("Unhandled or invalid prefetch status code - status_code=" + statusCode);
    }
  }

  public final int state;
  public final int responseCode;

  // State 2 carrying an HTTP response code; the second argument is not used.
  public PrefetchStatus(int responseCode, int unused) {
    this.state = 2;
    this.responseCode = responseCode;
  }

  /**
   * Every status built by this constructor has responseCode 0.
   */
  public PrefetchStatus(int state) {
    this.state = state;
    this.responseCode = 0;
  }

}
