/*
 * Static helpers for copying and filling arrays. The copy methods take an int of flags that
 * override their arguments: bit 2 sets the destination offset to 0, bit 4 sets the start index to
 * 0 (copyArray only), and bit 8 uses the source length in place of the given end or length.
 */
package wellenex;

import java.util.Arrays;

public abstract class ArrayUtils extends ArrayUtilsBase {
   public static void copyArray(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int flags) {
      if ((flags & 2) != 0) {
         destinationOffset = 0;
      }

      if ((flags & 4) != 0) {
         startIndex = 0;
      }

      int length;
      if ((flags & 8) != 0) {
         length = source.length;
      } else {
         length = endIndex;
      }

      // The end is exclusive, so startIndex 2 with endIndex 5 copies 3 elements; with flag 8 and a
      // 10-long source starting at 0, all 10 are copied.
      length -= startIndex;
      System.arraycopy(source, startIndex, destination, destinationOffset, length);
   }

   public static void copyIntArray(int destinationOffset, int length, int[] source, int[] destination, int flags) {
      int offset = destinationOffset;
      int end = 0;
      if ((flags & 2) != 0) {
         offset = 0;
      }

      if ((flags & 8) != 0) {
         end = source.length;
      } else {
         end = length;
      }

      // Reading always starts at source index 0, so end is an element count rather than an index.
      System.arraycopy(source, 0, destination, offset, end);
   }

   public static Object[] copyOfRange(Object[] source, int start, int end) {
      int length = source.length;
      // This is checked here because Arrays.copyOfRange would pad the result with nulls past the
      // source end instead of failing.
      if (end > length) {
         StringBuilder sb = new StringBuilder();
         sb.append("toIndex (");
         sb.append(end);
         sb.append(") is greater than size (");
         sb.append(length);
         sb.append(").");
         throw new IndexOutOfBoundsException(sb.toString());
      } else {
         return Arrays.copyOfRange(source, start, end);
      }
   }

   public static void fillLongs(long[] array, long value) {
      Arrays.fill(array, 0, array.length, value);
   }
}
