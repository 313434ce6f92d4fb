/*
 * Observable map from keys to typed value holders. createMap seeds a HashMap with each key mapped
 * to null and rejects duplicates. The getters return false, 0 or null when a key has no holder.
 * The setters create a holder on the first write. After that, they notify every observer with this
 * map and the key only when the stored value actually changes.
 */
package wellenex;

import androidx.core.util.ObjectsCompat;

import java.util.HashMap;

public final class PropertyMap extends ObservableModel {
  public static HashMap createMap(MenuKey[] keys) {
    HashMap map = new HashMap<>();
    for (MenuKey key : keys) {
      // A repeated key throws before any map is returned. Keys are compared with equals and
      // hashCode.
      if (map.containsKey(key)) {
        throw new IllegalArgumentException("Duplicate key: " + key);
      }
      // A null entry counts as unset, and the getters treat it the same as an absent key.
      map.put(key, null);
    }
    return map;
  }

  public final HashMap values;

  public PropertyMap(HashMap map) {
    // The given map is stored as is, not copied, so later changes through either reference are
    // shared.
    this.values = map;
  }

  public PropertyMap(final MenuKey... keys) {
    this(createMap(keys));
  }

  public final boolean getBool(final ReadableBooleanKey key) {
    BooleanValue val = (BooleanValue) values.get(key);
    return val == null ? false : val.value;
  }

  public final void setBool(final WritableBooleanKey key, boolean value) {
    BooleanValue val = (BooleanValue) values.get(key);
    // The first write for a key always notifies observers, even when the value equals the default.
    // Later writes of an equal value return early without notifying.
    if (val == null) {
      val = new BooleanValue();
      values.put(key, val);
    } else if (val.value == value) {
      return;
    }
    val.value = value;
    ObserverList observers = this.observers;
    // Each observer receives this map and the key that changed.
    for (ObserverIterator it = ObserverListHelper.iterator(observers, observers); it.hasNext();) {
      ((ResultCallback3) it.next()).onResult(this, key);
    }
  }

  public final int getInt(final ReadableIntKey key) {
    IntValue val = (IntValue) values.get(key);
    return val == null ? 0 : val.value;
  }

  public final void setInt(final WritableIntKey key, int value) {
    IntValue val = (IntValue) values.get(key);
    if (val == null) {
      val = new IntValue();
      values.put(key, val);
    } else if (val.value == value) {
      return;
    }
    val.value = value;
    ObserverList observers = this.observers;
    for (ObserverIterator it = ObserverListHelper.iterator(observers, observers); it.hasNext();) {
      ((ResultCallback3) it.next()).onResult(this, key);
    }
  }

  public final Object getValue(final ReadableObjectKey key) {
    ObjectValue val = (ObjectValue) values.get(key);
    return val == null ? null : val.value;
  }

  public final void setValue(final WritableObjectKey key, Object value) {
    ObjectValue val = (ObjectValue) values.get(key);
    if (val == null) {
      // A new holder replaces the null entry, and observers are then notified.
      values.put(key, new ObjectValue(value));
    } else if (!ObjectsCompat.equals(val.value, value)) {
      val.value = value;
    } else {
      return;
    }
    ObserverList observers = this.observers;
    for (ObserverIterator it = ObserverListHelper.iterator(observers, observers); it.hasNext();) {
      ((ResultCallback3) it.next()).onResult(this, key);
    }
  }
}
