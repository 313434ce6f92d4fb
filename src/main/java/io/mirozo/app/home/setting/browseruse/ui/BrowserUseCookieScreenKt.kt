/*
 * Shows a settings screen that lists website domains held by a BrowserUseCookieViewModel, filters
 * them by a search text and deletes one or all of them after a confirmation dialog.
 * BrowserUseCookieScreen collects the domain list, loading flag and query from the view model,
 * works out the visible list locally, and leaves row and search-field drawing to two private
 * composables. User actions go back to the view model only through onSearchQueryChanged,
 * deleteDomain and deleteAllDomains, while fetchDomains runs once when the screen enters
 * composition. Which dialog is open is kept in remembered local state, not in the view model.
 */
package io.mirozo.app.home.setting.browseruse.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.home.R
import io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.universedesign.R as UniverseDesignR

/**
 * The screen holds no data of its own besides dialog visibility. Each change emitted by the three
 * view-model flows triggers a recomposition, which re-derives the filtered list, the counts and
 * the branch that is drawn.
 */
@Composable
fun BrowserUseCookieScreen(
    viewModel: BrowserUseCookieViewModel,
    onBackClick: () -> Unit
) {
    // collectAsState starts from each flow's current value and recomposes this function whenever a
    // new value arrives.
    val allDomains by viewModel.allDomains.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()

    // Filter domains based on search query
    val allDomainsList = allDomains
    val query = searchQuery
    // Keying remember on both the list and the query reruns the filter only when one of them
    // changes. A blank query such as "  " shows every domain. Otherwise the match is a
    // case-insensitive substring test, so "GOO" matches "mail.google.com".
    val domains = remember(allDomainsList, query) {
        if (query.isBlank()) {
            allDomainsList
        } else {
            allDomainsList.filter { domain ->
                domain.contains(query, ignoreCase = true)
            }
        }
    }
    // The count comes from the unfiltered list, so the delete-all button stays enabled while a
    // search hides every row. For example, with 5 stored domains and a query that matches none,
    // the button is still active.
    val totalCount = allDomains.size

    var showDeleteAllDialog by remember { mutableStateOf(false) }
    // Null means no dialog is shown. A non-null value both opens the dialog and names the domain
    // to delete, so one state can never say "open" without a target.
    var showDeleteDomainDialog by remember { mutableStateOf<String?>(null) } // Store domain name

    // Fetch domains when screen first appears
    LaunchedEffect(Unit) {
        // The Unit key makes this effect run once each time the screen enters composition, not on
        // every recomposition. Leaving the screen and coming back fetches again.
        viewModel.fetchDomains()
    }

    // Status-bar inset padding keeps the title bar from being drawn under the system status bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(UniverseDesignR.color.token_bg_mobile_bg_overlay))
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Top Bar with title and delete all button
            TitleBar(
                title = stringResource(R.string.Axon_SettingPanel_BrowserUse_Menu),
                onBackClick = onBackClick,
                trailingContent = {
                    GradientIconButton(
                        icon = painterResource(R.drawable.mino_icon_delete_outlined),
                        contentDescription = "Delete all",
                        iconSize = 20.dp,
                        height = 40.dp,
                        tint = if (totalCount > 0)
                            colorResource(UniverseDesignR.color.token_function_danger)
                        else
                            colorResource(UniverseDesignR.color.neutral_n300),
                        enabled = totalCount > 0,
                        onClick = { showDeleteAllDialog = true }
                    )
                }
            )

            // Search Bar
            SearchBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp, vertical = 8.dp),
                query = query,
                onQueryChange = viewModel::onSearchQueryChanged
            )

            // Content
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The spinner shows only while loading and the visible list is empty. If a refresh
                // runs while rows are present, the old rows stay on screen. Because the check uses
                // the filtered list, a search with no match during loading also shows the spinner.
                if (isLoading && domains.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else if (domains.isEmpty()) {
                    // Empty State
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // A blank query here means there is no stored data at all, while a
                        // non-blank one means only that nothing matched, so each case gets its own
                        // message.
                        val emptyMessage = if (query.isBlank()) {
                            stringResource(R.string.Axon_Settings_NoWebsiteData_EmptyState)
                        } else {
                            stringResource(R.string.Axon_Settings_NoMatchingData_EmptyState)
                        }

                        Text(
                            text = emptyMessage,
                            color = colorResource(UniverseDesignR.color.neutral_n500),
                            fontSize = 16.sp
                        )
                    }
                } else {
                    // Domain List
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 22.dp)
                    ) {
                        // The index decides which row gets the rounded top and bottom corners.
                        // Together with the dividers, this makes the rows look like one continuous
                        // card.
                        domains.forEachIndexed { index, domain ->
                            val isFirst = index == 0
                            // With a single domain, index 0 is both first and last, so that row
                            // gets all four corners rounded and no divider.
                            val isLast = index == domains.size - 1

                            DomainItemRow(
                                domain = domain,
                                isFirstItem = isFirst,
                                isLastItem = isLast,
                                onDelete = { showDeleteDomainDialog = domain }
                            )

                            // Add divider between items (except after last item)
                            if (!isLast) {
                                HorizontalDivider(
                                    thickness = 1.dp,
                                    color = colorResource(UniverseDesignR.color.neutral_n150)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Delete confirmation for single domain
    val domainToDelete = showDeleteDomainDialog
    // The value is copied into a local val because a delegated var cannot be smart-cast. This also
    // lets the confirm lambda capture the non-null domain.
    if (domainToDelete != null) {
        // Confirming calls deleteDomain and then closes the dialog. Any dismissal (Cancel, back,
        // or tapping outside) only clears the state and deletes nothing.
        AlertDialog(
            onDismissRequest = { showDeleteDomainDialog = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.deleteDomain(domainToDelete)
                        showDeleteDomainDialog = null
                    }
                ) {
                    Text("Delete")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDomainDialog = null }) {
                    Text("Cancel")
                }
            },
            title = {
                Text("Delete website data?")
            },
            text = null
        )
    }

    // Delete all confirmation
    if (showDeleteAllDialog) {
        // Same pattern as the single-domain dialog: only the confirm button calls
        // deleteAllDomains, and every path sets the flag back to false.
        AlertDialog(
            onDismissRequest = { showDeleteAllDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.deleteAllDomains()
                        showDeleteAllDialog = false
                    }
                ) {
                    Text("Delete all")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteAllDialog = false }) {
                    Text("Cancel")
                }
            },
            title = {
                Text("Delete all website data?")
            },
            text = null
        )
    }
}

