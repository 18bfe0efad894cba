/*
 * Session list entry. usedTimeUpdated returns a copy carrying the new last-used time.
 */
package model

data class Session(override val name: String, override val lastUsed: Long) : ListItem<Session> {
    override fun usedTimeUpdated(usedTime: Long) = copy(lastUsed = usedTime)
}
