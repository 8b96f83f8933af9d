// Stand-in for Matisse (com.zhihu.android:matisse), which no served repository holds.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/** Thumbnail loading through Glide; unused by the system picker this stand-in opens. */
public class GlideEngine implements ImageEngine {
}
