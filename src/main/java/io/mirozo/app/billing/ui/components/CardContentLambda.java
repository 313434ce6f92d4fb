/*
 * Holds the arguments of one of two card composables so the call can be replayed with a Composer.
 * invoke casts firstArg to Composer. Case 0 calls YearlyPricingCardRecompose and returns Unit.
 * Case 1 also unboxes secondArg and returns whatever onboardingActionCardContent returns. Both
 * cases share the same eight fields, and the constructor chosen sets caseIndex.
 */
package io.mirozo.app.billing.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.notes.NotesTabContentKt;

import kotlin.Unit;

// Recompose lambda shared by the yearly pricing card (case 0) and the notes onboarding card (case 1).
public final class CardContentLambda implements Function2 {
  /**
   * 0 from the first constructor and 1 from the second. invoke sends any value other than 0 to the
   * onboarding card.
   */
  public final int caseIndex;

  public final Modifier modifier;
  public final String label;
  public final Integer count;
  public final String description;
  public final boolean selected;
  public final Function0 onClick;
  public final int changedFlags;
  public final int defaultFlags;

  public CardContentLambda(Modifier modifier, String label, Integer count, String description, boolean selected, Function0 onClick, int changedFlags, int defaultFlags) {
    this.caseIndex = 0;
    this.modifier = modifier;
    this.label = label;
    this.count = count;
    this.description = description;
    this.selected = selected;
    this.onClick = onClick;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  /**
   * Takes description and selected before count, the reverse of the first constructor's order.
   * Because fields are assigned by name, both overloads store values in the same places.
   */
  public CardContentLambda(Modifier modifier, String label, String description, boolean selected, Integer count, Function0 onClick, int changedFlags, int defaultFlags) {
    this.caseIndex = 1;
    this.modifier = modifier;
    this.label = label;
    this.description = description;
    this.selected = selected;
    this.count = count;
    this.onClick = onClick;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public Object invoke(Object firstArg, Object secondArg) {
    switch (caseIndex) {
      case 0: {
        Composer composer = (Composer) firstArg;
        // Passes changedFlags and defaultFlags through unchanged and ignores secondArg.
        PricingToggleComponents.YearlyPricingCardRecompose(modifier, label, count, description, selected, onClick, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) firstArg;
        // secondArg must be an Integer. The cast unboxes it, so a null here throws.
        int args = (Integer) secondArg;
        return NotesTabContentKt.onboardingActionCardContent(modifier, label, description, selected, count, onClick, changedFlags, defaultFlags, composer, args);
      }
    }
  }
}
