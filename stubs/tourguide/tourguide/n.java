// Stand-in for the TourGuide library (not served by any registry here): called members only.
package tourguide.tourguide;
import android.view.ViewTreeObserver;
public class n implements ViewTreeObserver.OnGlobalLayoutListener {
    private final f guide;
    public n(f guide) { this.guide = guide; }
    @Override public void onGlobalLayout() {
        guide.targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        guide.d();
    }
}
