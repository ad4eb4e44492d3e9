/*
 * Task that sends the tree only when d.a.c returns false for the new tree and the owner's last
 * tree. In that case the background step stores the tree as the new lastTree and returns its JSON.
 * Otherwise it returns null. On completion, a non-empty string is sent as "setNativeViewHierarchy"
 * to each listed session whose publisher e_3 is below the threshold, and that publisher's state is
 * set to 2.
 */
package com.iab.omid.library.smaato.walking.a;

import android.text.TextUtils;

import com.iab.omid.library.smaato.adsession.i;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class f extends com.iab.omid.library.smaato.walking.a.a {

    public f(com.iab.omid.library.smaato.walking.d taskOwner,
        HashSet<String> sessionIds,
        JSONObject tree,
        double threshold) {
        super(taskOwner, sessionIds, tree, threshold);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // an unchanged tree yields null; a new one is remembered and serialized
        com.iab.omid.library.smaato.walking.d nativeBackend = (com.iab.omid.library.smaato.walking.d) owner;
        if (com.iab.omid.library.smaato.d.a.c(this.tree, nativeBackend.lastTree)) {
            return null;
        }
        // The tree is stored before any send happens, so the next f task compares against it even
        // if no session ends up receiving it.
        nativeBackend.lastTree = this.tree;
        return this.tree.toString();
    }

    @Override
    public final void a(String json) {
        // A null result from a skipped tree counts as empty here, so nothing is sent, but the
        // queue still advances below.
        if (!TextUtils.isEmpty(json)) {
            com.iab.omid.library.smaato.b.a manager = com.iab.omid.library.smaato.b.a.instance;
            if (manager != null) {
                for (i adSession : Collections.unmodifiableCollection(manager.adSessions)) {
                    if (this.sessionIds.contains(adSession.adSessionId)) {
                        com.iab.omid.library.smaato.publisher.a publisher = adSession.statePublisher;
                        // Unlike e, the current state is not checked, so a publisher at state 3 is
                        // set back to 2 and receives the tree again.
                        if (this.threshold > publisher.e_3) {
                            publisher.state = 2;
                            com.google.android.gms.internal.consent_sdk.e.b(publisher.e(), "setNativeViewHierarchy", json);
                        }
                    }
                }
            }
        }

        super.a(json);
    }

    @Override
    public final void onPostExecute(Object result) {
        a((String) result);
    }
}
