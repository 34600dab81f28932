/* Stand-in for the CGE library's TextureRenderer (GL renderer, not rebuilt): only its Viewport rectangle. */
package org.wysaid.texUtils;

public class TextureRenderer {

    public static class Viewport {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
