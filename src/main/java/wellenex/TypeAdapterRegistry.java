/*
 * Builds, when the class loads, a fixed lookup table from Kotlin class objects to the adapter
 * singleton for that type, covering String, the primitive types and their arrays, and several
 * wrapper classes such as UnitValue, DurationValue and UuidValue. The LinkedHashMap keeps the
 * pairs in the order they are listed.
 */
package wellenex;

import java.util.LinkedHashMap;

public abstract class TypeAdapterRegistry {
	public static final LinkedHashMap adapters;

	static {
		// Each pair holds a class object from KotlinClasses.classOf first and its adapter INSTANCE
		// second; there are 29 pairs, matching the count used below, so adding a pair also means
		// raising that count in both places.
		KeyValuePair[] pairs = {new KeyValuePair(KotlinClasses.classOf(String.class), StringAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(Character.TYPE), CharAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(char[].class), CharArrayAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(Double.TYPE), DoubleAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(double[].class), DoubleArrayAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(Float.TYPE), FloatAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(float[].class), FloatArrayAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(Long.TYPE), LongAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(long[].class), LongArrayAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(LongBox.class), ULongAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(LongArrayBox.class), ULongArrayAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(Integer.TYPE), IntAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(int[].class), IntArrayAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(UnsignedInt.class), UIntAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(UnsignedIntArray.class), UIntArrayAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(Short.TYPE), ShortAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(short[].class), ShortArrayAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(UnsignedShort.class), UShortAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(UnsignedShortArray.class), UShortArrayAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(Byte.TYPE), ByteAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(byte[].class), ByteArrayAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(UnsignedByte.class), UByteAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(UnsignedByteArray.class), UByteArrayAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(Boolean.TYPE), BooleanAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(boolean[].class), BooleanArrayAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(UnitValue.class), UnitAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(Void.class), VoidAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(DurationValue.class), DurationAdapter.INSTANCE), new KeyValuePair(KotlinClasses.classOf(UuidValue.class), UuidAdapter.INSTANCE)};
		// Capacity comes from MapSizing.capacityFor(29) so the map is sized for all entries up
		// front.
		LinkedHashMap map = new LinkedHashMap(MapSizing.capacityFor(29));
		for (int i = 0; i < 29; i++) {
			KeyValuePair pair = pairs[i];
			// A repeated key would overwrite the earlier adapter while keeping that key's first
			// insertion position.
			map.put(pair.first, pair.second);
		}
		adapters = map;
	}
}
