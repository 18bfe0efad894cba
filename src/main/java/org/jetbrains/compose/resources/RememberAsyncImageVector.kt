/*
 * Exposes a composable Resource extension that yields the remembered ImageVector for a density,
 * with orEmpty() applied to the result.
 */
package org.jetbrains.compose.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Density

internal val rememberAsyncImageVector: @Composable Resource.(Density) -> ImageVector =
  { density -> rememberImageVector(this, density).orEmpty() }
