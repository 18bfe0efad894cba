/*
 * Lets the user pick a text encoding while previewing the request's file decoded with it. The
 * encoding options are radio rows beside a scrolling preview. Confirming passes the chosen
 * encoding to onConfirm, while the cancel button and an outside click both call onCancel.
 */
package ui.encoding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.common.DialogContainer
import ui.common.ScrollableColumn
import ui.string.Strings
import ui.string.string
import util.Encoding

/**
 * Shows the file decoded with the chosen encoding, so that the user picks the one that reads right.
 */
@Composable
fun TextEncodingDialog(
    request: TextEncodingDialogRequest,
    onConfirm: (Encoding) -> Unit,
    onCancel: () -> Unit,
) {
    // Keyed on the request, so a new request starts from its own current encoding, or from UTF-8
    // when it has none, instead of keeping the last pick.
    var encoding by remember(request) { mutableStateOf(request.currentEncoding ?: Encoding.Utf8) }
    // The file is read again only when the request or the encoding changes. If reading fails, the
    // exception text is shown as the preview and the dialog stays open.
    val preview = remember(request, encoding) { runCatching { request.file.readText(encoding.charset) }.getOrElse { it.toString() } }
    DialogContainer(fraction = 0.9f, onClickOutside = onCancel) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(string(Strings.TextEncodingDialogTitle), style = MaterialTheme.typography.h6)
            // This row takes the leftover height, and the encoding list and the preview split its
            // width one to two.
            Row(Modifier.weight(1f)) {
                ScrollableColumn(Modifier.weight(1f)) {
                    Encoding.entries.forEach {
                        // The whole row is the click target. The radio button has a null onClick,
                        // so a click is handled once.
                        Row(Modifier.selectable(it == encoding) { encoding = it }, verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = it == encoding, onClick = null)
                            Text(it.displayName)
                        }
                    }
                }
                ScrollableColumn(Modifier.weight(2f)) { Text(preview, style = MaterialTheme.typography.body2) }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onCancel) { Text(string(Strings.CommonCancel)) }
                TextButton(onClick = { onConfirm(encoding) }) { Text(string(Strings.CommonOkay)) }
            }
        }
    }
}
