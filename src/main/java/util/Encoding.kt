/*
 * Text encodings offered to the user. displayName doubles as the Java charset name and is resolved
 * on each read.
 */
package util

import java.nio.charset.Charset

enum class Encoding(val displayName: String) {
    Utf8("UTF-8"),
    Utf16("UTF-16"),
    ShiftJis("Shift_JIS"),
    Gbk("GBK"),
    Big5("Big5"),
    EucKr("EUC-KR"),
    Iso88591("ISO-8859-1");

    val charset: Charset get() = Charset.forName(displayName)
}
