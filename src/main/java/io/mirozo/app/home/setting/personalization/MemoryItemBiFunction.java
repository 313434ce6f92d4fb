/*
 * Passes an (Integer, MemoryItem) pair to MemoryManageFragmentKt.memoryItemKey; other argument
 * types throw ClassCastException.
 */
package io.mirozo.app.home.setting.personalization;

import com.bytedance.axon.axon_android.MemoryItem;

import kotlin.jvm.functions.Function2;

public final class MemoryItemBiFunction implements Function2
{
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return MemoryManageFragmentKt.memoryItemKey((Integer)o, (MemoryItem)o2);
    }
}
