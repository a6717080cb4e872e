// Stand-in for PictureSelector's PictureSelector: starts a media pick from an activity.
package com.luck.picture.lib.basic;

import android.content.Context;

public final class PictureSelector {
    private final Context context;

    private PictureSelector(Context context) { this.context = context; }

    public static PictureSelector create(Context context) { return new PictureSelector(context); }

    /** Picks media of the given SelectMimeType. */
    public PictureSelectionModel openGallery(int mimeType) { return new PictureSelectionModel(context, mimeType); }
}
