/*
 * Guide audio list entry. usedTimeUpdated returns a copy with the new last-used time.
 */
package model

data class GuideAudio(override val name: String, override val lastUsed: Long) : ListItem<GuideAudio> {
    override fun usedTimeUpdated(usedTime: Long) = copy(lastUsed = usedTime)
}
