/*
 * Shows the signed-in user's ID and the device ID as two full-width cards in a column, each copied
 * to the clipboard on long press. DeviceInfoSetting fills two remembered states once from IUser
 * and IDeviceIdService, so the first frame shows empty values until the effect runs and
 * recomposition picks up the results. DeviceInfoItem draws one card, and copyToClipboard does the
 * copy and shows a toast.
 */
package io.mirozo.app.appdebugger.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.device.IDeviceIdService
import io.mirozo.app.universedesign.R
import io.mirozo.app.user.api.IUser

@Composable
fun DeviceInfoSetting() {
    val context = LocalContext.current
    
    // 使用 remember 缓存 userId 和 deviceId，只在首次组合时获取
    val userId = remember { mutableStateOf("") }
    val deviceId = remember { mutableStateOf("") }
    
    // 只在 Composable 首次进入时执行一次
    LaunchedEffect(Unit) {
        val user = IUser.get().user
        // A null user or a null id both become the empty string here, which the next check turns
        // into "Unknown"; an empty id from the service ends the same way.
        userId.value = user?.id ?: ""
        if (userId.value.isEmpty()) {
            userId.value = "Unknown"
        }
        val devId = IDeviceIdService.get().getDeviceId()
        // Unlike the user ID there is no "Unknown" fallback: a null device ID stays empty and its
        // card shows a blank value.
        deviceId.value = devId ?: ""
    }
    
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        DeviceInfoItem(
            title = "User ID", 
            value = userId.value,
            onClick = { copyToClipboard(context, "User ID", userId.value) }
        )
        DeviceInfoItem(
            title = "Device ID", 
            value = deviceId.value,
            onClick = { copyToClipboard(context, "Device ID", deviceId.value) }
        )
    }
}

@Composable
private fun DeviceInfoItem(
    title: String, 
    value: String,
    onClick: ()->Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
            // The given action runs on long press; a plain click does nothing
            .combinedClickable(
                onLongClick = { onClick() },
                onClick = {}
            ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral_n00)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(0.3f),
                color = colorResource(R.color.neutral_n950),
                fontSize = 16.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Normal
            )
            Text(
                text = value,
                modifier = Modifier.weight(0.7f),
                color = colorResource(R.color.neutral_n600),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

private fun copyToClipboard(context: android.content.Context, label: String, text: String) {
    // Replaces the clipboard's primary clip with a plain-text clip labeled with the card title,
    // then shows a short toast that includes that label.
    val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(context, "$label 已复制到剪贴板", Toast.LENGTH_SHORT).show()
}
