/*
 * Declares an empty final class with no members.
 */
package com.bytedance.retrofit2;

public final class RetrofitHolder {}
