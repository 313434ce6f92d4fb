/*
 * Keeps a map from process short name to a feature bit mask and answers per-process feature
 * queries from it. updateProcessFeature rebuilds the map from a string of "name#mask" entries
 * separated by ";". getProcessFeature tests one 1-based bit of a process's mask, falling back to
 * the given default when the name is absent or the map was never built.
 */
package com.bytedance.wellenex_aab.config;

import com.bytedance.wellenex_aab.utils.LogManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProcessFeatureInterpreter {
    /**
     * Stays null until the first updateProcessFeature call; getProcessFeature returns the default
     * until then.
     */
    private static Map<String, Integer> processFeatureMap = null;

    public static boolean getProcessFeature(String processShortName, int feature_bit,boolean defaultValue) {
        boolean res = defaultValue;
        try {
            // For example, "app:push2" contains ":" and ends in digits, so it is looked up as
            // "app:pushx". "app2", which has no colon, is looked up unchanged.
            Matcher matcher = Pattern.compile("\\d+$").matcher(processShortName);
            // 进程名以":"和数字结尾，则将数字用"x"匹配
            if (matcher.find() && processShortName.contains(":"))
                processShortName = matcher.replaceAll("x");

            Integer value = processFeatureMap != null ? processFeatureMap.get(processShortName) : null;
            if (value != null)
                res = (value & (1 << (feature_bit - 1))) != 0;

        } catch (Exception e) {
            LogManager.e("getProcessFeature failed:", e);
        }
        return res;
    }

    public static void updateProcessFeature(String config) {
        try {
            if (null == processFeatureMap) {
                processFeatureMap = new ConcurrentHashMap<>();
            } else {
                // The map is cleared before refilling, so entries from a previous config never
                // survive.
                processFeatureMap.clear();
            }
            String[] processes = config.split(";");
            for (String s : processes) {
                // The split is limited to 2 parts. "a#3" maps a to 3, "b" maps b to 0, and an
                // empty config maps "" to 0.
                String[] temp = s.split("#",2);
                if (temp.length == 2) {
                    // A non-numeric mask throws NumberFormatException, which is caught below, and
                    // any entries put before it stay in the map.
                    processFeatureMap.put(temp[0], Integer.valueOf(temp[1]));
                } else {
                    processFeatureMap.put(temp[0], 0);
                }
            }
        } catch (Exception e) {
            LogManager.e("updateProcessFeature failed:", e);
        }
    }
}
