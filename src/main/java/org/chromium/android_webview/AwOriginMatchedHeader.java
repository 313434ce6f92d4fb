/*
 * Pairs an HTTP header name and value with the origins it applies to. The constructor drops an
 * explicit default port from each origin, ":443" for https and ":80" for http, so equivalent
 * spellings collapse into one set entry. The result is stored as an unmodifiable set. The static
 * create method only forwards to the constructor.
 */
package org.chromium.android_webview;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

// ============================================================================
// AwOriginMatchedHeader 类
// 用于匹配和处理来源的HTTP头
// ============================================================================
public final class AwOriginMatchedHeader {
    public final String name; // HTTP头的名称
    public final Set origins; // 匹配的来源集合
    public final String value; // HTTP头的值

    // ============================================================================
    // 构造函数 - 初始化关键成员变量
    // ============================================================================
    public AwOriginMatchedHeader(String str, String str2, List list) {
        this.name = str; // 设置HTTP头的名称
        this.value = str2; // 设置HTTP头的值
        // The list must not be null, and neither may its elements, since each one is tested with
        // startsWith. Duplicates after normalization are kept once.
        HashSet hashSet = new HashSet(list.size()); // 初始化一个HashSet来存储匹配的来源
        Iterator it = list.iterator(); // 获取来源列表的迭代器
        while (it.hasNext()) { // 遍历来源列表
            String str3 = (String) it.next(); // 获取来源字符串
            // 检查来源字符串是否以"https://"或"http://"开头，并以":443"或":80"结尾
            if (str3.startsWith("https://") && str3.endsWith(":443")) {
                str3 = str3.substring(0, str3.length() - 4);
            } else if (str3.startsWith("http://") && str3.endsWith(":80")) {
                str3 = str3.substring(0, str3.length() - 3);
            }
            hashSet.add(str3); // 将处理后的来源字符串添加到HashSet中
        }
        // Only the read-only view escapes, since the HashSet is referenced nowhere else.
        this.origins = Collections.unmodifiableSet(hashSet); // 将HashSet设置为不可修改的集合
    }

    // ============================================================================
    // 静态方法 - 创建AwOriginMatchedHeader实例
    // ============================================================================
    public static AwOriginMatchedHeader create(String str, String str2, List list) {
        return new AwOriginMatchedHeader(str, str2, list);
    }
}
