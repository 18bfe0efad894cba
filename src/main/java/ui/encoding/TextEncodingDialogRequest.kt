/*
 * Input to the dialog: the file it concerns and an optional current encoding.
 */
package ui.encoding

import io.File
import util.Encoding

class TextEncodingDialogRequest(
    val file: File,
    val currentEncoding: Encoding? = null
)
