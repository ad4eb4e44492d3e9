// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.di;

/** Some implementors override only create, one only get. */
public interface ClassFactory {
    default Object create(DiContainer container) { return null; }
    default Object get(DependencyResolver resolver) { return null; }
}
