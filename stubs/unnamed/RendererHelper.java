/* Stand-in for media2-exoplayer's default Renderer.setOperatingRate under the name unnamed/BaseRenderer
   calls: a renderer that doesn't adapt to the playback rate ignores it. */
package unnamed;

public final class RendererHelper {
    public static void a(Renderer renderer, float operatingRate) {
    }
}
