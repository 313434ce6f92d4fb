package io.mirozo.app.home.notification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R
import io.mirozo.app.universedesign.R as DesignR

/**
 * Footer marking the end of the list. The LazyItemScope receiver means it can only be placed
 * inside a lazy list item.
 */
@Composable
private fun LazyItemScope.WhatsNewListEnd() {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.Axon_Common_ListEnd_Text),
            color = colorResource(id = DesignR.color.neutral_n300),
            fontSize = 12.sp,
        )
    }
}

/**
 * Loading row for the same list. It has the same full width and 16dp vertical padding as the
 * list-end footer, so the two look alike at the bottom.
 */
@Composable
private fun LazyItemScope.WhatsNewProgress() {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = colorResource(id = DesignR.color.neutral_n400),
            strokeWidth = 2.dp,
        )
    }
}
