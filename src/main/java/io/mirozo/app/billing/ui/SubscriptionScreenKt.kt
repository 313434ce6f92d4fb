/*
 * Shows the subscription plan screen, for buying a plan or managing a current one, driven by a
 * view model taken from the LocalBillingConfig composition local. SubscriptionScreen collects the
 * view model's state flows, logs a page-view event once a plan has loaded, and turns purchase and
 * restore outcomes into toasts, callbacks and state resets. It then draws a loading, error or plan
 * layout for the current UiState. SubscriptionContent measures its bottom action panel and feeds
 * that height back as padding, so the scrolling content and the pricing overlay stay clear of the
 * panel. BottomLinksRow lays out the legal and restore links under the upgrade button.
 */
package io.mirozo.app.billing.ui

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buildinfo.AppBuildConstants
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.mirozo.app.billing.ui.BillingLocals.LocalBillingConfig
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.billing.R
import io.mirozo.app.billing.monitor.BillingMonitor
import io.mirozo.app.billing.ui.components.BenefitsCard
import io.mirozo.app.billing.ui.components.PricingToggle
import io.mirozo.app.billing.ui.components.SubscribeButton
import io.mirozo.app.billing.ui.components.SubscribeButtonStyle
import io.mirozo.app.billing.ui.components.SubscriptionTermsBottomSheet
import io.mirozo.app.billing.viewmodel.SubscribePlatform
import io.mirozo.app.billing.viewmodel.SubscriptionPlanUiModel
import io.mirozo.app.billing.viewmodel.SubscriptionViewModel
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.universedesign.R as DesignR
import logging.Logger2
import java.util.Locale

/**
 * Hosts the whole screen. Mode picks between the upgrade layout (PURCHASE) and the manage layout
 * (MANAGE), while source and errorCode only feed the analytics event. onPurchaseSuccess runs after
 * a successful purchase or restore, and onClose runs from the close buttons.
 */
