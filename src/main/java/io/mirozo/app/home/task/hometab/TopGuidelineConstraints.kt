/*
 * A constraint block for a ConstraintLayout child that fills the parent's full width and spans
 * from the given top guideline down to the parent's bottom.
 */
package io.mirozo.app.home.task.hometab

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class TopGuidelineConstraints(
    private val topGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(topGuideline)
            bottom.linkTo(parent.bottom)
            // fillToConstraints makes the width and height follow the linked edges instead of the
            // content size.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
