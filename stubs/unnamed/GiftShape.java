/* Stand-in for the Konfetti library's particle Shape (confetti animation, not rebuilt). */
package unnamed;

public enum GiftShape {
    RECT,
    CIRCLE
}
