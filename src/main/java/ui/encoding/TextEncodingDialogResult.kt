/*
 * Returned when the dialog is confirmed; a cancel returns null instead of this object.
 */
package ui.encoding

import util.Encoding

class TextEncodingDialogResult(
    val encoding: Encoding?
)
