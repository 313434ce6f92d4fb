/*
 * Renders a billing-period chooser made of up to two tappable pricing cards, one monthly and one
 * yearly, stacked 12dp apart. PricingToggle holds no selection state: the caller passes the
 * current period string, receives "monthly" or "yearly" through onPeriodSelected, and must
 * recompose with the new value for the highlight to move. Each card chooses its border and
 * background colors from the selection flag and the system dark theme, then places a label column
 * on the left and a large price on the right. The monthly card highlights the price inside a
 * localized sentence through HighlightedPriceText, and the yearly card builds a per-month line and
 * a save tag from ICU templates, showing the tag with DiscountTag.
 */
package io.mirozo.app.billing.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norriren.framework.utils.ICUUtils

import io.mirozo.app.billing.R as BillingR
import io.mirozo.app.billing.viewmodel.SubscriptionOptionUiModel
import io.mirozo.app.universedesign.R

/**
 * Shows a card only for each non-null option, so passing one null option leaves a single card and
 * passing both null leaves an empty column. Selection is a plain string match: any selectedPeriod
 * other than "monthly" or "yearly" leaves both cards unselected.
 */
@Composable
fun PricingToggle(
    modifier: Modifier = Modifier,
    monthlyViewModel: SubscriptionOptionUiModel?,
    yearlyViewModel: SubscriptionOptionUiModel?,
    selectedPeriod: String,
    onPeriodSelected: (String) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The large right-hand text of this card is the option's price field, passed in under the
        // card parameter discountPercent. The sentence under the label comes from perMonthPrice.
        monthlyViewModel?.let { viewModel ->
            MonthlyPricingCard(
                modifier = Modifier.fillMaxWidth(),
                priceMonth = viewModel.perMonthPrice,
                originalPrice = viewModel.originalPrice,
                discountPercent = viewModel.price,
                isSelected = selectedPeriod == "monthly",
                onClick = { onPeriodSelected("monthly") },)
        }

        // The option's discountPercent, an Int, feeds the card's priceYear parameter and becomes
        // the save tag. The option's price again fills the large right-hand text.
        yearlyViewModel?.let { viewModel ->
            YearlyPricingCard(
                modifier = Modifier.fillMaxWidth(),
                priceMonth = viewModel.perMonthPrice,
                priceYear = viewModel.discountPercent,
                discountPercent = viewModel.price,
                isSelected = selectedPeriod == "yearly",
                onClick = { onPeriodSelected("yearly") },)
        }
    }
}

/**
 * Draws the monthly option. Its color logic matches YearlyPricingCard line for line, so a palette
 * change has to be made in both cards.
 */
@Composable
private fun MonthlyPricingCard(
    modifier: Modifier = Modifier,
    priceMonth: String?,
    originalPrice: String?,
    discountPercent: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val isDarkTheme = isSystemInDarkTheme()
    // Checks the dark selected case first, because the plain isSelected branch would otherwise
    // catch it. An unselected card still gets the 2dp border, but drawn transparent, so nothing
    // shows.
    val borderColor = if (isSelected && isDarkTheme) {
        colorResource(id = R.color.token_line_block_selected)
    } else if (isSelected) {
        colorResource(id = R.color.secondary_lilac_secondary_85)
    } else {
        Color.Transparent
    }
    
    // Dark selected uses the lilac color at 20% alpha over the surface. Light selected uses a
    // solid tint, and unselected cards fall back to the component background.
    val backgroundColor = if (isSelected && isDarkTheme) {
        colorResource(id = R.color.secondary_lilac_secondary).copy(alpha = 0.2f)
    } else if (isSelected) {
        colorResource(id = R.color.secondary_lilac_i100)
    } else {
        colorResource(id = R.color.token_bg_mobile_bg_component)
    }
    
    // The clip comes first so the background and the tap area follow the 20dp rounded shape.
    // Padding comes last, so the whole padded area responds to taps. With indication null and a
    // remembered interaction source, a press gives no visual feedback.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .border(2.dp, borderColor, RoundedCornerShape(20.dp))
            .background(backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null, 
                onClick = onClick,
            )
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight(1f) the right-hand prices are measured first, and this column takes only
            // the width that remains. The price therefore never truncates, and long labels wrap
            // instead.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = stringResource(BillingR.string.Axon_MobileSubscription_PlanPage_Monthly_Text),
                    color = colorResource(id = R.color.token_text_title),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,)
                
                Spacer(modifier = Modifier.height(4.dp))
                
                // A null perMonthPrice leaves only the label and the 4dp spacer in the column.
                priceMonth?.let { price ->
                    HighlightedPriceText(
                        price = price,
                    )
                }
            }

            Spacer(modifier = Modifier.width(12.dp))
            
            // The Top alignment applies only to children that lack alignByBaseline. The two texts
            // share a baseline, so the 16sp struck-through price and the 22sp price sit on one
            // line.
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                originalPrice?.let { original ->
                    Text(
                        text = original,
                        modifier = Modifier.alignByBaseline(),
                        color = colorResource(id = R.color.token_text_placeholder),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textDecoration = TextDecoration.LineThrough,)
                    // This spacer sits inside the let, so with no original price the main price
                    // starts flush without an 8dp gap.
                    Spacer(modifier = Modifier.width(8.dp))
                }
                
                Text(
                    text = discountPercent,
                    modifier = Modifier.alignByBaseline(),
                    color = colorResource(id = R.color.token_text_title),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Medium,)
            }
        }
    }
}

/**
 * Draws the yearly option. It formats both ICU strings once per composition before the layout, so
 * the nested Text and DiscountTag calls receive ready-made strings or null.
 */
