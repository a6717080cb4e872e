// Stand-in for PictureSelector's ImageEngine: the image loader handed to the selector. The stand-in
// picks through the system picker, which draws its own thumbnails, so no loading call is made.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
