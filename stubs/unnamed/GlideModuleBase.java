/* Glide's AppGlideModule under the name area/MyAppChinaGlideModule extends (served library, handed on to). */
package unnamed;

import com.bumptech.glide.module.AppGlideModule;

public abstract class GlideModuleBase extends AppGlideModule {
}
