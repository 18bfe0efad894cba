/*
 * Serializable shape of the bundled license report: a list of dependencies, each with a name,
 * version and license.
 */
package model

import kotlinx.serialization.Serializable

@Serializable
data class LicenseReport(val dependencies: List<Dependency>) {
    @Serializable
    data class Dependency(val name: String, val version: String, val license: String)
}
