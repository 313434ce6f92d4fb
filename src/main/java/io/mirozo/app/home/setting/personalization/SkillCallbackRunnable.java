package io.mirozo.app.home.setting.personalization;

import com.bytedance.axon.axon_android.Skill;
import com.bytedance.axon.axon_android.SkillContent;

import java.util.List;

import kotlin.e;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/* Runnable that delivers a captured result to a captured callback; the
 * selector picks the result type and the forwarding function. */
public final class SkillCallbackRunnable implements Runnable {
    public SkillCallbackRunnable(e callback, Object argument, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.argument = argument;
    }

    public final int selector;
    public final e callback;
    public final Object argument;

    @Override
    public final void run() {
        // The callback is stored as a general type and narrowed per case: 0 to 2 need a
        // Function1, 3 and default an Function2. If the argument type does not match the
        // selector, the cast throws when the task runs, not when it is built.
        switch (selector) {
            case 0:
                FetchProjectSpacesCallback.postList((Function1)callback, (List)argument);
                return;
            case 1:
                ImportFromGithubCallback.postSkill((Function1)callback, (Skill)argument);
                return;
            case 2:
                ShareSkillCallback.postString((Function1)callback, (String)argument);
                return;
            case 3:
                SkillDetailLoader.forwardFailed((Function2)callback, (String)argument);
                return;
            default:
                SkillDetailLoader.forwardSuccess((Function2)callback, (SkillContent)argument);
                return;
        }
    }
}
