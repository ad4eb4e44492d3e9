/*
 * Task that clears the owner's remembered tree in the background, so the next f task no longer
 * compares against the tree sent before.
 */
package com.iab.omid.library.smaato.walking.a;

public final class d extends b {

    public d(b.b_2 taskOwner) {
        super(taskOwner);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        com.iab.omid.library.smaato.walking.d nativeBackend = (com.iab.omid.library.smaato.walking.d) owner;
        nativeBackend.lastTree = null;
        return null;
    }
}
