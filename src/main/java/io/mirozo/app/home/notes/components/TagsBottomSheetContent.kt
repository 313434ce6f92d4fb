/*
 * Builds the body of a bottom sheet for managing a note's tags, emitting its Compose layout
 * directly through the Composer. TagsBottomSheetContent is a (BoxScope, Composer, Int) -> Unit
 * function object. Its invoke lays out a full-width column with a header box (centered title plus
 * close button), then an optional panel of the note's current tags and an optional panel of the
 * user's tags, each a label followed by a rounded box wrapping a FlowRow. The chips themselves are
 * drawn by TagChipsFlowContent and RecentTagsFlowContent, which receive the callbacks and state
 * this class holds. Every layout node is opened with startReusableNode and closed with endNode,
 * and each optional panel sits in its own replace group, so those calls must stay paired and in
 * this order.
 */
package io.mirozo.app.home.notes.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.utils.ComposeHelpers
import io.mirozo.app.appdebugger.roundedBackground
import io.mirozo.app.common_ui.GradientIconButtonKt
import io.mirozo.app.home.notes.NoteTag
import io.mirozo.app.universedesign.R

/**
 * Holds the data and callbacks the sheet body needs. onDismiss goes only to the header close
 * button. onTagClick, onDeleteTag and currentInputBottomY go only to TagChipsFlowContent, and
 * context goes only to RecentTagsFlowContent. onAddTag goes to both chip contents, and isReadOnly
 * goes to both and also decides which panels appear. All fields are private vals, so showing
 * different tags or callbacks needs a new instance.
 */
