/*
 * Desktop build's value of the platform flag. The Android build defines it as false.
 */
package util

const val isDesktop = true
