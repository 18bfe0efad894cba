/*
 * Holds a ToastController composition local that throws an error when read without a provider,
 * plus a shorthand that wraps a message and duration in a ToastRequest.
 */
package ui.common

import androidx.compose.runtime.staticCompositionLocalOf

val LocalToastController = staticCompositionLocalOf<ToastController>{
    error("No ToastController provided!")
}

fun ToastController.show(message: String, duration: ToastDuration = ToastDuration.Short) {
    show(ToastRequest(message, duration))
}
