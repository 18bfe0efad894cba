/*
 * Carries a toast's message text and its duration, which is Short unless given.
 */
package ui.common

class ToastRequest(val message: String, val duration: ToastDuration = ToastDuration.Short)
