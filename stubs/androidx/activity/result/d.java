// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package androidx.activity.result;
public class d {
}
