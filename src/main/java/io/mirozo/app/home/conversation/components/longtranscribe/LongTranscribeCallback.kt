/*
 * Adapts one call with a single argument into either a permission-result call or a page-creation
 * call. It picks between them by a stored kind tag. Each public constructor stores its ten typed
 * arguments in shared untyped fields and fixes the kind. invoke then casts those fields back by
 * position and forwards them. The meaning of each field therefore depends on which constructor
 * built the object.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import android.content.Context
import androidx.compose.runtime.MutableState
import com.bytedance.axon.axon_android.AsrEntryScene
import com.bytedance.axon.axon_android.AsrSessionType
import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreatePageSourceType
import io.mirozo.app.home.page.components.createPage
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.permission.PermissionState
import kotlinx.coroutines.CoroutineScope

/**
 * The fields are typed Any? so both argument sets fit into one class. The constructor is private,
 * so kind can only be 0 or 1 and always matches the types the chosen public constructor stored.
 */
class LongTranscribeCallback private constructor(
    private val primary: Any?,
    private val scene: Any?,
    private val viewModel: Any?,
    private val extra: Any?,
    private val context: Context,
    private val recordingState: Any?,
    private val secondary: Any?,
    private val flow: Any?,
    private val dialogState: Any?,
    private val holder: Any?,
    private val kind: Int,
    ) : (Any?) -> Any? {
    /**
     * Builds the kind 0 variant. An object made here must be invoked with a PermissionState, which
     * invoke casts p1 to.
     */
    constructor(
        primary: AsrSessionType,
        scene: AsrEntryScene,
        viewModel: VoiceprintViewModel,
        extra: () -> Unit,
        context: Context,
        recordingState: LongTranscribeFullScreenState,
        secondary: () -> Unit,
        flow: androidx.compose.runtime.State<*>,
        dialogState: MutableState<*>,
        holder: MutableState<*>,
    ) : this(
        primary = primary,
        scene = scene,
        viewModel = viewModel,
        extra = extra,
        context = context,
        recordingState = recordingState,
        secondary = secondary,
        flow = flow,
        dialogState = dialogState,
        holder = holder,
        kind = 0,
    )

    /**
     * Builds the kind 1 variant, which reuses the same fields with other meanings: viewModel holds
     * a CoroutineScope, recordingState an InputTextController and holder a Function2. An object
     * made here must be invoked with a String.
     */
    constructor(
        primary: PageViewModel,
        scene: CreatePageSourceType,
        viewModel: CoroutineScope,
        dialogState: MutableState<*>,
        flow: androidx.compose.runtime.State<*>,
        extra: androidx.compose.runtime.State<*>,
        secondary: androidx.compose.runtime.State<*>,
        recordingState: InputTextController,
        holder: Function2<*, *, *>,
        context: Context,
    ) : this(
        primary = primary,
        scene = scene,
        viewModel = viewModel,
        dialogState = dialogState,
        flow = flow,
        extra = extra,
        secondary = secondary,
        recordingState = recordingState,
        holder = holder,
        context = context,
        kind = 1,
    )

    /**
     * The expected type of p1 depends on kind. A null or differently typed argument makes the cast
     * throw before anything is forwarded.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Fields map to parameters by slot, not by name: recordingState becomes callback,
            // holder becomes playCloseSound and dialogState becomes showPermissionApplyDialog.
            // Whatever onPermissionResult returns is passed back to the caller unchanged.
            0 -> onPermissionResult(
                asrSessionType = primary as AsrSessionType,
                scene = scene as AsrEntryScene,
                viewModel = viewModel as VoiceprintViewModel,
                start = extra as () -> Unit,
                context = context,
                callback = recordingState as LongTranscribeFullScreenState,
                showPermissionSettingDialog = secondary as () -> Unit,
                isGrandedComposeState = flow as androidx.compose.runtime.State<Boolean?>,
                showPermissionApplyDialog = dialogState as MutableState<Boolean?>,
                playCloseSound = holder as MutableState<Boolean?>,
                permissionState = p1 as PermissionState,
            )

            else -> {
                // Any kind other than 0 ends up here. p1 is forwarded as sncName, and projectName
                // is always null on this path.
                createPage(
                    pageViewModel = primary as PageViewModel,
                    sourceType = scene as CreatePageSourceType,
                    viewModelScope = viewModel as CoroutineScope,
                    showCreateDialog = dialogState as MutableState<Boolean?>,
                    isCreatingPageFlow = flow as androidx.compose.runtime.State<Boolean?>,
                    onCreatePageSuccess = extra as androidx.compose.runtime.State<(() -> Unit)?>,
                    onCreatePage = secondary as androidx.compose.runtime.State<(() -> Unit)?>,
                    inputText = recordingState as InputTextController,
                    onAddViewHolder = holder as Function2<*, *, *>,
                    context = context,
                    sncName = p1 as String,
                    projectName = null,
                )
                // Callers of the kind 1 variant always get Unit, whatever createPage returns.
                Unit
            }
        }
    }
}
