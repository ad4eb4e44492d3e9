// Stand-in for the TourGuide library (not served by any registry here): called members only.
package tourguide.tourguide;
import android.view.Gravity;
public class e {
    public String title, description;
    public int gravity = Gravity.CENTER;
}
