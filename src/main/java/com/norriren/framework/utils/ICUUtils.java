/*
 * Formats message patterns in native code loaded from the icu_lark library. Each public icuFormat
 * or icuTimeFormat overload takes the current language tag from the Context. It packs its
 * arguments as UFormatPair entries through FormatArgsBuilder and passes the tag, pattern and list
 * to the native icuFormat. The static block must load the library before the native method is
 * called; if loading fails, class initialization fails with UnsatisfiedLinkError.
 */
package com.norriren.framework.utils;

import compat.LocaleCompat;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class ICUUtils {

  static {
    System.loadLibrary("icu_lark");
  }

  private static String getLangCode(Context context) {
    // From API 24 the configuration holds a locale list, and the tag comes from the entry that
    // LocaleCompat.first picks; older releases expose a single locale field. toLanguageTag gives a
    // BCP 47 tag such as en-US.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return LocaleCompat.first(context.getResources().getConfiguration().getLocales())
          .toLanguageTag();
    }
    return context.getResources().getConfiguration().locale.toLanguageTag();
  }


  /**
   * 获取 icu 的format
   */
  public static String icuFormat(Context context, String pattern, String key, String value) {
    String langTag = getLangCode(context);
    List<UFormatPair> uFormatPairs =
        new FormatArgsBuilder().addString(key, value).build();
    return icuFormat(langTag, pattern, uFormatPairs);
  }

  /**
   * 获取icu的time Format
   */
  public static String icuTimeFormat(Context context, String pattern, String key, Double value) {
    // The timestamp travels as a double tagged UValue_Date, and a null value throws
    // NullPointerException when the builder unboxes it.
    String langTag = getLangCode(context);
    List<UFormatPair> uFormatPairs =
        new FormatArgsBuilder().addDate(key, value).build();
    return icuFormat(langTag, pattern, uFormatPairs);
  }

  /**
   * addInt tags int values as UValue_Long and stores them in intValue, while addLong uses
   * UValue_Int64 with longValue; UValue_Date and UValue_Double both use doubleValue.
   */
  public enum UValueType {
    UValue_Date,
    UValue_Double,
    UValue_Long,
    UValue_String,
    UValue_Int64;
  }

  /**
   * Only the field that matches valueType is filled; the rest keep their defaults of 0 or null.
   */
  public static class UFormatPair {

    public UValueType valueType;
    public double doubleValue;
    public long longValue;
    public int intValue;
    public String stringValue;
    public String key;
  }

  /**
   * Implemented by the native library loaded in the static block, and every other formatting
   * overload ends here.
   */
  public static native String icuFormat(String lang, String pattern, List<UFormatPair> uFormatPairs);

  /**
   * 获取 long的 format
   */
  public static String icuFormat(Context context, String pattern, String key, Long value) {
    String langTag = getLangCode(context);
    List<UFormatPair> uFormatPairs =
        new FormatArgsBuilder().addLong(key, value).build();
    return icuFormat(langTag, pattern, uFormatPairs);
  }

  /**
   * 获取浮点型的format
   */
  public static String icuFormat(Context context, String pattern, String key, Double value) {
    String langTag = getLangCode(context);
    List<UFormatPair> uFormatPairs =
        new FormatArgsBuilder().addDouble(key, value).build();
    return icuFormat(langTag, pattern, uFormatPairs);
  }

  /**
   * 获取列表式的format
   */
  public static String icuFormat(Context context, String pattern, List<UFormatPair> uFormatPairs) {
    // Accepts a list that is already built, for example by FormatArgsBuilder, so several arguments
    // can be passed at once.
    String langTag = getLangCode(context);
    return icuFormat(langTag, pattern, uFormatPairs);
  }

  /**
   * 构造format参数列表
   */
  public static class FormatArgsBuilder {

    private List<UFormatPair> uFormatPairs;

    public FormatArgsBuilder() {
      uFormatPairs = new ArrayList<>();
    }

    public FormatArgsBuilder addString(String key, String value) {
      UFormatPair uFormatPair = new UFormatPair();
      uFormatPair.key = key;
      uFormatPair.valueType = UValueType.UValue_String;
      uFormatPair.stringValue = value;
      uFormatPairs.add(uFormatPair);
      return this;
    }

    public FormatArgsBuilder addDouble(String key, Double value) {
      UFormatPair uFormatPair = new UFormatPair();
      uFormatPair.key = key;
      uFormatPair.valueType = UValueType.UValue_Double;
      uFormatPair.doubleValue = value;
      uFormatPairs.add(uFormatPair);
      return this;
    }

    public FormatArgsBuilder addDate(String key, Double timestamp) {
      UFormatPair uFormatPair = new UFormatPair();
      uFormatPair.key = key;
      uFormatPair.valueType = UValueType.UValue_Date;
      uFormatPair.doubleValue = timestamp;
      uFormatPairs.add(uFormatPair);
      return this;
    }

    public FormatArgsBuilder addInt(String key, Integer value) {
      UFormatPair uFormatPair = new UFormatPair();
      uFormatPair.key = key;
      uFormatPair.valueType = UValueType.UValue_Long;
      uFormatPair.intValue = value;
      uFormatPairs.add(uFormatPair);
      return this;
    }

    public FormatArgsBuilder addLong(String key, Long value) {
      UFormatPair uFormatPair = new UFormatPair();
      uFormatPair.key = key;
      uFormatPair.valueType = UValueType.UValue_Int64;
      uFormatPair.longValue = value;
      uFormatPairs.add(uFormatPair);
      return this;
    }

    /**
     * Returns the builder's own list rather than a copy, so adding to the builder after build also
     * changes the returned list.
     */
    public List<UFormatPair> build() {
      return uFormatPairs;
    }
  }

}