@Composable
public fun SubscriptionScreen(
  mode: SubscriptionMode = SubscriptionMode.PURCHASE,
  source: BillingMonitor.SubscriptionSource = BillingMonitor.SubscriptionSource.UPGRADE,
  errorCode: String? = null,
  onClose: () -> Unit,
  onPurchaseSuccess: () -> Unit,
): Unit {
  // The view model is read from the composition local, not passed as a parameter, so every caller
  // of this screen shares whatever instance the surrounding provider supplies.
  val viewModel = LocalBillingConfig.current
  // Each collectAsState call recomposes the screen when its flow emits, so the effects below keyed
  // on these values run again on every change.
  val uiState by viewModel.uiState.collectAsState()
  val selectedPeriod by viewModel.selectedPeriod.collectAsState()
  val purchaseState by viewModel.purchaseState.collectAsState()
  val restoreState by viewModel.restoreState.collectAsState()
  val subscribePlatform by viewModel.subscribePlatform.collectAsState()
  val context = LocalContext.current
  // A plain remember, so an open terms sheet is not restored after the activity is recreated.
  var showTermsBottomSheet by remember { mutableStateOf(false) }

  // Page view event once the plan is known
  LaunchedEffect(mode, uiState) {
    // The effect is keyed on mode and uiState, so the event fires each time a new Success value
    // arrives or the mode changes. Loading and Error states log nothing.
    if (uiState is SubscriptionViewModel.UiState.Success) {
      val successState = uiState as SubscriptionViewModel.UiState.Success
      // Matching is case-insensitive with a fixed locale. For example "Pro" maps to PRO, and any
      // other name, such as "Team", falls back to FREE.
      val planType = when (successState.plan.name.lowercase(Locale.ROOT)) {
        "plus" -> BillingMonitor.PlanType.PLUS
        "pro" -> BillingMonitor.PlanType.PRO
        "max" -> BillingMonitor.PlanType.MAX
        else -> BillingMonitor.PlanType.FREE
      }
      when (mode) {
        SubscriptionMode.PURCHASE -> {
          val params = mutableMapOf(
            "source" to source.value,
            "plan_type" to planType.value,
          )
          // The error_code key is sent only when the caller passed a code, so a null code leaves
          // it out instead of sending an empty value.
          if (errorCode != null) {
            params["error_code"] = errorCode
          }
          AppLogEventSink.onEvent("axon_mobile_subscription_page_view", params)
        }
        SubscriptionMode.MANAGE -> {
          // The manage event carries only the plan type. Source and errorCode are ignored in this
          // mode.
          val params = mutableMapOf("plan_type" to planType.value)
          AppLogEventSink.onEvent("axon_mobile_subscription_manage_page_view", params)
        }
      }
    }
  }

  // Reacts to each new purchaseState value. Success hands control to the caller without resetting
  // the state. Error shows one toast chosen by errorType and then resets, so the key changes and a
  // later error can trigger the effect again.
  LaunchedEffect(purchaseState) {
    val state = purchaseState
    if (state is SubscriptionViewModel.PurchaseState.Success) {
      Logger2.info("SubscriptionScreen", "Purchase success, closing screen", null)
      onPurchaseSuccess()
    } else if (state is SubscriptionViewModel.PurchaseState.Error) {
      Logger2.error("SubscriptionScreen", "Purchase error: " + state.message + ", type: " + state.errorType, null)
      // The when statement covers all three error types, and each one maps to its own toast
      // string.
      when (state.errorType) {
        SubscriptionViewModel.PurchaseErrorType.ALREADY_SUBSCRIBED ->
          Toast.makeText(context, R.string.Axon_Subscription_AlreadyPurchased_Toast, Toast.LENGTH_SHORT).show()
        SubscriptionViewModel.PurchaseErrorType.HAS_PENDING_PURCHASE ->
          Toast.makeText(context, R.string.Axon_MobileSubscription_RestorePurchase_Toast, Toast.LENGTH_SHORT).show()
        SubscriptionViewModel.PurchaseErrorType.GENERIC ->
          Toast.makeText(context, R.string.Axon_Common_UnknownErrorRetry_Toast, Toast.LENGTH_SHORT).show()
      }
      viewModel.resetPurchaseState()
    }
  }

  LaunchedEffect(restoreState) {
    val state = restoreState
    // Restore success resets the restore state before calling onPurchaseSuccess, so the success is
    // not handled a second time if the screen stays in composition.
    if (state is SubscriptionViewModel.RestoreState.Success) {
      Logger2.info("SubscriptionScreen", "Restore success, closing screen", null)
      viewModel.resetRestoreState()
      onPurchaseSuccess()
    } else if (state is SubscriptionViewModel.RestoreState.NoPendingPurchase) {
      Logger2.info("SubscriptionScreen", "No pending purchase found", null)
      // When no pending purchase is found, the user gets a toast and stays on the screen. The
      // state is reset so the next restore attempt starts clean.
      Toast.makeText(context, R.string.Axon_MobileSubscription_RestoreSuccess_Toast, Toast.LENGTH_SHORT).show()
      viewModel.resetRestoreState()
    } else if (state is SubscriptionViewModel.RestoreState.Error) {
      // Restore failures show the generic retry toast. The message goes only to the log.
      Logger2.error("SubscriptionScreen", "Restore error: " + state.message, null)
      Toast.makeText(context, R.string.Axon_Common_UnknownErrorRetry_Toast, Toast.LENGTH_SHORT).show()
      viewModel.resetRestoreState()
    }
  }

  // The same base colour fills the screen here and is reused in SubscriptionContent for the fade,
  // so the gradient blends into this background.
  val bgColor = colorResource(DesignR.color.token_bg_mobile_bg_base)

  Box(modifier = Modifier
    .fillMaxSize()
    .background(bgColor)) {
    // Background pattern
    Image(
      painter = painterResource(R.drawable.bg_billing_pattern),
      contentDescription = null,
      modifier = Modifier.fillMaxWidth(),
      contentScale = ContentScale.FillWidth,
      alignment = Alignment.TopCenter,
    )

    // The pattern image is declared before this when block, so it draws underneath whichever
    // layout is chosen for the current state.
    when (val state = uiState) {
      is SubscriptionViewModel.UiState.Loading -> {
        LoadingContent()
      }
      is SubscriptionViewModel.UiState.Error -> {
        // Retry asks the view model to load the data again. The screen then follows uiState back
        // through Loading to Success or Error.
        ErrorContent(
          message = state.message,
          onRetry = viewModel::loadSubscriptionData,
          onClose = { onClose() },
        )
      }
      is SubscriptionViewModel.UiState.Success -> {
        // The onSubscribe lambda unwraps the context to an Activity, because the purchase flow
        // needs one. If no Activity is found, the tap does nothing.
        SubscriptionContent(
          mode = mode,
          plan = state.plan,
          selectedPeriod = selectedPeriod,
          purchaseState = purchaseState,
          onPeriodSelect = viewModel::selectPeriod,
          onSubscribe = {
            val activity = FragmentComponentManager.findActivity(context) as? android.app.Activity
            if (activity != null) {
              // The view model starts the purchase of the plan and period it currently shows.
              viewModel.startPurchase(activity)
            }
          },
          onManageSubscription = {
            when (subscribePlatform) {
              // On Android this opens the store's subscription management page for this app's
              // package. Subscriptions made on iOS or the web get no action from this button.
              SubscribePlatform.ANDROID -> context.startActivity(
                Intent(
                  Intent.ACTION_VIEW,
                  Uri.parse("https://play.google.com/store/account/subscriptions?package=" + context.packageName),
                ),
              )
              SubscribePlatform.IOS, SubscribePlatform.WEB -> Unit
            }
          },
          onTerms = LegalPageOpener(context, 0),
          onPrivacy = LegalPageOpener(context, 1),
          onSubscriptionTerms = {
            showTermsBottomSheet = true
          },
          onRestore = { viewModel.restorePurchase() },
          onClose = { onClose() },
        )
      }
    }

    // Loading dialog for restore purchases
    if (restoreState is SubscriptionViewModel.RestoreState.Loading) {
      // Declared after the content, so the dialog draws above everything while a restore is
      // running.
      MiroZoLoadingDialog()
    }

    // Subscription terms bottom sheet
    if (showTermsBottomSheet) {
      // Dismissing the sheet clears the flag, which removes the sheet on the next recomposition.
      SubscriptionTermsBottomSheet(
        onDismiss = { showTermsBottomSheet = false },
      )
    }
  }
}

