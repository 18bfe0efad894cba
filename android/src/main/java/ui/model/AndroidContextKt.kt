/*
 * Casts an AppContext to AndroidContext and returns its native Android Context; the cast throws if
 * the context is not an AndroidContext, and requireNotNull throws if the native context is null.
 */
package ui.model

import android.content.Context

internal val AppContext.androidContext: AndroidContext get() = this as AndroidContext

internal val AppContext.androidNativeContext: Context
    get() = requireNotNull(androidContext.androidNativeContext)
