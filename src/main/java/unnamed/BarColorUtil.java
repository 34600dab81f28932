package unnamed;

import galdevio.camera.com.commonlib.SystemBar;

/** The bar colour helper under the name AppBaseActivity uses. */
public class BarColorUtil extends SystemBar {
}
