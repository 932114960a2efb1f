// Stand-in for com.zhihu.android:matisse GlideEngine (not served): the Glide-backed image engine choice.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
