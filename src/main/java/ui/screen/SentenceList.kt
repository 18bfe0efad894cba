/*
 * Shows the model's sentences as a scrolling list of fixed-height rows, highlighting the row at
 * model.currentIndex and marking finished sentences with a check icon. Tapping a row passes its
 * index to model.selectSentence. Each value emitted by requestScrollToCurrentSentenceFlow triggers
 * an animated scroll that centres the current row. When skipFinishedSentences is set, finished
 * rows that are not current are drawn at half alpha.
 */
package ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import ui.common.ScrollableLazyColumn
import ui.common.plainClickable
import ui.model.LocalSafeAreaInsets
import ui.model.Sentence
import ui.style.CustomColors

/**
 * Used both as each row's height and in the centring offset, so the two stay consistent when it
 * changes.
 */
private val itemHeight = 32.dp

@Composable
fun SentenceList(
    model: SessionScreenModel,
    isUpperLayer: Boolean,
) {
    val lazyListState = rememberLazyListState(0, 0)
    val density = LocalDensity.current
    // Converted to pixels once per density, because the scroll offset is computed in pixels.
    val itemHeightPx = remember(density) { with(density) { itemHeight.toPx() } }

    // Show currently playing item in center of screen.
    LaunchedEffect(Unit) {
        // collectLatest cancels a scroll animation that is still running when a newer request
        // arrives, so only the latest request completes.
        model.requestScrollToCurrentSentenceFlow.collectLatest {
            lazyListState.animateScrollToItem(
                index = model.currentIndex,
                scrollOffset = run {
                    // Negative offset places the item's top below the viewport's top, at half an
                    // item above the middle. Example: viewport 0..600 px, item 80 px gives middle
                    // 300 and offset -300 + 40 = -260.
                    val info = lazyListState.layoutInfo
                    val middle = (info.viewportEndOffset + info.viewportStartOffset) / 2
                    (-middle + itemHeightPx / 2).toInt()
                }
            )
        }
    }

    // An upper layer uses the surface colour, which sets this list apart from content underneath
    // it.
    val bgColor =
        (if (isUpperLayer) MaterialTheme.colors.surface else MaterialTheme.colors.background)

    val lines = model.sentences

    ScrollableLazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor),
        lazyListState = lazyListState,
    ) {
        // Keys are positions rather than sentence identities, so a row's key follows its index
        // even if the list contents change.
        itemsIndexed(
            items = lines,
            key = { idx, _ -> idx },
        ) { idx, item ->
            SentenceItem(
                index = idx,
                sentence = item,
                isCurrent = model.currentIndex == idx,
                hideFinished = model.skipFinishedSentences,
                onClickItem = model::selectSentence
            )
        }
    }
}

@Composable
private fun SentenceItem(
    index: Int,
    sentence: Sentence,
    isCurrent: Boolean,
    hideFinished: Boolean,
    onClickItem: (index: Int) -> Unit,
) {
    // The current row always uses the primary background, and its check and text use onPrimary,
    // overriding any dimming.
    val bgColor = if (isCurrent) {
        MaterialTheme.colors.primary
    } else {
        Color.Transparent
    }
    // Padding sides are resolved inside the reversed-direction Row below. In a left-to-right
    // layout, end therefore lands on the physical left, which is where the left safe-area inset is
    // added.
    val modifier = Modifier
        .fillMaxWidth()
        .height(itemHeight)
        .background(bgColor)
        .plainClickable(
            onClick = remember(onClickItem, index) {
                { onClickItem(index) }
            }
        )
        .padding(
            start = 32.dp,
            end = 32.dp + LocalSafeAreaInsets.current.leftDp(20.dp),
        )
    // Lay the row out in reversed direction, then restore the original direction for its content.
    val layoutDirection = LocalLayoutDirection.current
    // The Row and its modifier see the flipped direction, while the inner provider gives the icon
    // and text the original direction.
    val newLayoutDirection = when (layoutDirection) {
        LayoutDirection.Ltr -> LayoutDirection.Rtl
        LayoutDirection.Rtl -> LayoutDirection.Ltr
    }
    CompositionLocalProvider(LocalLayoutDirection provides newLayoutDirection) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            CompositionLocalProvider(
                LocalLayoutDirection provides layoutDirection,
            ) {
                // The check icon and its 4 dp spacer appear only for finished sentences, so
                // unfinished text starts without that gap.
                if (sentence.isFinished) {
                    val checkColor = if (isCurrent) {
                        MaterialTheme.colors.onPrimary
                    } else {
                        // Dimming applies only when finished sentences are being skipped;
                        // otherwise the check keeps full green.
                        if (hideFinished) {
                            CustomColors.darkGreen.copy(alpha = 0.5f)
                        } else {
                            CustomColors.darkGreen
                        }
                    }
                    Icon(
                        modifier = Modifier.size(16.dp),
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = null,
                        tint = checkColor,
                    )
                    Spacer(Modifier.width(4.dp))
                }
                val lineColor = if (isCurrent) {
                    MaterialTheme.colors.onPrimary
                } else {
                    // Text is dimmed only when the sentence is both finished and skipped, and
                    // never on the current row.
                    if (hideFinished && sentence.isFinished) {
                        MaterialTheme.colors.onBackground.copy(alpha = 0.5f)
                    } else {
                        MaterialTheme.colors.onBackground
                    }
                }
                // A weight of 1f gives the text all remaining width, and text longer than one line
                // is cut with an ellipsis.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = sentence.text,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = lineColor,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}
