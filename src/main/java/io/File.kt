/*
 * Alias that lets shared code, platform code and tests all name java.io.File as io.File.
 */
package io

typealias File = java.io.File
