package com.bramerel.module;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Lets Glide's annotation processor generate {@code com.bramerel.module.GlideApp}.
 */
@GlideModule
public final class BramerelGlideModule extends AppGlideModule {
}
