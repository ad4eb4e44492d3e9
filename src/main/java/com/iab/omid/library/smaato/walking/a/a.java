/*
 * Abstract state shared by the two tree-sending tasks: the target ad session ids, the JSON view
 * tree to send, and a threshold compared with each publisher's e_3 value.
 */
package com.iab.omid.library.smaato.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a extends b {

    public final HashSet<String> sessionIds;
    public final JSONObject tree;
    public final double threshold;

    public a(com.iab.omid.library.smaato.walking.d taskOwner, HashSet<String> sessionIds, JSONObject tree, double threshold) {
        super(taskOwner);
        // The ids are copied, so later edits to the caller's set do not change which sessions this
        // task targets.
        this.sessionIds = new HashSet<>(sessionIds);
        this.tree = tree;
        this.threshold = threshold;
    }
}
