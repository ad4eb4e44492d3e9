/*
 * Turns one map entry into key=value, used to join cookie pairs.
 */
package com.valrolin.net

object CookieFormatter : Function1<Map.Entry<String,String>, CharSequence> {

    override fun invoke(entry: Map.Entry<String, String>): CharSequence {
        return "${entry.key}=${entry.value}"
    }

}