/**
 * Draws one domain row as a slice of a grouped card. Its corner rounding depends on where the row
 * sits in the list, and its delete button only reports the tap through onDelete; confirmation is
 * handled by the caller.
 */
@Composable
private fun DomainItemRow(
    domain: String,
    isFirstItem: Boolean,
    isLastItem: Boolean,
    onDelete: () -> Unit
) {
    // The both-true case must be checked first, or a lone row would match isFirstItem and lose its
    // bottom corners. Rows that are neither first nor last get square corners so they join their
    // neighbours.
    val shape = when {
        isFirstItem && isLastItem -> RoundedCornerShape(16.dp)
        isFirstItem -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        isLastItem -> RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
        else -> RoundedCornerShape(0.dp)
    }

    // The clip comes before the background so the fill follows the rounded shape. The padding
    // comes after, so it adds inner spacing without shrinking the painted area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colorResource(UniverseDesignR.color.neutral_n00_60))
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Domain text
        Text(
            text = domain,
            modifier = Modifier
                .weight(1f),
            color = colorResource(UniverseDesignR.color.neutral_n900),
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The domain text has weight(1f) plus a single-line ellipsis, so a long domain is cut off
        // instead of pushing the spacer and delete button out of the row.
        Spacer(modifier = Modifier.width(8.dp))

        // Delete icon
        GradientIconButton(
            icon = painterResource(R.drawable.mino_icon_delete_outlined),
            contentDescription = "Delete",
            iconSize = 18.dp,
            height = 36.dp,
            tint = colorResource(UniverseDesignR.color.token_function_danger),
            onClick = onDelete
        )
    }
}

/**
 * A stateless field: it shows whatever query the caller passes in and sends each edit to
 * onQueryChange. On this screen the typed text only appears once the view model's query flow emits
 * it back.
 */
@Composable
private fun SearchBar(
    modifier: Modifier = Modifier,
    query: String,
    onQueryChange: (String) -> Unit
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = colorResource(UniverseDesignR.color.neutral_n00_60),
            )
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Search icon
        Icon(
            painter = painterResource(R.drawable.mino_icon_search_outlined),
            contentDescription = "Search",
            modifier = Modifier.size(20.dp),
            tint = colorResource(UniverseDesignR.color.neutral_n500)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // Text field
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(
                color = colorResource(UniverseDesignR.color.neutral_n900),
                fontSize = 16.sp
            ),
            singleLine = true,
            cursorBrush = SolidColor(colorResource(UniverseDesignR.color.neutral_n900)),
            decorationBox = { innerTextField ->
                Box {
                    // Placeholder while the query is empty
                    if (query.isEmpty()) {
                        // The placeholder sits in the same Box, behind the inner text field. It
                        // uses isEmpty rather than isBlank, so typing only spaces hides it even
                        // though the screen still treats such a query as blank.
                        Text(
                            text = stringResource(R.string.Axon_BrowserUse_Search_Placeholder),
                            color = colorResource(UniverseDesignR.color.neutral_n400),
                            fontSize = 16.sp
                        )
                    }
                    // innerTextField must be called inside decorationBox, or the editable text and
                    // cursor are not drawn at all.
                    innerTextField()
                }
            }
        )

        // Clear button if query not empty
        if (query.isNotEmpty()) {
            // The clear icon appears only when the query has text. Passing "" to onQueryChange
            // empties the query, and a blank query makes the screen show the full list again.
            Spacer(modifier = Modifier.width(8.dp))
            // The remembered interaction source and null indication make the icon clickable
            // without a ripple, while it still announces itself as "Clear".
            Icon(
                painter = painterResource(CommonUiR.drawable.mino_icon_close_outlined),
                contentDescription = "Clear",
                modifier = Modifier
                    .size(20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onQueryChange("")
                    },
                tint = colorResource(UniverseDesignR.color.neutral_n500)
            )
        }
    }
}
