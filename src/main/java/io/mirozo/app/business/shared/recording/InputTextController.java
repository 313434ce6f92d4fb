/*
 * Contract for text input state: read the text and its placeholder ranges, append text, clear it,
 * or replace the text together with its ranges.
 */
package io.mirozo.app.business.shared.recording;

import java.util.List;

import kotlinx.coroutines.flow.u2_2;

public interface InputTextController {
   u2_2 getPlaceholderRanges();

   u2_2 getText();

   void appendText(String text);

   void clear();

   void setText(String text, List placeholderRanges);
}
