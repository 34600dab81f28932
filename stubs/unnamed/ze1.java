/* Stand-in for the Konfetti library's particle Size (confetti animation, not rebuilt). */
package unnamed;

public class ze1 {
    private final int sizeInDp;
    private final float mass;

    public ze1(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
    }
}
