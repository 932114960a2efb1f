// Stand-in for the AppGlideModule behind com.zhihu.matisse.GlideApp (absent): Glide's annotation processor generates GlideApp from it.
package com.zhihu.matisse;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MatisseGlideModule extends AppGlideModule {
}
