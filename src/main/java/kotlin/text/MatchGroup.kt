package kotlin.text

/**
 * Represents a group captured by a regular expression match.
 *
 * @property value The value of the matched group.
 * @property range The index range in which this group was matched.
 */
// (kotlin-stdlib declares this same class: `public data class MatchGroup(val value: String, val range: IntRange)`; declared here it would be defined twice.)
