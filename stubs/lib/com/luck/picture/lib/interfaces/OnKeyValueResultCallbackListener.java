// Stand-in for PictureSelector's OnKeyValueResultCallbackListener: a compress engine reports each
// source and the file it compressed it to.
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
