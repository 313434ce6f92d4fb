/*
 * Static entry points that forward results and events. One calls a given method reflectively, one
 * wraps feedback JSON into a POST request description, and one parses an event string. Every
 * exception is caught and dropped, so none reaches the caller.
 */
package com.braratra.scc;

import java.lang.reflect.Method;

import org.json.JSONObject;

import wellenex.Ku;
import wellenex.Wf;

public final class SccCommonEvent {
   public static void onRequestDiskCacheResult(Object target, Method method, String key, int code, int extra, String value, byte[] data) {
      try {
         // Hands the result to the callback method; key and extra are not passed on
         method.invoke(target, value, "", code, null, data);
      } catch (Exception e) {
      }

   }

   public static void onSafeBrowsingFeedback(String url, String feedback) {
      try {
         JSONObject header = new JSONObject();
         header.put("Content-Type", "application/json");
         // feedback must be a JSON object string; the id, platform and source fields below are
         // then added to it or overwrite existing ones.
         JSONObject body = new JSONObject(feedback);
         // If the value returned for AppId is not a decimal long, NumberFormatException ends the
         // call with nothing sent on.
         body.put("aid", Long.parseLong(Ku.a("AppId")));
         body.put("device_platform", "android");
         body.put("source_name", "appeal");
         JSONObject request = new JSONObject();
         request.put("method", "POST");
         request.put("header", header);
         request.put("body", body);
         Wf.a(url, request);
      } catch (Exception e) {
      }

   }

   public static void onSccEvent(String event) {
      try {
         Wf.a(new JSONObject(event));
      } catch (Exception e) {
      }

   }
}
