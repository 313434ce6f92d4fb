/*
 * Adapts three different composable calls to one Function2 that takes a Composer and a boxed
 * Integer, picked by $kind. The fields are shared across kinds with different meanings: kind 0
 * stores a Modifier, a SearchResultItem, a click callback and a changed mask; kind 1 a
 * FileTreeNode, a depth, a Map and a Function2 callback; other kinds a Modifier, a
 * MessageRenderMode, a Function0 and two ints.
 */
package io.mirozo.app.home.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.setting.personalization.FileTreeNode;
import io.mirozo.app.home.setting.personalization.SkillDetailActivityKt;
import io.mirozo.app.home.ui.MarkdownMessageBodyKt;
import io.mirozo.app.home.ui.MessageRenderMode;

import java.util.Map;

import kotlin.Function;
import kotlin.Unit;

public final class SearchResultContent implements Function2 {
  public final int $kind;

  public final Object modifierOrNode;

  public final Object valueOrMap;

  public final Function contentLambda;

  public final int intArg;

  public final int intArg2;

  /**
   * Takes $kind from the caller, so the stored objects must fit the types that kind casts them to.
   */
  public SearchResultContent(Modifier modifier, Object value, Function0 onClick, int $changed, int i, int $kind) { this.$kind=$kind; this.modifierOrNode = modifier; this.valueOrMap = value; this.contentLambda = onClick; this.intArg = $changed; this.intArg2 = i;}

  @Override
  public final Object invoke(Object object, Object object2) {
    switch ($kind) {
      case 0: {
        ((Integer)object2).intValue();
        // The stored mask is ORed with 1 before updateChangedFlags: a stored 6 becomes 7, and a
        // stored 7 stays 7.
        SearchResultRowKt.SearchResultRow((Modifier)this.modifierOrNode, (SearchResultItem)this.valueOrMap, (Function0)this.contentLambda, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1), this.intArg2);
        return Unit.INSTANCE;
      }
      // Here intArg is the depth, and, unlike kind 0, the caller's Integer is passed through.
      case 1: return SkillDetailActivityKt.fileTreeItemContent((FileTreeNode)this.modifierOrNode, this.intArg, (Map)this.valueOrMap, (Function2)this.contentLambda, this.intArg2, (Composer)object, ((Integer)object2).intValue());
      default: return MarkdownMessageBodyKt.viewAllFilesCardScope((Modifier)this.modifierOrNode, (MessageRenderMode)this.valueOrMap, (Function0)this.contentLambda, this.intArg, this.intArg2, (Composer)object, ((Integer)object2).intValue());
    }
  }

  /**
   * Always sets kind 1, so these argument types only ever reach the file-tree branch.
   */
  public SearchResultContent(FileTreeNode node, int depth, Map expandedFolders, Function2 onFileSelected, int i) { this.$kind=1; this.modifierOrNode = node; this.intArg = depth; this.valueOrMap = expandedFolders; this.contentLambda = onFileSelected; this.intArg2 = i;}
}
