package ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.style.CustomColors

/**
 * Container for custom dialogs. Supports alert dialog styling or full screen
 * @param fraction Diminish it to make the dialog window smaller. Setting it to 1 fills the entire screen
 * @param onClickOutside Unit fired when clicking outside the dialog
 */
@Composable
fun DialogContainer(
    fraction: Float,
    onClickOutside: () -> Unit,
    content: @Composable () -> Unit
) {
    // Full-screen backdrop. Any click the surface doesn't take calls onClickOutside.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(CustomColors.black50)
            .plainClickable(onClickOutside),
        contentAlignment = Alignment.Center
    ) {
        // The empty plainClickable takes clicks inside the dialog so they never reach the
        // backdrop. A fraction of 0.8 gives 80% of screen width and height, centred.
        Surface(
            shape = MaterialTheme.shapes.medium,
            modifier = Modifier
                .fillMaxSize(fraction)
                .plainClickable()
        ) {
            content()
        }
    }
}
