// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.repository;

public class RepositoryFetch implements com.smaato.sdk.core.util.fi.Consumer {
    public RepositoryFetch(AdRepository repository, int kind, Object source) {}
    public void accept(Object emitter) {}
}
