// Stand-in for Matisse (com.zhihu.android:matisse), which no served repository holds.
package com.zhihu.matisse.engine;

/** Loads thumbnails for the picker. The system picker draws its own, so nothing is called. */
public interface ImageEngine {
}
