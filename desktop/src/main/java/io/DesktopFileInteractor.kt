package io

import java.awt.Desktop
import java.awt.FileDialog
import java.awt.Frame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements FileInteractor with AWT. Folders open with the system's default handler. pickFile
 * shows a modal file dialog on the main dispatcher and returns the chosen folder and name joined
 * together, or null when the dialog is cancelled.
 */
class DesktopFileInteractor : FileInteractor {
    override fun requestOpenFolder(directory: File) {
        Desktop.getDesktop().open(directory)
    }

    override suspend fun pickFile(initialDirectory: String?): File? = withContext(Dispatchers.Main) {
        val dialog = FileDialog(null as Frame?).apply {
            directory = initialDirectory
            isVisible = true
        }
        dialog.file?.let { File(dialog.directory, it) }
    }
}
