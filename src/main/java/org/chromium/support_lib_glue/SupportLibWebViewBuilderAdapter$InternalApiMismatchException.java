/*
 * Unchecked exception that keeps a message and the ClassCastException that caused it.
 */
package org.chromium.support_lib_glue;

public class SupportLibWebViewBuilderAdapter$InternalApiMismatchException extends RuntimeException {
      public SupportLibWebViewBuilderAdapter$InternalApiMismatchException(String message, ClassCastException cce) {
        super(message, cce);
    }
}