/**
 * Centres a spinner in the full screen while the plan is loading.
 */
@Composable
private fun LoadingContent() {
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
  ) {
    CircularProgressIndicator(
      color = colorResource(DesignR.color.token_text_body),
    )
  }
}

/**
 * Shows a close bar, a fixed heading, the error message and a retry button that sits in the middle
 * of the space left below the bar.
 */
@Composable
private fun ErrorContent(
  message: String,
  onRetry: () -> Unit,
  onClose: () -> Unit,
) {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .windowInsetsPadding(WindowInsets.statusBars),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top,
  ) {
    TitleBar(
      onBackClick = onClose,
      backIconRes = CommonUiR.drawable.mino_icon_close_outlined,
    )
    // weight(1f) gives this column all the height below the title bar, so Arrangement.Center
    // centres the error text vertically in that space.
    Column(
      modifier = Modifier
        .weight(1f)
        .padding(horizontal = 32.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Center,
    ) {
      Text(
        text = stringResource(R.string.Axon_Common_UnknownError_Error),
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
        color = colorResource(DesignR.color.token_text_title),
        textAlign = TextAlign.Center,
      )
      Spacer(modifier = Modifier.height(8.dp))
      Text(
        text = message,
        fontWeight = FontWeight.W400,
        fontSize = 14.sp,
        color = colorResource(DesignR.color.token_text_caption),
        textAlign = TextAlign.Center,
      )
      Spacer(modifier = Modifier.height(24.dp))
      // fillMaxWidth(0.5f) makes the retry button half the width of the padded column.
      SubscribeButton(
        modifier = Modifier.fillMaxWidth(0.5f),
        text = stringResource(R.string.Axon_Common_Retry_Tooltip),
        onClick = onRetry,
      )
    }
  }
}

/**
 * Lays out the loaded plan. In upgrade mode it adds a fade and a pricing toggle above the bottom
 * panel. The panel's measured height drives the padding of everything stacked above it.
 */
