/*
 * Renders a scrolling specimen sheet with one row per entry of the current MaterialTheme
 * typography, followed by two rows for the JetBrainsMono and NotoSerifToto font families. Each row
 * pairs a fixed-width label, with the variant name dimmed, against the same sample sentence drawn
 * in that style or family. The 150.dp label width keeps every sample aligned in one column.
 */
package ui.screen.demo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ui.common.ScrollableColumn

@Composable
internal fun ThemeTypographyDemoContent() {
    ScrollableColumn(
        modifier = Modifier
            .fillMaxSize(1f)
            .padding(30.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        // Destructures each pair from toTypographyList into a display name and a TextStyle and
        // emits one row per pair, so an empty list emits no typography rows and only the two font
        // rows remain.
        MaterialTheme.typography.toTypographyList().forEach { (name, style) ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    buildAnnotatedString {
                        append("Text")
                        // Dims the suffix by copying the ambient content color with alpha 0.5, so
                        // the label follows the surrounding theme color instead of a fixed one.
                        withStyle(
                            SpanStyle(
                                color = LocalContentColor.current.copy(0.5f)
                            )
                        ) {
                            append(" ($name)")
                        }
                    },
                    modifier = Modifier.width(150.dp),
                )
                // Every row uses the same sample sentence, so only the applied style differs
                // between rows.
                Text(
                    "The quick brown fox",
                    style = style,
                )
            }
        }

        // Unlike the rows above, this row and the next set only fontFamily, so size and weight
        // come from the default Text style rather than from a typography entry.
        Row(
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = buildAnnotatedString {
                    append("Text")
                    withStyle(
                        SpanStyle(
                            color = LocalContentColor.current.copy(0.5f)
                        )
                    ) {
                        append(" JetBrains Mono")
                    }
                },
                modifier = Modifier.width(150.dp),
            )
            Text(
                text = "The quick brown fox",
                fontFamily = JetBrainsMono(),
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                buildAnnotatedString {
                    append("Text")
                    withStyle(
                        SpanStyle(
                            color = LocalContentColor.current.copy(0.5f)
                        )
                    ) {
                        append(" NotoSerifToto")
                    }
                },
                modifier = Modifier.width(150.dp),
            )
            Text(
                "The quick brown fox",
                fontFamily = NotoSerifToto(),
            )
        }
    }
}
