/*
 * Orders a list by name in either direction, or by most recent use.
 */
package model

enum class SortingMethod {
    NameAsc,
    NameDesc,
    UsedTimeDesc,
}
