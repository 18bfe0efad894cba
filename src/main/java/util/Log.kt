/*
 * Prints errors to stderr and appends them, with a timestamp, to a file per day in the logs
 * folder.
 */
package util

import io.Paths
import io.logsDirectory
import java.text.SimpleDateFormat
import java.util.Date

object Log {
    // One file a day under the logs folder; the error is printed too.
    fun e(throwable: Throwable) {
        throwable.printStackTrace()
        // runCatching swallows any failure writing the file, so the write itself does not throw to
        // the caller.
        runCatching {
            val date = Date()
            Paths.logsDirectory.resolve("${SimpleDateFormat("yyyy-MM-dd").format(date)}.log")
                .appendText("$date ${throwable.stackTraceToString()}\n")
        }
    }
}
