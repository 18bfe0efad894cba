// Stand-in for the old org.jetbrains.compose.resources API that rememberSyncImageVector and
// rememberAsyncImageVector call: no version reachable here serves it. A Resource's bytes are vector
// XML, loaded with ui-desktop's loadXmlImageVector.
package org.jetbrains.compose.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.loadXmlImageVector
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource

interface Resource {
    /**
     * Not suspending here, unlike the library's readBytes, which is a suspend function.
     */
    fun readBytes(): ByteArray
}

private fun Resource.loadImageVector(density: Density) =
    loadXmlImageVector(InputSource(readBytes().inputStream()), density)

@Composable
fun rememberImageVectorSync(resource: Resource, density: Density): ImageVector =
    remember(resource, density) { resource.loadImageVector(density) }

@Composable
fun rememberImageVector(resource: Resource, density: Density): ImageVector? =
    produceState<ImageVector?>(null, resource, density) {
        value = withContext(Dispatchers.IO) { resource.loadImageVector(density) }
    }.value

fun ImageVector?.orEmpty(): ImageVector =
    this ?: ImageVector.Builder(defaultWidth = 0.dp, defaultHeight = 0.dp, viewportWidth = 0f, viewportHeight = 0f).build()
