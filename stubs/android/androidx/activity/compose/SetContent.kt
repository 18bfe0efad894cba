// Stand-in for androidx.activity.compose.setContent: Compose for Android is not served by the
// registries reached here, so the Activity's content is kept for Compose Desktop to compose
// (runComposeUiTest in the tests and in the README's start example).
package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import java.util.WeakHashMap

private val contents = WeakHashMap<Activity, @Composable () -> Unit>()

/**
 * Only stores the content. The real setContent composes and displays it.
 */
fun Activity.setContent(content: @Composable () -> Unit) {
    contents[this] = content
}

val Activity.composeContent: (@Composable () -> Unit)? get() = contents[this]
