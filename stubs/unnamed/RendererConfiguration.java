/* Stand-in for media2-exoplayer's RendererConfiguration under the name unnamed/BaseRenderer uses: what
   a renderer is enabled with; nothing here reads it. */
package unnamed;

public final class RendererConfiguration {
}
