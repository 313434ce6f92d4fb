// Stand-in for the network SDK's cookie item (R8 name e): e is the cookie's domain; o and p match
// IPv4 and IPv6 hosts; a(from, s) tells whether s, from index from on, is a dotted host name.
package com.bytedance.frameworks.baselib.network.http.impl;

import java.util.regex.Pattern;

public class e {
    public static final Pattern o = Pattern.compile("^(\\d{1,3})(\\.\\d{1,3}){3}$");
    public static final Pattern p = Pattern.compile("^\\[?[0-9a-fA-F:]*:[0-9a-fA-F:.]*\\]?$");

    public String e;

    public static boolean a(int from, String s) {
        if (s == null || from >= s.length()) {
            return false;
        }
        int dot = s.indexOf('.', from);
        return dot > from && dot < s.length() - 1 && !o.matcher(s).matches();
    }
}
