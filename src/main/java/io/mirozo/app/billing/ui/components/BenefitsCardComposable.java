/*
 * Holds the arguments of one of two composable calls so the call can be replayed later. invoke
 * takes the Composer as its first argument and ignores the second. It casts the stored content and
 * data back to their real types and calls either BenefitsCard__jt2gSs or AvatarView_BazWgJc again
 * with the same flags, elevation and extraFlags. The constructor used fixes caseIndex, so an
 * instance always replays the same function.
 */
package io.mirozo.app.billing.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.components.AvatarViewKt;

import java.util.List;

import kotlin.Unit;

// Recompose lambda shared by BenefitsCard (case 0) and AvatarView (case 1).
public final class BenefitsCardComposable implements Function2 {
  /**
   * Set only by the constructors: 0 for the Modifier/List overload and 1 for the String/String
   * overload. invoke treats any value other than 0 as the avatar case.
   */
  public final int caseIndex;
  /**
   * Typed Object so both cases can share the field. invoke casts it back according to caseIndex.
   */
  public final Object content;
  public final long flags;
  public final Object data;
  public final float elevation;
  public final int changedFlags;
  public final int extraFlags;

  public BenefitsCardComposable(Modifier content, long flags, List data, float elevation, int changedFlags, int extraFlags) {
    this.caseIndex = 0;
    this.content = content;
    this.flags = flags;
    this.data = data;
    this.elevation = elevation;
    this.changedFlags = changedFlags;
    this.extraFlags = extraFlags;
  }

  public BenefitsCardComposable(String content, long flags, float elevation, String data, int changedFlags, int extraFlags) {
    this.caseIndex = 1;
    this.content = content;
    this.flags = flags;
    this.elevation = elevation;
    this.data = data;
    this.changedFlags = changedFlags;
    this.extraFlags = extraFlags;
  }

  @Override
  public Object invoke(Object firstArg, Object secondArg) {
    switch (caseIndex) {
      case 0: {
        // Setting the lowest bit before updateChangedFlags turns, for example, changedFlags 0b0110
        // into 0b0111.
        BenefitsCardKt.BenefitsCard__jt2gSs((Modifier) this.content, flags, (List) this.data, elevation, (Composer) firstArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
        break;
      }
      default: {
        AvatarViewKt.AvatarView_BazWgJc((String) this.content, flags, elevation, (String) this.data, (Composer) firstArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraFlags);
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
