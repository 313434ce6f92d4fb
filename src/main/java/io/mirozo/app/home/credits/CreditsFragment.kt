/*
 * Renders the subscription credits page as Compose content inside a fragment. The fragment builds
 * a ComposeView, and CreditsScreen collects plan info from the view model, asks it to refresh
 * once, and fills the plan and credit cards from that state. All number and date text goes through
 * the view model's formatters. While plan info is null, only the title bar and spacing show. The
 * back button finishes the hosting activity, and that is where any exit animation is chosen.
 */
package io.mirozo.app.home.credits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.bytedance.axon.axon_android.PlanType
import com.bytedance.axon.axon_android.RecentCredit
import com.norriren.framework.utils.ICUUtils
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.home.R
import io.mirozo.app.home.credits.viewmodel.CreditsViewModel
import io.mirozo.app.universedesign.R as UiR
import logging.Logger2

@AndroidEntryPoint
class CreditsFragment : Hilt_CreditsFragment() {

    companion object {
        private const val ARG_FROM_HOME_TAB = "arg_from_home_tab"

        /**
         * The default of false gives the back icon. CreditsActivity passes its own extra, so the
         * icon matches how the screen was opened.
         */
        fun newInstance(fromHomeTab: Boolean = false): CreditsFragment {
            return CreditsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_FROM_HOME_TAB, fromHomeTab)
                }
            }
        }
    }

    /**
     * viewModels scopes the view model to this fragment, so it survives configuration changes
     * while the Compose view is rebuilt.
     */
    private val viewModel: CreditsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Missing arguments fall back to false, which matches the activity's default.
        val fromHomeTab = arguments?.getBoolean(ARG_FROM_HOME_TAB, false) ?: false

        return ComposeView(requireContext()).apply {
            setContent {
                CreditsTheme {
                    // The fragment is the activity's only content, so back finishes the activity
                    // instead of popping the fragment; this runs CreditsActivity.finish and its
                    // transition.
                    val onBack = { requireActivity().finish() }
                    CreditsScreen(viewModel, fromHomeTab, onBack)
                }
            }
        }
    }
}

@Composable
private fun CreditsScreen(
  viewModel: CreditsViewModel,
  showClose: Boolean,
  onBackClick: () -> Unit,
) {
  // The screen recomposes whenever the view model publishes new plan info; null means nothing has
  // loaded yet.
  val planInfo by viewModel.planInfo.collectAsState()
  viewModel.isLoading.collectAsState()

  // Because the key is Unit, the refresh runs once each time this screen enters composition, not
  // on every recomposition.
  LaunchedEffect(Unit) {
    Logger2.log("CreditsFragment", "CreditsScreen LaunchedEffect: refreshing credits", null)
    viewModel.refreshCredits()
  }

  // Status and navigation bar insets are padded here so content stays clear of the system bars.
  // When showClose is true (home tab entry), the title bar shows a close icon; otherwise it shows
  // a back arrow, and both call onBackClick.
  Column(
    Modifier
      .fillMaxSize()
      .windowInsetsPadding(WindowInsets.statusBars)
      .windowInsetsPadding(WindowInsets.navigationBars),
    verticalArrangement = Arrangement.Top,
  ) {
    // Title bar
    TitleBar(
      title = stringResource(id = R.string.Axon_Mobile_Subscription_SubscriptionCredits_Title),
      backIconRes = if (showClose) R.drawable.mino_icon_error_or_close_outlined else CommonUiR.drawable.mino_icon_back_outlined,
      onBackClick = onBackClick,
    )

    Column(
      modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(horizontal = 20.dp),
      verticalArrangement = Arrangement.Top,
    ) {
      Spacer(modifier = Modifier.height(16.dp))

      // Both cards are skipped while planInfo is null. The plan subtitle is empty when expireTime
      // is exactly 0, and MyPlanCard then hides it; any other value, negatives included, is shown
      // as an end date.
      planInfo?.let { plan ->
        // plan card
        MyPlanCard(
          title = when (plan.currentPlan.planType) {
            // The when is used as a value with no else branch, so every PlanType needs a case
            // here. Numbered variants collapse to their family label, so Pro05 shows "Pro" and
            // Max12 shows "Max".
            PlanType.Free -> "Free"
            PlanType.Plus -> "Plus"
            PlanType.Pro,
            PlanType.Pro02,
            PlanType.Pro03,
            PlanType.Pro04,
            PlanType.Pro05,
            PlanType.Pro06,
            PlanType.Pro07,
            PlanType.Pro08,
            -> "Pro"

            PlanType.Max,
            PlanType.Max09,
            PlanType.Max10,
            PlanType.Max11,
            PlanType.Max12,
            PlanType.Max13,
            PlanType.Max14,
            PlanType.Max15,
            PlanType.Max16,
            PlanType.Max17,
            PlanType.Max18,
            PlanType.Max19,
            -> "Max"

            PlanType.Unknown -> "Unknown"
          },
          subtitle = if (plan.currentPlan.expireTime == 0L) "" else "${stringResource(id = R.string.Axon_Subscription_EndOn_Field)} ${
            viewModel.formatDateFull(plan.currentPlan.expireTime)
          }",
        )

        // The credit card below takes each source's available count in its *Used parameter and its
        // all count as the total. The monthly subtitle appears only when the base expireTime is
        // positive.
        Spacer(modifier = Modifier.height(28.dp))

        // credits card
        CreditUsageCard(
          dailyUsed = plan.credit.daily.available,
          dailyTotal = plan.credit.daily.all,
          dailySubtitle = stringResource(id = R.string.Axon_Subscription_CreditsReset_Desc),
          monthlyUsed = plan.credit.base.available,
          monthlyTotal = plan.credit.base.all,
          monthlySubtitle = if (plan.credit.base.expireTime > 0L) "${stringResource(id = R.string.Axon_Subscription_ExpireOn_Field)} ${
            viewModel.formatDateShort(
              plan.credit.base.expireTime,
            )
          }" else "",
          bonusUsed = plan.credit.other.available,
          bonusTotal = plan.credit.other.all,
          bonusSubtitle = plan.credit.other.recentCredit?.let {
            // The bonus subtitle is empty if recentCredit is null or if its available or
            // expireTime is not positive. Otherwise the ICU pattern's num and date arguments are
            // filled from the view model's number and full-date formatters.
            if (it.available > 0L && it.expireTime > 0L) ICUUtils.icuFormat(
              LocalContext.current,
              stringResource(id = R.string.Axon_Onboarding_BonusCreditsExpire_Desc),
              ICUUtils.FormatArgsBuilder()
                .addString("num", viewModel.formatNumber(it.available))
                .addString("date", viewModel.formatDateFull(it.expireTime))
                .build(),
            ) else ""
          } ?: "",
          bonusResetSubtitle = plan.credit.other.recentCredit,
          viewModel = viewModel,
        )
      }

      // This bottom spacer stays even when planInfo is null.
      Spacer(modifier = Modifier.height(32.dp))
    }
  }
}

