/*
 * Task that always serializes its tree in the background. When it finishes, AsyncTask runs a() on
 * the main thread. a() sends the JSON as "setNativeViewHierarchy" to each registered ad session
 * whose id is in the task's set, whose publisher e_3 is below the threshold and whose state is not
 * already 3. Each session it sends to is marked with state 3. It ends by letting the queue start
 * its next task.
 */
package com.iab.omid.library.smaato.walking.a;

import com.iab.omid.library.smaato.adsession.i;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class e extends com.iab.omid.library.smaato.walking.a.a {

    public e(com.iab.omid.library.smaato.walking.d taskOwner,
        HashSet<String> sessionIds,
        JSONObject tree,
        double threshold) {
        super(taskOwner, sessionIds, tree, threshold);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Unlike f, this never skips a tree because it matches the owner's last tree, and it does
        // not update lastTree.
        return this.tree.toString();
    }

    @Override
    public final void a(String json) {
        // forward the serialized tree to each matching ad session
        com.iab.omid.library.smaato.b.a manager = com.iab.omid.library.smaato.b.a.instance;
        if (manager != null) {
            for (i adSession : Collections.unmodifiableCollection(manager.adSessions)) {
                if (this.sessionIds.contains(adSession.adSessionId)) {
                    com.iab.omid.library.smaato.publisher.a publisher = adSession.statePublisher;
                    // A publisher already at state 3 is skipped, so repeated e tasks send to it
                    // only once. The state 2 that f sets does not block a send here.
                    if (this.threshold > publisher.e_3 && publisher.state != 3) {
                        publisher.state = 3;
                        com.google.android.gms.internal.consent_sdk.e.b(publisher.e(), "setNativeViewHierarchy", json);
                    }
                }
            }
        }

        // Runs after the loop even when the manager is null or no session matched, so the queue
        // always advances.
        super.a(json);
    }

    @Override
    public final void onPostExecute(Object result) {
        a((String) result);
    }
}
