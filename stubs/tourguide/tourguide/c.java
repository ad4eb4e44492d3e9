// Stand-in for the TourGuide library (not served by any registry here): called members only.
package tourguide.tourguide;
import android.view.animation.Animation;
public class c {
    /** The overlay dims the screen by default. */
    public int backgroundColor = 0x66000000;
    public Animation enterAnimation, exitAnimation;
    public boolean f, a_4;
    public c(int flags) {}
}
