package kotlin.jvm.internal;

/** A shared int cell (the share dialog's start time in seconds), like Ref.IntRef. */
public final class s {
    public int s;
}
