/*
 * Provides no-argument getters whose only state is a variant index. invoke calls one of thirty
 * static functions with no arguments and returns the result as an Object. Because an instance
 * carries nothing else, two getters with the same variant behave identically and can be reused
 * freely. Most branches return the called function's object directly, while five get a primitive
 * boolean that is boxed before it is returned.
 */
package io.mirozo.app.home.ui;

import kotlin.jvm.functions.Function0;

public final class ChatScreenGetter implements Function0 {
    /**
     * The explicit cases are 0 to 28; every other value, negative ones included, reaches the
     * default branch.
     */
    public final int variant;

    public ChatScreenGetter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Object obj;
        boolean value;
        switch (this.variant) {
            case 0:
                // Variant 0 is the only branch that calls into SkillFileCardKt rather than
                // ChatScreenKt.
                obj = SkillFileCardKt$SkillFileCard$6$2$3$5$2.invoke$lambda$9();
                break;
            case 1:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$54$lambda$53();
                break;
            case 2:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$54$lambda$52();
                break;
            case 3:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$54$lambda$51();
                break;
            case 4:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$54$lambda$50();
                break;
            case 5:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$34();
                break;
            case 6:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$33();
                break;
            case 7:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$32();
                break;
            case 8:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$31();
                break;
            case 9:
                // The boolean branches (9, 11, 12, 18 and 19) store into the shared primitive and
                // box it with Boolean.valueOf, so callers of those variants receive a Boolean
                // object.
                value = ChatScreenKt.ChatScreen$lambda$35$lambda$29();
                obj = Boolean.valueOf(value);
                break;
            case 10:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$28();
                break;
            case 11:
                value = ChatScreenKt.ChatScreen$lambda$35$lambda$26();
                obj = Boolean.valueOf(value);
                break;
            case 12:
                value = ChatScreenKt.ChatScreen$lambda$35$lambda$24();
                obj = Boolean.valueOf(value);
                break;
            case 13:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$23();
                break;
            case 14:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$22();
                break;
            case 15:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$21();
                break;
            case 16:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$20();
                break;
            case 17:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$19();
                break;
            case 18:
                value = ChatScreenKt.ChatScreen$lambda$35$lambda$17();
                obj = Boolean.valueOf(value);
                break;
            case 19:
                value = ChatScreenKt.ChatScreen$lambda$35$lambda$15();
                obj = Boolean.valueOf(value);
                break;
            case 20:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$14();
                break;
            case 21:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$13();
                break;
            case 22:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$12();
                break;
            case 23:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$11();
                break;
            case 24:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$10();
                break;
            case 25:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$9();
                break;
            case 26:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$8();
                break;
            case 27:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$7();
                break;
            case 28:
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$6();
                break;
            default:
                // For example, a variant of 29 or -1 lands here and calls lambda$56.
                obj = ChatScreenKt.ChatScreen$lambda$35$lambda$56();
                break;
        }
        // The single return after the switch depends on each case assigning obj and breaking. A
        // missing break would fall through and overwrite obj with the next case's result.
        return obj;
    }
}
