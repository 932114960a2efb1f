// Stand-in for com.zhihu.android:matisse ImageEngine (not served): the picker's image loader type.
package com.zhihu.matisse.engine;

/**
 * The system picker draws its own thumbnails, so the app never has an engine member called; the
 * type only carries the app's choice of loader.
 */
public interface ImageEngine {
}
