package model

import kotlinx.serialization.Serializable

/**
 * The folders that the file pickers opened last.
 */
@Serializable
data class AppRecord(
    val reclistDirectory: String? = null,
    val guideAudioDirectory: String? = null,
)