/**
 * Fills the whole area with the base background token and places the content at the top start. No
 * other theme values are set.
 */
@Composable
private fun CreditsTheme(content: @Composable () -> Unit) {
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(color = colorResource(id = UiR.color.token_bg_mobile_bg_base)),
    contentAlignment = Alignment.TopStart,
  ) { content() }
}

/**
 * Shows a fixed plan heading above a rounded card that holds the plan title and, when it is
 * non-empty, the subtitle.
 */
@Composable
internal fun MyPlanCard(
  title: String,
  subtitle: String,
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
  ) {
    Text(
      text = stringResource(id = R.string.Axon_Subscription_MyPlan_Title),
      fontWeight = FontWeight.W500,
      fontSize = 16.sp,
      color = colorResource(id = UiR.color.token_text_body),
      modifier = Modifier.padding(horizontal = 2.dp),
    )

    Spacer(modifier = Modifier.height(12.dp))

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(
          color = colorResource(id = UiR.color.token_bg_mobile_bg_note),
          shape = RoundedCornerShape(16.dp),
        )
        .padding(16.dp),
      verticalArrangement = Arrangement.Top,
    ) {
      Text(
        text = title,
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
        color = colorResource(id = UiR.color.token_text_body),
      )

      // An empty subtitle drops both the text and its 2 dp spacer, so the card shrinks to the
      // title alone.
      if (subtitle.isNotEmpty()) {
        Spacer(modifier = Modifier.height(2.dp))
        Text(
          text = subtitle,
          fontWeight = FontWeight.W400,
          fontSize = 14.sp,
          color = colorResource(id = UiR.color.token_text_caption),
        )
      }
    }
  }
}

/**
 * Shows a total row, a dashed divider, and one row per source in the order monthly, daily, bonus.
 */
