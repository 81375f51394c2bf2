// Stand-in for Matisse's image-loading engine. The stand-in picker hands selection to the
// system picker, which draws its own thumbnails, so nothing calls an engine.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
