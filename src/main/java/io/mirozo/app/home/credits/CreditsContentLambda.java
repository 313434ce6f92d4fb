/*
 * Wraps one of two composable calls as a two-argument function, where kind picks which UI builder
 * runs with the stored name, description and flags.
 */
package io.mirozo.app.home.credits;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.ui.FormComponentsKt;

import kotlin.Unit;

public final class CreditsContentLambda implements Function2 {
  public final int changedFlags;

  public final String description;

  public final String name;

  public final int kind;

  public CreditsContentLambda(int changedFlags, int kind, String name, String
      description) {
    this.kind=kind;
    this.name=name;
    this.description=description;
    this.changedFlags=changedFlags;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    // Kind 0 draws MyPlanCard and ignores p1. Any other kind calls formFieldLabel and passes
    // changedFlags first instead of last, so p1 must be a non-null Integer or unboxing fails.
    switch (this.kind) {
      case 0:
      CreditsFragmentKt.MyPlanCard(this.name, description, ((Composer)p0), changedFlags);
      return Unit.INSTANCE;
      default:
      return FormComponentsKt.formFieldLabel(changedFlags, this.name, description, ((Composer)p0), ((Integer)p1).intValue());
    }
  }
}
