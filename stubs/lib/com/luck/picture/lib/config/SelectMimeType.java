// Stand-in for PictureSelector's SelectMimeType: which kind of media the gallery offers.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    private SelectMimeType() {}

    public static int ofImage() { return 1; }

    public static int ofVideo() { return 2; }
}
