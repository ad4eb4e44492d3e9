// Stand-in for the OMID SDK for Smaato (not served by any registry here): called members only.
package com.iab.omid.library.smaato.b;
import com.iab.omid.library.smaato.adsession.i;
import java.util.Collection;
public class a {
    public static a instance;
    public Collection<i> adSessions;
}
