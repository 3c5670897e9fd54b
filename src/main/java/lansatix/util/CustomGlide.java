/*
 * Subclasses Glide's AppGlideModule without overriding anything, so its default behaviour stays
 * unchanged.
 */
package lansatix.util;

import com.bumptech.glide.module.AppGlideModule;

public class CustomGlide extends AppGlideModule {
}
