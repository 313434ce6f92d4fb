/*
 * Declares an empty abstract base type with no members or behavior.
 */
package io.mirozo.app.home.page.attachment;

public abstract class AttachmentComponent {
}
