package util

import java.nio.charset.Charset

enum class Encoding(val displayName: String, private val charsetName: String) {
    Utf8("UTF-8", "UTF-8"),
    Utf16("UTF-16", "UTF-16"),
    ShiftJis("Shift_JIS", "Shift_JIS"),
    Gbk("GBK", "GBK"),
    Big5("Big5", "Big5"),
    EucKr("EUC-KR", "EUC-KR"),
    Iso88591("ISO-8859-1", "ISO-8859-1");

    val charset: Charset get() = Charset.forName(charsetName)
}
