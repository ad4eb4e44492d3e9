// Stand-in for class b of the net.i2p floatingactionbutton library (not served under this name here): type only.
package net.i2p.android.ext.floatingactionbutton;
public class b {}
