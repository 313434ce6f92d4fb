package codec;

/**
 * Turns bytes into lower-case hexadecimal characters, two for each byte (a 16-byte MD5 digest gives
 * 32 characters).
 */
public final class CharEncoder {
  private static final char[] DIGITS = "0123456789abcdef".toCharArray();

  private CharEncoder() {
  }

  public static char[] encode(byte[] data) {
    char[] out = new char[data.length * 2];
    for (int i = 0; i < data.length; i++) {
      out[2 * i] = DIGITS[(data[i] >> 4) & 0xf];
      out[2 * i + 1] = DIGITS[data[i] & 0xf];
    }
    return out;
  }
}
