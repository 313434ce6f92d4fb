/*
 * Estimates battery charging or discharging time off the main flow. doInBackground reads three
 * properties from the source's reader and fills in the matching time on the shared BatteryStatus.
 * onPostExecute then passes that same status to the source's callback. Property 4 is divided by
 * 100 and used as the charged fraction.
 */
package wellenex;

public final class BandwidthEstimateTask extends BackgroundTask {
    public final BatteryStatus result;
    public final BatteryStatusSource source;

    public BandwidthEstimateTask(BatteryStatusSource source, BatteryStatus result) {
        this.result = result;
        this.source = source;
    }

    @Override
    public final Object doInBackground() {
        BatteryStatusSource statusSource = this.source;
        BatteryStatus status = this.result;
        BatteryPropertyReader reader = statusSource.propertyReader;
        double fraction = reader.getProperty(4) / 100.0;
        double capacity = reader.getProperty(1);
        double rate = reader.getProperty(3);
        // A charging time is computed only while it is still infinite and the rate is positive,
        // and it is rounded up. For example, fraction 0.5, capacity 3000 and rate 1500 give
        // ceil(0.5*2*3600) = 3600.
        if (status.charging) {
            if (status.chargingTime == Double.POSITIVE_INFINITY) {
                if (rate > 0) {
                    status.chargingTime = Math.ceil((1 - fraction) * (capacity / rate) * 3600);
                }
            }
        } else if (rate < 0) {
            status.dischargingTime = Math.floor(capacity / -rate * fraction * 3600);
        }
        return this.result;
    }

    @Override
    public final void onPostExecute(Object object) {
        // The cast holds because doInBackground returns this.result.
        BatteryStatus status = (BatteryStatus) object;
        BatteryStatusSource statusSource = this.source;
        statusSource.callback.onBatteryStatus(status);
    }
}
