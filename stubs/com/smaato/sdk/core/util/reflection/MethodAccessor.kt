// Stand-in for the Smaato SDK (not served by any registry here): called members only.
// Kotlin, because its callers use both a static a() (builder) and an instance a() (invoke).
package com.smaato.sdk.core.util.reflection

class MethodAccessor(type: Class<*>?, target: Any?, name: String?, paramTypes: Any?, args: Any?) {
    fun a(): Any? = null

    class Builder {
        @JvmField var targetClass: Class<*>? = null
        @JvmField var methodName: String? = null
        fun b(param: com.smaato.sdk.core.util.n) {}
        fun a(): MethodAccessor = MethodAccessor(targetClass, null, methodName, null, null)
    }

    class MethodAccessingException : Exception()

    companion object {
        fun a(): Builder = Builder()
    }
}
