// Stand-in for the TourGuide library (not served by any registry here): called members only.
package tourguide.tourguide;
import android.graphics.Color;
public class e {
    public String title, description;
    public int textColor = Color.BLACK;
}
