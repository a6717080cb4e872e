// Stand-in for the Umeng share SDK (com.umeng.socialize): a WeChat mini program page to share.
package com.umeng.socialize.media;

public class UMMin {

    private final String url;
    private String userName;
    private String title;
    private String path;
    private UMImage thumb;

    public UMMin(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
