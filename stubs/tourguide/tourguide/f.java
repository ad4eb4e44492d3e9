// Stand-in for the TourGuide library (not served by any registry here): called members only.
package tourguide.tourguide;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
public class f {
    private final Activity activity;
    private View overlay;
    private TextView tip;
    public d g_3;
    public c h;
    public e f_3;
    public View b_3;
    public f(Activity activity) { this.activity = activity; }
    /** Shows the overlay over the whole window and the tooltip just below the target view. */
    public void d() {
        a();
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new View(activity);
        if (h != null) {
            overlay.setBackgroundColor(h.g);
            overlay.setClickable(h.f);
            if (h.b != null) overlay.startAnimation(h.b);
        }
        root.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        if (f_3 == null) return;
        tip = new TextView(activity);
        tip.setText(f_3.b == null ? f_3.a : f_3.a + "\n" + f_3.b);
        tip.setTextColor(f_3.g);
        tip.setBackgroundColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
        if (b_3 != null) {
            int[] xy = new int[2];
            b_3.getLocationInWindow(xy);
            lp.leftMargin = xy[0];
            lp.topMargin = xy[1] + b_3.getHeight();
        }
        root.addView(tip, lp);
    }
    /** Removes what d() showed. */
    public void a() {
        for (View v : new View[] {overlay, tip}) {
            if (v != null && v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
        }
        overlay = tip = null;
    }
}
