/*
 * Puts three sensor operations behind an interface: default-sensor lookup, listener registration
 * and unregistration. Each method takes the SensorManager as its first argument.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public interface SensorRegistry {
    Sensor getDefaultSensor(SensorManager sensorManager, int i);

    boolean registerListener(SensorManager sensorManager, SensorEventListener sensorEventListener,
                             Sensor sensor, int i);

    void unregisterListener(SensorManager sensorManager,
                            SensorEventListener sensorEventListener, Sensor sensor);
}
