/*
 * Shared JSON config: unknown keys are skipped when decoding, and default values are still written
 * when encoding.
 */
package util

import kotlinx.serialization.json.Json

val json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}
