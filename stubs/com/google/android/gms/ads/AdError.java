// Stand-in for Google Play services ads (not served by any registry here): called members only; loads answer "no fill".
package com.google.android.gms.ads;
public class AdError {
}
