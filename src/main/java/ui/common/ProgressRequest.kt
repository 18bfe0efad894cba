/*
 * Options for one progress overlay request, which set whether the area behind the spinner is
 * darkened.
 */
package ui.common

data class ProgressRequest(val darkenBackground: Boolean)
