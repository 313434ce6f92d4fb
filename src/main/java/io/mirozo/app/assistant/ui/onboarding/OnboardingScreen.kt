/*
 * Renders one onboarding page for the assistant: an avatar, a slogan, three feature cards and a
 * full-width button that passes its tap to the caller's onClick. On first composition it logs a
 * single view event tagged with the get-started step. OnboardingScreen lays out the page and
 * builds each card through the private FeatureCard, which takes a drawable id and already-resolved
 * title and description strings. The preview composes the screen with its default no-op click
 * handler.
 */
package io.mirozo.app.assistant.ui.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.monitor.AssistantOnboardingTracker.OnboardingStep
import io.mirozo.app.universedesign.R as UiR

@Composable
fun OnboardingScreen(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
  // Keyed on Unit, this effect runs when the screen enters composition and is not rerun on
  // recomposition. The view event is therefore sent once each time the screen appears, and again
  // if it leaves and later returns.
  LaunchedEffect(Unit) {
    val step = OnboardingStep.GET_STARTED
    AppLogEventSink.onEvent("axon_mobile_assistant_onboarding_view", mapOf("step" to step.value))
  }
  // The 24dp horizontal padding is applied after background, so the base color reaches the screen
  // edges while the content is inset. The column is centered in both directions.
  Box(
    modifier = modifier
      .fillMaxSize()
      .background(colorResource(UiR.color.token_bg_mobile_bg_base))
      .padding(horizontal = 24.dp),
    contentAlignment = Alignment.Center,
  ) {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Top,
    ) {
      // Crop together with the circle clip fills the 90dp square and trims any overflow instead of
      // letterboxing the avatar.
      Image(
        painter = painterResource(R.drawable.assistant_avatar_default),
        contentDescription = "Assistant Avatar",
        modifier = Modifier
          .size(90.dp)
          .clip(CircleShape),
        contentScale = androidx.compose.ui.layout.ContentScale.Crop,
      )

      Spacer(modifier = Modifier.height(20.dp))

      Text(
        text = stringResource(R.string.Axon_Assistant_SloganWrap_Desc),
        color = colorResource(UiR.color.neutral_n900),
        fontSize = 20.sp,
        fontWeight = FontWeight.Light,
        textAlign = TextAlign.Center,
        lineHeight = 32.sp,
      )

      Spacer(modifier = Modifier.height(30.dp))

      // Feature cards container
      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
      ) {
        FeatureCard(
          icon = R.drawable.mino_icon_memory_stroke_22,
          title = stringResource(R.string.Axon_Assistant_PersistentMemory_Title),
          description = stringResource(R.string.Axon_Assistant_PersistentMemoryDesc_Desc),
        )

        // The title resource carries an "{appName}" placeholder, which is filled by plain text
        // replacement rather than format arguments. If the placeholder is absent, the string is
        // shown unchanged.
        FeatureCard(
          icon = R.drawable.icon_flash_stroke_22,
          title = stringResource(R.string.Axon_Assistant_CustomSkills_Title).replace("{appName}", "MiroZo"),
          description = stringResource(R.string.Axon_Assistant_CustomSkillsDesc_Desc),
        )

        FeatureCard(
          icon = R.drawable.mino_icon_larkmessage_stroke_22,
          title = stringResource(R.string.Axon_Assistant_WorksInMessenger_Title),
          description = stringResource(R.string.Axon_Assistant_MessengerAvailable_Desc),
        )
      }

      Spacer(modifier = Modifier.height(18.dp))

      // Remembering the source keeps the same instance across recompositions. With indication set
      // to null, the button shows no ripple or pressed highlight.
      val source = remember { MutableInteractionSource() }
      // Clip comes before background and clickable, so both the fill and the touch area follow the
      // 24dp corners. With a 48dp height, those corners give the button fully rounded ends.
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .height(48.dp)
          .clip(RoundedCornerShape(24.dp))
          .background(colorResource(UiR.color.token_fill_primary))
          .clickable(
            interactionSource = source,
            indication = null,
            onClick = { onClick() },
          ),
        contentAlignment = Alignment.Center,
      ) {
        Text(
          text = stringResource(R.string.Axon_Assistant_GetStarted_Button),
          color = colorResource(UiR.color.neutral_n00),
          fontSize = 16.sp,
        )
      }
    }
  }
}

@Composable
private fun FeatureCard(@DrawableRes icon: Int, title: String, description: String) {
  // The card fill is neutral_n00 at 0.5 alpha, so the page background shows through it. Padding
  // comes after clip and background, which insets the content by 12dp inside the rounded fill.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(20.dp))
      .background(colorResource(UiR.color.neutral_n00).copy(alpha = 0.5f))
      .padding(12.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      // The tint recolors the 22dp drawable with token_icon_n2, whatever colors the drawable
      // itself defines.
      Icon(
        painter = painterResource(icon),
        contentDescription = title,
        modifier = Modifier.size(22.dp),
        tint = colorResource(UiR.color.token_icon_n2),
      )

      Text(
        text = title,
        color = colorResource(UiR.color.token_text_title),
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
      )
    }

    Text(
      text = description,
      color = colorResource(UiR.color.token_text_placeholder),
      fontSize = 14.sp,
      lineHeight = 26.sp,
    )
  }
}

@Preview
@Composable
private fun OnboardingScreenPreview() {
  OnboardingScreen()
}
