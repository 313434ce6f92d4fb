package org.chromium.native_test;

import ec.ActionModeCallback;
import ec.AppDebugLog;
import ec.AssistantTabBarKt;
import ec.CallbackBinder;
import ec.ClickActionLambda;
import ec.ClipboardUrlUtils;
import ec.ConverterFactory;
import ec.DebugScreenUpdater;
import ec.DebugTitleBarUpdater;
import ec.DismissConfirmLambda;
import ec.ActiveStreamBuilder;
import ec.ExecutorCallAdapter;
import ec.DrawBehindLambda;
import ec.InputPositionListener;
import ec.LazyRowContentLambda;
import ec.ListBase;
import ec.MenuActionCallback;
import ec.MenuActionLambda;
import ec.MenuResourceBase;
import ec.PhotoAlbum;
import ec.PullStrategyHolder;
import ec.RecordingInputBarScopeUpdate;
import ec.StyleableResourceBase;
import ec.XmlResourceBase;

public final class R {
    public static void onResourcesLoaded(int packageId) {
    }

    public static final class anim extends PhotoAlbum {
    }

    public static final class animator extends AssistantTabBarKt {
    }

    public static final class array extends DrawBehindLambda {
    }

    public static final class attr extends DebugTitleBarUpdater {
    }

    public static final class bool extends ActiveStreamBuilder {
    }

    public static final class color extends ClipboardUrlUtils {
    }

    public static final class dimen extends LazyRowContentLambda {
    }

    public static final class drawable extends ConverterFactory {
    }

    public static final class font extends AppDebugLog {
    }

    public static final class fraction extends DismissConfirmLambda {
    }

    public static final class id extends ListBase {
    }

    public static final class integer extends MenuActionLambda {
    }

    public static final class interpolator extends ExecutorCallAdapter {
    }

    public static final class layout extends CallbackBinder {
    }

    public static final class macro extends ClickActionLambda {
    }

    public static final class menu extends MenuResourceBase {
    }

    public static final class mipmap extends RecordingInputBarScopeUpdate {
    }

    public static final class plurals extends PullStrategyHolder {
    }

    public static final class raw extends InputPositionListener {
    }

    public static final class string extends MenuActionCallback {
    }

    public static final class style extends DebugScreenUpdater {
    }

    public static final class styleable extends StyleableResourceBase {
    }

    public static final class transition extends ActionModeCallback {
    }

    public static final class xml extends XmlResourceBase {
    }
}
