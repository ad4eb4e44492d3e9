/*
 * Wraps MatchResult.next as a function object that returns the following match or null.
 */
package kotlin.text

object MatchResultNext : (MatchResult) -> MatchResult? { 
    override fun invoke(match: MatchResult): MatchResult? { 
        return match.next()
    }
}