@Composable
private fun CreditUsageCard(
  dailyUsed: Long,
  dailyTotal: Long,
  dailySubtitle: String,
  monthlyUsed: Long,
  monthlyTotal: Long,
  monthlySubtitle: String,
  bonusUsed: Long,
  bonusTotal: Long,
  bonusSubtitle: String,
  bonusResetSubtitle: RecentCredit?,
  viewModel: CreditsViewModel,
) {
  // The totals include all three sources even when the bonus row below is hidden. For example,
  // daily 40/100, monthly 300/1000 and bonus 20/50 give 360/1150 before formatting.
  val totalAvailable = dailyUsed + monthlyUsed + bonusUsed
  val totalLimit = dailyTotal + monthlyTotal + bonusTotal
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
  ) {
    Text(
      text = stringResource(id = R.string.Axon_Subscription_CreditUsage_Title),
      modifier = Modifier.padding(horizontal = 2.dp),
      fontWeight = FontWeight.W500,
      fontSize = 16.sp,
      color = colorResource(id = UiR.color.token_text_body),
    )

    Spacer(modifier = Modifier.height(12.dp))

    // This column has no padding, so the divider's own horizontal padding sets its inset and each
    // row pads itself.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(
          color = colorResource(UiR.color.token_bg_mobile_bg_note),
          shape = RoundedCornerShape(16.dp),
        ),
    ) {
      // Total Balance row
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          text = stringResource(id = R.string.Axon_Subscription_TotalBalance_Field),
          fontWeight = FontWeight.W500,
          fontSize = 16.sp,
          color = colorResource(id = UiR.color.token_text_title),
        )

        Text(
          text = "${viewModel.formatNumber(totalAvailable)}/${viewModel.formatNumber(totalLimit)}",
          fontWeight = FontWeight.W500,
          fontSize = 16.sp,
          color = colorResource(id = UiR.color.token_text_title),
        )
      }

      // Divider
      DashedDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = colorResource(id = UiR.color.token_line_l2default),
      )

      // Usage sections
      Column(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
      ) {
        CreditRow(
          title = stringResource(id = R.string.Axon_Subscription_MonthlyCredit_Field),
          subtitle = monthlySubtitle,
          available = monthlyUsed,
          total = monthlyTotal,
          format = viewModel::formatNumber,
        )

        Spacer(modifier = Modifier.height(12.dp))

        CreditRow(
          title = stringResource(id = R.string.Axon_Subscription_DailyCredit_Field),
          subtitle = dailySubtitle,
          available = dailyUsed,
          total = dailyTotal,
          format = viewModel::formatNumber,
        )

        // The bonus row needs both a positive bonusTotal and a non-null recentCredit. With
        // bonusTotal 50 and no recentCredit, the row is hidden but its 50 still counts in the
        // total above.
        if (bonusTotal > 0 && bonusResetSubtitle != null) {
          Spacer(modifier = Modifier.height(12.dp))
          CreditRow(
            title = stringResource(id = R.string.Axon_Onboarding_BonusCredits_Title),
            subtitle = bonusSubtitle,
            available = bonusUsed,
            total = bonusTotal,
            format = viewModel::formatNumber,
          )
        }
      }
    }
  }
}

/**
 * Lays out a title with an optional subtitle on the left and an available/total count on the
 * right; both numbers go through the supplied format function.
 */
@Composable
internal fun CreditRow(
  title: String,
  subtitle: String,
  available: Long,
  total: Long,
  format: (Long) -> String,
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) gives the text column all the width the count leaves free, so long titles wrap
    // instead of pushing the count off the row.
    Column(
      modifier = Modifier.weight(1f),
    ) {
      Text(
        text = title,
        color = colorResource(UiR.color.token_text_title),
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
      )

      if (subtitle.isNotEmpty()) {
        Spacer(modifier = Modifier.height(2.dp))
        Text(
          text = subtitle,
          color = colorResource(UiR.color.token_text_caption),
          fontSize = 12.sp,
          fontWeight = FontWeight.W400,
        )
      }
    }

    Text(
      text = "${format(available)}/${format(total)}",
      color = colorResource(UiR.color.token_text_caption),
      fontSize = 14.sp,
      fontWeight = FontWeight.W400,
    )
  }
}

/**
 * Draws one dashed horizontal line across the full width. The dash intervals and stroke width are
 * in pixels, while the canvas height uses strokeWidth as dp.
 */
@Composable
private fun DashedDivider(
  modifier: Modifier = Modifier,
  color: Color,
  dashOn: Float = 4f,
  dashOff: Float = 4f,
  strokeWidth: Float = 1f,
) {
  Canvas(
    modifier = modifier
      .fillMaxWidth()
      .height(strokeWidth.dp),
  ) {
    // The pattern draws dashOn pixels, then skips dashOff pixels. Phase 0 means a dash starts at
    // the left edge.
    val pe = PathEffect.dashPathEffect(intervals = floatArrayOf(dashOn, dashOff), phase = 0f)
    // The line sits at half the canvas height, so the stroke is centered vertically in the canvas.
    drawLine(
      color = color,
      start = Offset(0f, size.height / 2),
      end = Offset(size.width, size.height / 2),
      pathEffect = pe,
      strokeWidth = strokeWidth,
    )
  }
}
