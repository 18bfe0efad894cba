/*
 * Lists the two toast lengths that a ToastRequest can ask for.
 */
package ui.common

enum class ToastDuration {
    Short,
    Long,
}