@Composable
private fun SubscriptionContent(
  mode: SubscriptionMode,
  plan: SubscriptionPlanUiModel,
  selectedPeriod: String,
  purchaseState: SubscriptionViewModel.PurchaseState,
  onPeriodSelect: (String) -> Unit,
  onSubscribe: () -> Unit,
  onManageSubscription: () -> Unit,
  onTerms: () -> Unit,
  onPrivacy: () -> Unit,
  onSubscriptionTerms: () -> Unit,
  onRestore: () -> Unit,
  onClose: () -> Unit,
) {
  // While a purchase is processing, the upgrade button shows its loading state.
  val isProcessing = purchaseState is SubscriptionViewModel.PurchaseState.Processing
  val bgColor = colorResource(DesignR.color.token_bg_mobile_bg_base)
  // Only PURCHASE mode counts as upgrade. MANAGE shows the manage button and leaves out the
  // toggle, the fade and the links.
  val isUpgrade = mode == SubscriptionMode.PURCHASE
  val density = LocalDensity.current
  // Starts from an estimated panel height of 92dp for upgrade or 68dp for manage, converted to
  // pixels, until the first measurement replaces it. The remember has no keys, so a later change
  // of mode does not reset the estimate.
  var bottomPanelHeightPx by remember { mutableIntStateOf(with(density) { (if (isUpgrade) 92.dp else 68.dp).roundToPx() }) }
  // The pixel height is converted back to dp for use in the padding modifiers.
  val bottomPanelHeightDp = with(density) { bottomPanelHeightPx.toDp() }

  // The status bar inset is applied once on this outer box. Each child applies the navigation bar
  // inset itself, because each is aligned to the bottom on its own.
  Box(modifier = Modifier
    .fillMaxSize()
    .windowInsetsPadding(WindowInsets.statusBars)) {
    // Main content column, kept clear of the bottom panel
    Column(
      modifier = Modifier
        .fillMaxSize()
        .windowInsetsPadding(WindowInsets.navigationBars)
        .padding(bottom = 4.dp + bottomPanelHeightDp),
    ) {
      TitleBar(
        onBackClick = onClose,
        backIconRes = CommonUiR.drawable.mino_icon_close_outlined,
      )
      // Header section
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 20.dp),
      ) {
        Spacer(modifier = Modifier.height(16.dp))
        // Title with app name and plan name
        Text(
          text = ICUUtils.icuFormat(
            LocalContext.current,
            stringResource(R.string.Axon_MobileSubscription_PlanPage_Title),
            ICUUtils.FormatArgsBuilder()
              .addString("appName", AppBuildConstants.appName)
              .addString("plan", plan.name)
              .build(),
          ),
          fontSize = 26.sp,
          fontWeight = FontWeight.W500,
          color = colorResource(DesignR.color.token_text_title),
          modifier = Modifier.fillMaxWidth(),
          textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Description text below title
        val descText = if (isUpgrade) {
          // Upgrade mode fills the app name into the description. Manage mode uses a fixed string
          // with no arguments.
          ICUUtils.icuFormat(
            LocalContext.current,
            stringResource(R.string.Axon_MobileSubscription_PlanPage_Desc),
            "appName",
            AppBuildConstants.appName,
          )
        } else {
          stringResource(R.string.Axon_MobileSubscription_PlanPage_Current_Desc)
        }
        Text(
          text = descText,
          fontSize = 16.sp,
          fontWeight = FontWeight.W400,
          color = colorResource(DesignR.color.token_text_caption),
          modifier = Modifier.fillMaxWidth(),
          textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
      }

      // Benefits card occupies the remaining space
      BenefitsCard(
        modifier = Modifier
          .weight(1f)
          .fillMaxWidth()
          .padding(horizontal = 20.dp),
        count = plan.monthlyCredits,
        benefits = plan.benefits,
        bottomPadding = if (isUpgrade) 200.dp else 100.dp,
      )
    }

    // Only upgrade mode draws the fade and the pricing toggle. Both sit just above the bottom
    // panel, using its measured height as bottom padding.
    if (isUpgrade) {
      // Fade behind the pricing toggle
      Box(
        modifier = Modifier
          .align(Alignment.BottomCenter)
          .fillMaxWidth()
          .windowInsetsPadding(WindowInsets.navigationBars)
          .padding(bottom = bottomPanelHeightDp)
          .height(220.dp)
          .background(Brush.verticalGradient(
            0.0f to bgColor.copy(alpha = 0.0f),
            0.3f to bgColor,
            1.0f to bgColor,
          )),
      )
      // Pricing toggle sits right above the bottom panel
      Box(
        modifier = Modifier
          .align(Alignment.BottomCenter)
          .windowInsetsPadding(WindowInsets.navigationBars)
          .padding(horizontal = 12.dp)
          .padding(bottom = 12.dp + bottomPanelHeightDp),
      ) {
        // Bottom padding of 12dp plus the panel height keeps the toggle 12dp above the panel. The
        // toggle reports period changes back through onPeriodSelect.
        PricingToggle(
          monthlyViewModel = plan.monthlyOption,
          yearlyViewModel = plan.yearlyOption,
          selectedPeriod = selectedPeriod,
          onPeriodSelected = onPeriodSelect,
        )
      }
    }

    // Bottom panel; its measured height is reserved by the content above
    Column(
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .fillMaxWidth()
        .windowInsetsPadding(WindowInsets.navigationBars)
        .padding(horizontal = 12.dp)
        .padding(bottom = 12.dp)
        .onSizeChanged { size ->
          if (size.height > 0 && size.height != bottomPanelHeightPx) {
            // onSizeChanged comes after both paddings in the chain, so it reports the panel's
            // inner content height. Zero heights and unchanged values are skipped, so
            // recomposition happens only on a real change. For example, 300px at density 2.5 gives
            // 120dp, which sets the content column's bottom padding to 124dp.
            bottomPanelHeightPx = size.height
          }
        },
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Top,
    ) {
      // The upgrade branch holds the purchase button, which shows loading while a purchase is
      // processing, followed by the links row.
      if (isUpgrade) {
        // Upgrade button
        SubscribeButton(
          text = stringResource(R.string.Axon_MobileSubscription_PlanPage_Upgrade_Button),
          onClick = onSubscribe,
          isLoading = isProcessing,
        )
        Spacer(modifier = Modifier.height(12.dp))
        BottomLinksRow(
          onTerms = onTerms,
          onPrivacy = onPrivacy,
          onSubscriptionTerms = onSubscriptionTerms,
          onRestore = onRestore,
        )
      } else {
        // The spacers around the manage button take the place of the links row's height in this
        // mode.
        Spacer(modifier = Modifier.height(16.dp))
        // Manage Subscription button
        SubscribeButton(
          text = stringResource(R.string.Axon_MobileSubscription_PlanPage_Manage_Button),
          onClick = onManageSubscription,
          style = SubscribeButtonStyle.SECONDARY,
        )
        Spacer(modifier = Modifier.height(4.dp))
      }
    }
  }
}


