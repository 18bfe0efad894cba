/*
 * Platform boundary for file access: opening a folder for the user, and suspending until a file is
 * picked.
 */
package io

interface FileInteractor {
    fun requestOpenFolder(directory: File)

    /**
     * Lets the user pick a file, starting in initialDirectory where one is given; null when cancelled.
     */
    suspend fun pickFile(initialDirectory: String?): File?
}
