/*
 * Captures a credit row's title, subtitle, colors, content callback and flags, so a caller that
 * holds only a two-argument function can later draw the row through CreditRow.
 */
package io.mirozo.app.home.credits;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CreditsSectionLambda implements Function2 {
  public final int changedFlags;

  public final Function1 content;

  public final long color;

  public final long contentColor;

  public final String subtitle;

  public final String title;

  public CreditsSectionLambda(String title, String subtitle, long color, long
      contentColor, Function1 content, int changedFlags) {
    this.title=title;
    this.subtitle=subtitle;
    this.color=color;
    this.contentColor=contentColor;
    this.content=content;
    this.changedFlags=changedFlags;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    // p0 must be the Composer or the cast throws. p1 is ignored, and the stored changedFlags are
    // passed in its place.
    CreditsFragmentKt.CreditRow(this.title, this.subtitle, this.color, this.contentColor, this.content, ((Composer)p0), changedFlags);
    return Unit.INSTANCE;
  }
}
