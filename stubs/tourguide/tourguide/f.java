// Stand-in for the TourGuide library (not served by any registry here): called members only.
package tourguide.tourguide;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
/**
 * Adds a full-window overlay view and a tooltip at the target's bottom-left corner; unlike
 * TourGuide, this stub ignores the tooltip's gravity and leaves no highlighted hole around the
 * target.
 */
public class f {
    private final Activity activity;
    private View overlayView;
    private TextView tipView;
    public d g_3;
    public c overlay;
    public e toolTip;
    public View targetView;
    public f(Activity activity) { this.activity = activity; }
    /** Shows the overlay over the whole window and the tooltip just below the target view. */
    public void d() {
        a();
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        overlayView = new View(activity);
        if (overlay != null) {
            overlayView.setBackgroundColor(overlay.backgroundColor);
            overlayView.setClickable(overlay.f);
            if (overlay.enterAnimation != null) overlayView.startAnimation(overlay.enterAnimation);
        }
        root.addView(overlayView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (toolTip == null) return;
        tipView = new TextView(activity);
        tipView.setText(toolTip.description == null ? toolTip.title : toolTip.title + "\n" + toolTip.description);
        tipView.setTextColor(Color.BLACK);
        tipView.setBackgroundColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (targetView != null) {
            int[] xy = new int[2];
            targetView.getLocationInWindow(xy);
            lp.leftMargin = xy[0];
            lp.topMargin = xy[1] + targetView.getHeight();
        }
        root.addView(tipView, lp);
    }
    /** Removes what d() showed. */
    public void a() {
        for (View v : new View[] {overlayView, tipView}) {
            if (v != null && v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
        }
        overlayView = tipView = null;
    }
}
