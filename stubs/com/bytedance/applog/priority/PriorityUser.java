// Stand-in for the AppLog SDK's user record that PriorityEventMetaFactory hands out.
package com.bytedance.applog.priority;

public class PriorityUser {
    public long userId;
    public int userType;
    public long uid;
    public String uuid;
    public int userIsAuth;
    public int userIsLogin;
}
