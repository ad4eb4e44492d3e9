// Stand-in for Google Play services ads (not served by any registry here): called members only.
package com.google.android.gms.ads.identifier;
public class AdvertisingIdClient {
}
