/*
 * Exposes a composable Resource extension that returns rememberImageVectorSync's vector for the
 * given density directly, with no empty fallback.
 */
package org.jetbrains.compose.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Density

internal val rememberSyncImageVector: @Composable Resource.(Density) -> ImageVector =
  { density -> rememberImageVectorSync(this, density) }
