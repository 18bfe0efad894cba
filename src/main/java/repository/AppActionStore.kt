/*
 * Defines an empty AppActionStore and a composition local that throws when read without an
 * enclosing provider.
 */
package repository

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalAppActionStore: ProvidableCompositionLocal<AppActionStore> = staticCompositionLocalOf<AppActionStore> {
    throw IllegalStateException(
        "No AppActionStore provided",
    )
}

class AppActionStore
