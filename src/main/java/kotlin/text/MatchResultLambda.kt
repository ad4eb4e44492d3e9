package kotlin.text

import kotlin.jvm.internal.Lambda

/**
 * Looks up a match of [regex] in [input] from [startIndex].
 */
class MatchResultLambda(val regex: Regex, val input: CharSequence, val startIndex: Int) : Lambda<MatchResult?>(0), Function0<MatchResult?> {
    override fun invoke(): MatchResult? {
        // A new matcher is made on each call, so calls share no matcher state.
        return regex.find(input, startIndex)
    }
}
