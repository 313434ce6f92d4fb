package io.mirozo.app.home.setting.personalization;

import kotlin.jvm.functions.Function1;

/* One-argument callback that maps a FileTreeNode through SkillDetailActivityKt. */
public final class FileTreeNodeMapper implements Function1 {
    public FileTreeNodeMapper() {
    }

    @Override
    public final Object invoke(Object tree) {
        // The argument must be a FileTreeNode, otherwise ClassCastException.
        return SkillDetailActivityKt.mapNode((FileTreeNode)tree);
    }
}
