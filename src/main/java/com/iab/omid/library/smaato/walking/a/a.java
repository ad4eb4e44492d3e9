package com.iab.omid.library.smaato.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a extends b {

    public final HashSet<String> c;
    public final JSONObject d;
    public final double e_3;

    public a(com.iab.omid.library.smaato.walking.d taskOwner, HashSet<String> sessionIds, JSONObject params, double threshold) {
        super(taskOwner);
        // Copies the ids, so later changes to the caller's set do not reach this task.
        this.c = new HashSet<>(sessionIds);
        this.d = params;
        this.e_3 = threshold;
    }
}
