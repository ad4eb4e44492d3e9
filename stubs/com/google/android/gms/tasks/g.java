// Stand-in for Google Play services tasks (not served by any registry here): called members only.
package com.google.android.gms.tasks;
public abstract class g<T> {
    public abstract Exception j();
    public abstract boolean n();
}