@Composable
private fun YearlyPricingCard(
    modifier: Modifier = Modifier,
    priceMonth: String?,
    priceYear: Int?,
    discountPercent: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val priceMonthText = stringResource(BillingR.string.Axon_MobileSubscription_PlanPage_MonthPrice_Text)
    // Passes perMonthPrice as the ICU argument named "price". A null price yields null, and the
    // line under the label is then omitted.
    val monthlyPrice = priceMonth?.let { priceValue ->
        ICUUtils.icuFormat(
            context, 
            priceMonthText, 
            "price", 
            priceValue)
    }

    val saveText = stringResource(BillingR.string.Axon_MobileSubscription_PlanPage_Save_Text)
    // Appends the percent sign before formatting, so priceYear 20 reaches the template as "20%"
    // under the argument "percent". A null priceYear means no save tag at all.
    val savePercent = priceYear?.let { yearValue ->
        ICUUtils.icuFormat(
            context, 
            saveText, 
            "percent", 
            "$yearValue%")
    }
    
    val isDarkTheme = isSystemInDarkTheme()
    val borderColor = if (isSelected && isDarkTheme) {
        colorResource(id = R.color.token_line_block_selected)
    } else if (isSelected) {
        colorResource(id = R.color.secondary_lilac_secondary_85)
    } else {
        Color.Transparent
    }
    
    val backgroundColor = if (isSelected && isDarkTheme) {
        colorResource(id = R.color.secondary_lilac_secondary).copy(alpha = 0.2f)
    } else if (isSelected) {
        colorResource(id = R.color.secondary_lilac_i100)
    } else {
        colorResource(id = R.color.token_bg_mobile_bg_component)
    }
    
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .border(2.dp, borderColor, RoundedCornerShape(20.dp))
            .background(backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null, 
                onClick = onClick,
            )
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = stringResource(BillingR.string.Axon_MobileSubscription_PlanPage_Annually_Text),
                    color = colorResource(id = R.color.token_text_title),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,)
                
                Spacer(modifier = Modifier.height(4.dp))
                
                Row(
                    verticalAlignment = Alignment.CenterVertically,) {
                    monthlyPrice?.let { price ->
                        Text(
                            text = price,
                            color = colorResource(id = R.color.token_text_caption),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,)
                    }

                    // The spacer is inside the let, so without a tag no trailing 8dp gap is left
                    // after the per-month text.
                    savePercent?.let { percent ->
                        Spacer(modifier = Modifier.width(8.dp))
                        DiscountTag(discount = percent)
                    }
                }
            }

            Spacer(modifier = Modifier.width(12.dp))
            
            // Unlike the monthly card, this price has no struck-through original beside it and no
            // baseline alignment.
            Text(
                text = discountPercent,
                color = colorResource(id = R.color.token_text_title),
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium,)
        }
    }
}

/**
 * Formats the "second month" sentence with price as "priceMonth", then styles the first occurrence
 * of price in the result. This works only if the formatted output contains the price text
 * unchanged.
 */
@Composable
private fun HighlightedPriceText(price: String) {
    val highlightColor = colorResource(id = R.color.token_text_selected)
    val normalColor = colorResource(id = R.color.token_text_caption)
    val context = androidx.compose.ui.platform.LocalContext.current
    
    val originalText = stringResource(BillingR.string.Axon_MobileSubscription_SecondMonthPrice_Desc)
    val formattedText = ICUUtils.icuFormat(
        context, 
        originalText, 
        "priceMonth", 
        price)
    
    // Only the price inside the formatted sentence is highlighted
    val annotatedText = buildAnnotatedString {
        // Example: a formatted sentence "Then $4.99/month" with price "$4.99" gives priceIndex 5.
        // "Then " is appended normal, "$4.99" highlighted, and "/month" normal from afterIndex 10.
        val priceIndex = formattedText.indexOf(price)
        if (priceIndex >= 0) {
            // Skips the empty prefix when the price starts the sentence. An empty price matches at
            // index 0, appends nothing highlighted, and leaves the whole sentence normal.
            if (priceIndex > 0) {
                withStyle(SpanStyle(color = normalColor, fontWeight = FontWeight.Normal)) {
                    append(formattedText.substring(0, priceIndex))
                }
            }
            
            withStyle(SpanStyle(color = highlightColor, fontWeight = FontWeight.Medium)) {
                append(price)
            }
            
            // The suffix is appended only when characters remain after the price, which avoids an
            // empty styled span when the price ends the sentence.
            val afterIndex = priceIndex + price.length
            if (afterIndex < formattedText.length) {
                withStyle(SpanStyle(color = normalColor, fontWeight = FontWeight.Normal)) {
                    append(formattedText.substring(afterIndex))
                }
            }
        } else {
            // The fallback runs when localization or formatting changed the price text. The
            // sentence then shows unhighlighted rather than failing.
            withStyle(SpanStyle(color = normalColor, fontWeight = FontWeight.Normal)) {
                append(formattedText)
            }
        }
    }
    
    Text(
        text = annotatedText,
        fontSize = 14.sp,)
}

/**
 * Renders an already formatted save label as a small pill. The caller decides whether the tag
 * appears at all.
 */
@Composable
private fun DiscountTag(discount: String) {
    // The background takes its shape directly, so the 10dp rounded pill needs no separate clip.
    // The translucent fill sits behind text drawn in the selected text color.
    Box(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.token_line_block_hover).copy(alpha = 0.2f),
                shape = RoundedCornerShape(10.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    ) {
        Text(
            text = discount,
            color = colorResource(id = R.color.token_text_selected),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,)
    }
}
