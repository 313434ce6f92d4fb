/*
 * Fixed lookup from string icon keys to drawable resource IDs, built once when the class is first
 * initialized.
 */
package io.mirozo.app.billing.ui;

import io.mirozo.app.commonui.R;

import kotlin.Pair;
import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class SubscriptionIcons {

    /** Maps icon keys to their drawable resources. */
    public static final Map<String, Integer> iconResources;

    static {
        // Keys match exactly, including case: "icon-search-stroke" finds a drawable but
        // "icon-Search-stroke" does not, and one key alone has a "mino-" prefix.
        Pair aiFeature = new Pair<>("icon-AIFeature-stroke", R.drawable.icon_aifeature_stroke_16);
        Pair search = new Pair<>("icon-search-stroke", R.drawable.icon_search_stroke_16);
        Pair browserUse = new Pair<>("icon-browserUse-stroke", R.drawable.icon_browseruse_stroke_16);
        Pair slide = new Pair<>("icon-slides-stroke", R.drawable.icon_slides_stroke_16);
        Pair insightCard = new Pair<>("icon-insightCard-stroke", R.drawable.icon_insightcard_stroke_16);
        Pair export = new Pair<>("icon-export-stroke", R.drawable.icon_export_stroke_16);
        Pair listBulleted = new Pair<>("mino-icon-listBulleted-stroke", R.drawable.mino_icon_listbulleted_stroke_16);
        Pair scheduledTask = new Pair<>("icon-scheduledTask-stroke", R.drawable.icon_scheduledtask_stroke_16);
        // With several pairs, mapOf builds a LinkedHashMap that keeps this insertion order. A
        // repeated key would keep only the value of its last pair, and get() returns null for an
        // unknown key.
        iconResources = MapsKt.mapOf(aiFeature, search, browserUse, slide, insightCard, export, listBulleted, scheduledTask);
    }
}
