/*
 * Wraps a Measurer2 as a placement lambda, so that when the layout's placement pass invokes it,
 * performLayout positions the measurables from their already-measured placeables.
 */
package io.mirozo.app.home.task.hometab

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable,Placeable>
) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) = measurer
        .performLayout(placementScope, measurables, placeableMap)
}
