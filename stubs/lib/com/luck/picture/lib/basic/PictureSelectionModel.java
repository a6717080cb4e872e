// Stand-in for PictureSelector's PictureSelectionModel: picks images or videos through the system
// picker (ACTION_GET_CONTENT from an invisible fragment), copies each into the app cache so it has a
// real path, optionally runs the compress engine on images, and hands the LocalMedia list back.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {
    private static final int REQUEST = 0x5E1;
    private final Context context;
    private final int mimeType;
    private int maxSelectNum = 1;
    private CompressFileEngine compressEngine;

    PictureSelectionModel(Context context, int mimeType) {
        this.context = context;
        this.mimeType = mimeType;
    }

    /** The system picker draws its own thumbnails, so the engine is not needed. */
    public PictureSelectionModel setImageEngine(ImageEngine engine) { return this; }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = Math.max(1, maxSelectNum);
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        compressEngine = engine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        ResultFragment fragment = new ResultFragment();
        fragment.model = this;
        fragment.listener = listener;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PictureSelector").commitNowAllowingStateLoss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeType == SelectMimeType.ofVideo() ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        try {
            fragment.startActivityForResult(intent, REQUEST);
        } catch (ActivityNotFoundException e) {
            fragment.finish();
            listener.onCancel();
        }
    }

    /** Copies the picked items (up to the maximum) to the cache off the main thread, then delivers them. */
    private void onPicked(List<Uri> uris, OnResultCallbackListener<LocalMedia> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<LocalMedia> result = new ArrayList<>();
            // Items picked beyond maxSelectNum are dropped here without any notice, whereas
            // PictureSelector's own gallery stops further selection once the limit is reached.
            for (Uri uri : uris.subList(0, Math.min(uris.size(), maxSelectNum))) {
                String path = copyToCache(uri);
                if (path != null) result.add(new LocalMedia(path));
            }
            main.post(() -> {
                if (result.isEmpty()) listener.onCancel();
                else if (compressEngine == null || mimeType == SelectMimeType.ofVideo()) listener.onResult(result);
                else compress(result, listener);
            });
        }, "PictureSelector").start();
    }

    /** Runs the compress engine; the result goes out once every image has reported its compressed file. */
    private void compress(ArrayList<LocalMedia> result, OnResultCallbackListener<LocalMedia> listener) {
        ArrayList<Uri> source = new ArrayList<>();
        for (LocalMedia media : result) source.add(Uri.fromFile(new File(media.getRealPath())));
        int[] pending = {result.size()};
        compressEngine.onStartCompress(context, source, (srcPath, resultPath) -> {
            for (LocalMedia media : result) {
                String path = media.getRealPath();
                if (!media.isCompressed() && srcPath != null
                        && (srcPath.equals(path) || srcPath.equals(Uri.fromFile(new File(path)).toString()))) {
                    media.setCompressPath(resultPath);
                    if (--pending[0] == 0) listener.onResult(result);
                    return;
                }
            }
        });
    }

    private String copyToCache(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) name = c.getString(0);
        } catch (RuntimeException ignored) {
        }
        if (name == null) {
            String ext = null;
            try {
                ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            } catch (RuntimeException ignored) {
            }
            name = "media" + (ext != null ? "." + ext : "");
        }
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File file = new File(dir, System.nanoTime() + "_" + name.replace('/', '_'));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }

    /** Invisible fragment that receives the system picker's result. */
    public static class ResultFragment extends Fragment {
        PictureSelectionModel model;
        OnResultCallbackListener<LocalMedia> listener;

        void finish() {
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) return;
            finish();
            if (listener == null) return; // recreated after the process died: nobody to tell
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                else if (data.getData() != null) uris.add(data.getData());
            }
            if (uris.isEmpty()) listener.onCancel();
            else model.onPicked(uris, listener);
        }
    }
}