internal class TagsBottomSheetContent(
    private val currentNoteTags: List<NoteTag>,
    private val isReadOnly: Boolean,
    private val allUserTags: List<NoteTag>,
    private val onDismiss: () -> Unit,
    private val onAddTag: (String) -> Unit,
    private val onTagClick: (NoteTag) -> Unit,
    private val onDeleteTag: (NoteTag) -> Unit,
    private val currentInputBottomY: MutableFloatState,
    private val context: Context,
) : (BoxScope, Composer, Int) -> Unit {
    /**
     * Emits the whole sheet body into the current composition. boxScope is never read: the column
     * becomes a child of whatever node the caller has open. changed carries the per-parameter
     * change flags that decide whether the body may be skipped.
     */
    override fun invoke(
        boxScope: BoxScope,
        composer: Composer,
        changed: Int
    ) {

            // Runs the body unless the change flags report nothing changed and the composer is
            // allowed to skip. In that case the else branch jumps to the end of the group and
            // keeps the nodes emitted last time.
            if ((changed and 17 != 16) || composer.skipping.not()) {
                // A trace event is started only while a composition trace is active. The matching
                // traceEventEnd near the end is guarded the same way, so the start and end calls
                // stay paired.
                if (ComposerKt.isTraceInProgress().not()) {
                } else {
                    ComposerKt.traceEventStart(
                        1516749937,
                        changed,
                        -1,
                        "io.mirozo.app.home.notes.components.TagsBottomSheet.<anonymous> (NoteTagsComponents.kt:633)"
                    )
                }
                val composer2 = composer

                // Outer column modifier: full width with 20dp padding on each side, so every panel
                // below is inset by 20dp from the sheet edges.
                val content_nvy7gAk2 = Modifier.Companion.fillMaxWidth().let {
                    PaddingKt.padding(
                        it, horizontal = 20.0F.dp
                    )
                }

                // Fields are read into locals once per invocation. These are the values the panel
                // conditions test and the values the chip contents capture.
                val currentNoteTags3  = currentNoteTags

                val isReadOnly4  = isReadOnly

                val allUserTags5  = allUserTags
                val onDismiss6  = onDismiss

                val onAddTag7  = onAddTag

                val onTagClick8  = onTagClick
                val onDeleteTag9  = onDeleteTag

                val currentInputBottomY10  = currentInputBottomY
                val context11  = context
                // This Top arrangement and Start alignment are reused for the outer column and for
                // both tag panels, so all three stack their children from the top along the start
                // edge.
                val verticalArrangement = Arrangement.Top

                val it = Alignment.Companion.Start
                val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                    verticalArrangement,
                    it,
                    composer2,
                    0
                )

                // The key hash and composition locals are read from the enclosing group before the
                // node is opened, then handed to the new node through setMeasureAndLocals and
                // initNodeUpdater.
                val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0)
                val currentCompositeLocalMap = composer2.currentCompositionLocalMap
                // Resolves any composed elements in the modifier chain against this composer
                // before the chain is set on the node.
                val materializedContent_nvy7gAk =
                    ComposedModifierKt.materializeModifier(composer2, content_nvy7gAk2)

                val nodeValue = currentCompositeKeyHash
                // Folds the 64-bit key hash into an Int by xoring the high half onto the low half.
                // For example, 0x00000001_00000002 becomes 0x00000001_00000003, and toInt keeps
                // the low 32 bits, giving 3.
                val nodeCompositeKey = (nodeValue xor (nodeValue ushr 32)).toInt()
                val productionFactory = ComposeUiNode.Companion.Constructor
                // Nodes can be emitted only when the composer has an applier. Without one,
                // invalidApplier is called before any node is created.
                if (composer2.applier == null) {
                    ComposablesKt.invalidApplier()
                }

                // On first composition (inserting), a new layout node is built from the
                // ComposeUiNode constructor. On recomposition, useNode reuses the node already at
                // this position, so the node is not recreated each time.
                composer2.startReusableNode()
                if (composer2.inserting) {
                    composer2.createNode(productionFactory)
                } else {
                    composer2.useNode()
                }

                // The measure policy and composition locals are set first, then the key hash
                // through the updater, and the materialized modifier last. This node stays open
                // until the final endNode, so every child emitted in between belongs to the outer
                // column.
                val node = Updater.constructor_impl(composer2)
                ComposeHelpers.setMeasureAndLocals(
                    ComposeUiNode.Companion,
                    node,
                    columnMeasurePolicy,
                    node,
                    currentCompositeLocalMap
                )
                val updaterSetModifier = ComposeHelpers.initNodeUpdater(
                    ComposeUiNode.Companion,
                    node,
                    nodeCompositeKey,
                    node
                )
                Updater.set_impl_2(
                    node,
                    materializedContent_nvy7gAk,
                    updaterSetModifier
                )

                val columnScope = ColumnScopeInstance
                // Header: title centered, close button at the end
                val modifier_nvy7gAk = Modifier.Companion.fillMaxWidth()
                    .let { it2 -> PaddingKt.padding(it2, bottom = 16.0F.dp) }
                // paddingOffset is only another reference to the header modifier: full width with
                // 16dp of bottom padding. It is not an offset.
                val paddingOffset = modifier_nvy7gAk

                // TopStart with propagateMinConstraints false lets each child measure at its own
                // size. The title and close button then position themselves with align, which lets
                // them share one line without a Row.
                val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                    alignment = Alignment.Companion.TopStart,
                    propagateMinConstraints = false
                )

                // Repeats the outer column's node setup for the header box, with the header's own
                // key hash, locals and modifier.
                val localCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHashCode(
                    composer2,
                    0
                )
                val nodeCompositeKey_2 = (localCompositeKeyHash2 xor (localCompositeKeyHash2 ushr 32)).toInt()
                val localCompositionLocalMap = composer2.currentCompositionLocalMap
                val localModifiedModifier = ComposedModifierKt
                    .materializeModifier(composer2, paddingOffset)

                val productionFactory2 = ComposeUiNode.Companion.Constructor
                if (composer2.applier == null) {
                    ComposablesKt.invalidApplier()
                }

                composer2.startReusableNode()
                if (composer2.inserting) {
                    composer2.createNode(productionFactory2)
                } else {
                    composer2.useNode()
                }
                val node_2 = Updater.constructor_impl(composer2)
                ComposeHelpers.setMeasureAndLocals(
                    ComposeUiNode.Companion,
                    node_2,
                    boxMeasurePolicy,
                    node_2,
                    localCompositionLocalMap
                )

                val updaterInitForNode = ComposeHelpers
                    .initNodeUpdater(
                        ComposeUiNode.Companion,
                        node_2,
                        nodeCompositeKey_2,
                        node_2
                    )
                Updater.set_impl_2(
                    node_2,
                    localModifiedModifier,
                    updaterInitForNode
                )

                val boxScopeInstance2 = BoxScopeInstance
                // The title is aligned to the center of the full-width box, so it stays centered
                // on the sheet however wide the close button at the end is.
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(
                        io.mirozo.app.home.R.string.Axon_MemoTag_ManageTag_Title,
                        composer2,
                        0
                    ),
                    boxScopeInstance2.align(
                        Modifier.Companion,
                        Alignment.Companion.Center
                    ),
                    ColorResources_androidKt.colorResource(
                        R.color.neutral_n950,
                        composer2,
                        0
                    ),
                    null,
                    18.sp,
                    null,
                    FontWeight.Companion.W600,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer2,
                    1597440,
                    0,
                    262056
                )

                val closeIconPainter = PainterResources_androidKt
                    .painterResource(
                        io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined,
                        composer2,
                        0
                    )
                // The close button is aligned CenterEnd in the same box, so it overlaps the
                // title's line at the end edge. Its only callback is onDismiss, and it is given
                // the label "Close".
                GradientIconButtonKt.GradientIconButton_jl72k30(
                    boxScopeInstance2.align(
                        Modifier.Companion,
                        Alignment.Companion.CenterEnd
                    ),
                    closeIconPainter,
                    null,
                    16.0F.dp,
                    0L,
                    null,
                    32.0F.dp,
                    onDismiss6,
                    "Close",
                    0L,
                    false,
                    composer2,
                    Painter.`$stable` shl 3 or 0x6180C00,
                    0,
                    1588
                )

                // Closes the header box. Everything emitted after this goes into the outer column
                // again.
                composer2.endNode()
                // This replace group wraps the optional current-tags panel and is ended outside
                // the if. The composer therefore sees the same group whether or not the panel is
                // emitted.
                composer2.startReplaceGroup(-591670150)
                // Tags of the current note; shown unless empty and read-only
                if (currentNoteTags3.isNotEmpty() || isReadOnly4.not()) {
                    // Example of the condition: a read-only note with two tags shows this panel.
                    // An editable note with no tags also shows it, leaving TagChipsFlowContent to
                    // render whatever it does for an empty list. Only a read-only note with no
                    // tags hides it.
                    TextKt.Text_Nvy7gAk(
                        StringResources_androidKt.stringResource(
                            io.mirozo.app.home.R.string.Axon_MemoTag_CurrentTags_Title,
                            composer2,
                            0
                        ),
                        Modifier.Companion.let {
                            PaddingKt.padding(it, bottom = 12.0F.dp)
                        },
                        ColorResources_androidKt.colorResource(
                            R.color.neutral_n600,
                            composer2,
                            0
                        ),
                        null,
                        14.sp,
                        null,
                        FontWeight.Companion.W500,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        1597488,
                        0,
                        262056
                    )
                    // The 12dp rounded background is applied before the 16dp padding. The
                    // background therefore covers the full width while the chips sit 16dp inside
                    // it. With the order swapped, the background would be drawn only behind the
                    // inset area.
                    val tmp1_modifier = roundedBackground(
                        12.0F.dp,
                        Modifier.Companion.fillMaxWidth(),
                        ColorResources_androidKt.colorResource(
                            R.color.neutral_n00,
                            composer2,
                            0
                        )
                    ).let {
                        PaddingKt.padding(it, 16.0F.dp)
                    }

                    // The panel column reuses the outer column's Top arrangement and Start
                    // alignment.
                    val tmp2_columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        verticalArrangement,
                        it,
                        composer2,
                        0
                    )

                    val tmp3_localCompositeKeyHash3 = ComposablesKt
                        .getCurrentCompositeKeyHashCode(composer2, 0)
                    val nodeCompositeKey_3 =
                        (tmp3_localCompositeKeyHash3 xor (tmp3_localCompositeKeyHash3 ushr 32)).toInt()
                    val tmp5_localCompositionLocalMap = composer2.currentCompositionLocalMap
                    val tmp6_localModifier = ComposedModifierKt
                        .materializeModifier(composer2, tmp1_modifier)

                    val productionFactory3 = ComposeUiNode.Companion.Constructor
                    if (composer2.applier == null) {
                        ComposablesKt.invalidApplier()
                    }

                    // Opens the panel column node. It stays open until the endNode after the
                    // FlowRow, which makes the FlowRow its only child.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(productionFactory3)
                    } else {
                        composer2.useNode()
                    }
                    val node_3 = Updater.constructor_impl(composer2)
                    ComposeHelpers.setMeasureAndLocals(
                        ComposeUiNode.Companion,
                        node_3,
                        tmp2_columnMeasurePolicy,
                        node_3,
                        tmp5_localCompositionLocalMap
                    )

                    val updaterInitForNode2 = ComposeHelpers
                        .initNodeUpdater(
                            ComposeUiNode.Companion,
                            node_3,
                            nodeCompositeKey_3,
                            node_3
                        )
                    Updater.set_impl_2(
                        node_3,
                        tmp6_localModifier,
                        updaterInitForNode2
                    )

                    // FlowRow spaces chips 8dp apart horizontally and 8dp between wrapped lines.
                    // Its content is TagChipsFlowContent passed through rememberComposableLambda,
                    // which keeps one lambda across recompositions and updates the block it runs.
                    val tmp7_modifier = Modifier.Companion.fillMaxWidth()
                    FlowLayoutKt.FlowRow(
                        tmp7_modifier,
                        Arrangement.spacedBy(8.0F.dp),
                        Arrangement.spacedBy(8.0F.dp),
                        null,
                        0,
                        0,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1116602403,
                            true,
                            TagChipsFlowContent(
                                currentNoteTags = currentNoteTags3,
                                isReadOnly = isReadOnly4,
                                onAddTag = onAddTag7,
                                onTagClick = onTagClick8,
                                onDeleteTag = onDeleteTag9,
                                currentInputBottomY = currentInputBottomY10
                            ),
                            composer2,
                            54
                        ),
                        composer2,
                        1573302,
                        56
                    )

                    // Closes the current-tags panel. The 12dp spacer then separates it from the
                    // recent panel, or from the bottom spacer if the recent panel is hidden.
                    composer2.endNode()
                    SpacerKt.Spacer(
                        SizeKt.height(Modifier.Companion, 12.0F.dp),
                        composer2,
                        6
                    )
                }
                // The first group ends unconditionally. The recent panel then opens a separate
                // group with a different key, so the two optional panels are tracked apart.
                composer2.endReplaceGroup()
                composer2.startReplaceGroup(-591569359)
                // Recently used tags, only when editing
                if (allUserTags5.isNotEmpty() && isReadOnly4.not()) {
                    // Both conditions must hold here: an editable note with an empty allUserTags
                    // hides this panel, and every read-only note hides it even when allUserTags
                    // has entries.
                    TextKt.Text_Nvy7gAk(
                        StringResources_androidKt.stringResource(
                            io.mirozo.app.home.R.string.Axon_MemoTag_Recent_Title,
                            composer2,
                            0
                        ),
                        Modifier.Companion.let {
                            PaddingKt.padding(it, bottom = 12.0F.dp)
                        },
                        ColorResources_androidKt.colorResource(
                            R.color.neutral_n600,
                            composer2,
                            0
                        ),
                        null,
                        14.sp,
                        null,
                        FontWeight.Companion.W500,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer2,
                        1597488,
                        0,
                        262056
                    )


                    // Same modifier order as the current-tags panel: a rounded background over the
                    // full width, then 16dp of inner padding.
                    val tmp10_modifier = roundedBackground(
                        12.0F.dp,
                        Modifier.Companion.fillMaxWidth(),
                        ColorResources_androidKt.colorResource(
                            R.color.neutral_n00,
                            composer2,
                            0
                        )
                    ).let {
                        PaddingKt.padding(it, 16.0F.dp)
                    }

                    val tmp11_columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        verticalArrangement,
                        it,
                        composer2,
                        0
                    )

                    val tmp12_localCompositeKeyHash4 = ComposablesKt
                        .getCurrentCompositeKeyHashCode(composer2, 0)
                    val nodeCompositeKey_4 =
                        (tmp12_localCompositeKeyHash4 xor (tmp12_localCompositeKeyHash4 ushr 32)).toInt()
                    val tmp14_localCompositionLocalMap = composer2.currentCompositionLocalMap
                    val tmp15_localModifier4 = ComposedModifierKt
                        .materializeModifier(composer2, tmp10_modifier)

                    val productionFactory4 = ComposeUiNode.Companion.Constructor
                    if (composer2.applier == null) {
                        ComposablesKt.invalidApplier()
                    }

                    // Same node sequence as the current-tags panel. This node is closed by the
                    // endNode right after its FlowRow.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(productionFactory4)
                    } else {
                        composer2.useNode()
                    }
                    val node_4 = Updater.constructor_impl(composer2)
                    ComposeHelpers.setMeasureAndLocals(
                        ComposeUiNode.Companion,
                        node_4,
                        tmp11_columnMeasurePolicy,
                        node_4,
                        tmp14_localCompositionLocalMap
                    )

                    val updaterInitForNode3 = ComposeHelpers
                        .initNodeUpdater(
                            ComposeUiNode.Companion,
                            node_4,
                            nodeCompositeKey_4,
                            node_4
                        )
                    Updater.set_impl_2(
                        node_4,
                        tmp15_localModifier4,
                        updaterInitForNode3
                    )

                    val tmp16_modifier = Modifier.Companion.fillMaxWidth()
                    // RecentTagsFlowContent gets the full tag list together with currentNoteTags,
                    // context and onAddTag. It does not get onTagClick, onDeleteTag or
                    // currentInputBottomY.
                    FlowLayoutKt.FlowRow(
                        tmp16_modifier,
                        Arrangement.spacedBy(8.0F.dp),
                        Arrangement.spacedBy(8.0F.dp),
                        null,
                        0,
                        0,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1009369644,
                            true,
                            RecentTagsFlowContent(
                                allUserTags = allUserTags5,
                                isReadOnly = isReadOnly4,
                                currentNoteTags = currentNoteTags3,
                                context = context11,
                                onAddTag = onAddTag7
                            ),
                            composer2,
                            54
                        ),
                        composer2,
                        1573302,
                        56
                    )
                    composer2.endNode()
                }
                // Ended outside the if, so the group stays balanced when the recent panel is
                // hidden.
                composer2.endReplaceGroup()
                // This 20dp bottom space is emitted even when both panels are hidden. For example,
                // a read-only note with no tags shows only the header followed by this spacer.
                SpacerKt.Spacer(
                    SizeKt.height(Modifier.Companion, 20.0F.dp),
                    composer2,
                    6
                )
                // Closes the outer column. Every startReusableNode in this method now has its
                // matching endNode.
                composer2.endNode()
                // Ends the trace event started at the top, only while tracing is on. Both branches
                // then return.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                    return
                } else {
                    return
                }

            } else {
                // Skipped invocation: the composer keeps the column, header and panels exactly as
                // they were last emitted.
                composer.skipToGroupEnd()
                return
            }
        }
}