/**
 * Bottom links row.
 * Links: Terms of Service | Privacy Policy | Subscription Terms | Restore Purchase
 * Divider: rectangle line (1dp width, 12dp height).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BottomLinksRow(
  onTerms: () -> Unit,
  onPrivacy: () -> Unit,
  onSubscriptionTerms: () -> Unit,
  onRestore: () -> Unit,
) {
  // Link text and dividers use theme tokens, so they follow the current design colours.
  val linkColor = colorResource(DesignR.color.token_text_caption)
  val dividerColor = colorResource(DesignR.color.token_line_l2default)

  // A local class pairs each label with its callback, so the row can be built from one list.
  data class LinkItem(val text: String, val onClick: () -> Unit)

  // List order sets the display order, and the last entry gets no trailing divider.
  val links = listOf(
    LinkItem(stringResource(R.string.Axon_Login_TermsService_Link), onTerms),
    LinkItem(stringResource(R.string.Axon_Login_PrivacyPolicy_Link), onPrivacy),
    LinkItem(stringResource(R.string.Axon_Subscription_Terms_Link), onSubscriptionTerms),
    LinkItem(stringResource(R.string.Axon_MobileSubscription_RestorePurchase_Button), onRestore),
  )

    // FlowRow wraps the links onto more centred lines when the width runs out, with 4dp between
    // lines.
    FlowRow(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {

      // Each link and its trailing divider share one Row, so when a line wraps the divider stays
      // with the link before it.
      links.forEachIndexed { index, item ->
        Row(
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The clickable modifier has its indication set to null, so a tap shows no ripple. The
          // interaction source is remembered per link across recompositions.
          Text(
            text = item.text,
          fontSize = 12.sp,
          fontWeight = FontWeight.W400,
          color = linkColor,
            modifier = Modifier.clickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = null,
              onClick = item.onClick,
            ),
          )
          // Dividers go only between links. With four links, indices 0 to 2 get one and index 3
          // does not.
          if (index < links.size - 1) {
            Spacer(modifier = Modifier.width(8.dp))
            // Divider: rectangle line 1dp x 12dp
            Box(
              modifier = Modifier
                .width(1.dp)
                .height(12.dp)
                .background(dividerColor),
            )
            Spacer(modifier = Modifier.width(8.dp))
          }
        }
      }
    }

}
