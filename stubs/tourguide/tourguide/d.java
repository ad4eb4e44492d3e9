// Stand-in for the TourGuide library (not served by any registry here): called members only.
package tourguide.tourguide;
public class d {
    public d(int flags) {}
}
