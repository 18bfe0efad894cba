/*
 * Android build's value of the platform flag. The desktop build defines it as true.
 */
package util

const val isDesktop = false
