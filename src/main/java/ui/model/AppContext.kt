/*
 * Shared application context exposing a coroutine scope; Android code casts it to AndroidContext.
 */
package ui.model

import kotlinx.coroutines.CoroutineScope

interface AppContext {

    val coroutineScope: CoroutineScope
}
