// Stand-in for PictureSelector's LocalMedia: a picked file (a readable local copy) and, once
// compressed, the compressed file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String realPath;
    private String compressPath;

    public LocalMedia(String realPath) { this.realPath = realPath; }

    public String getRealPath() { return realPath; }

    public String getCompressPath() { return compressPath; }

    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }

    public boolean isCompressed() { return compressPath != null; }
}
