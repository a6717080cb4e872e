// Stand-in for android-pdf-viewer's PDFView: shows a PDF from the assets or a file as a vertical,
// scrollable column of pages rendered with android.graphics.pdf.PdfRenderer, and reports the page in view.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This stub only scrolls through pages drawn once at their fitted size, unlike
 * android-pdf-viewer's PDFView, which also zooms by pinch and double tap.
 */
public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private Configurator config;
    private int pageCount, currentPage = -1;

    public PDFView(Context context) { this(context, null); }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromAsset(String assetName) { return new Configurator(null, assetName); }

    public Configurator fromFile(File file) { return new Configurator(file, null); }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (config == null || config.swipe) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (config == null || config.swipe) && super.onTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (config != null && w != oldw) post(this::render);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        reportPage();
    }

    /** The page under the middle of the view. */
    private void reportPage() {
        int middle = getScrollY() + getHeight() / 2, page = 0;
        for (int i = 0; i < pages.getChildCount(); i++) if (pages.getChildAt(i).getTop() <= middle) page = i;
        if (page != currentPage && pageCount > 0) {
            currentPage = page;
            if (config.listener != null) config.listener.onPageChanged(page, pageCount);
        }
    }

    private File source() throws IOException {
        if (config.file != null) return config.file;
        File dir = new File(getContext().getCacheDir(), "pdfview");
        dir.mkdirs();
        File copy = new File(dir, new File(config.asset).getName());
        try (InputStream in = getContext().getAssets().open(config.asset); OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return copy;
    }

    /** Renders every page at the size the fit policy gives for the current view size. */
    private void render() {
        pages.removeAllViews();
        pageCount = 0;
        currentPage = -1;
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) return;
        float density = getResources().getDisplayMetrics().density;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(source(), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    float scale = config.fit == FitPolicy.HEIGHT ? (float) h / page.getHeight()
                            : config.fit == FitPolicy.BOTH ? Math.min((float) w / page.getWidth(), (float) h / page.getHeight())
                            : (float) w / page.getWidth();
                    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(page.getWidth() * scale)),
                            Math.max(1, Math.round(page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView view = new ImageView(getContext());
                    view.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
                    lp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
                    if (i > 0) lp.topMargin = Math.round(config.spacing * density);
                    pages.addView(view, lp);
                }
            }
        } catch (IOException | RuntimeException e) {
            pageCount = pages.getChildCount();
        }
        scrollTo(0, 0);
        post(this::reportPage);
    }

    /** Settings for the document to show; load() shows it. */
    public class Configurator {
        private final File file;
        private final String asset;
        private boolean swipe = true;
        private int spacing;
        private FitPolicy fit = FitPolicy.WIDTH;
        private OnPageChangeListener listener;

        private Configurator(File file, String asset) {
            this.file = file;
            this.asset = asset;
        }

        /** false stops scrolling through the pages by touch. */
        public Configurator enableSwipe(boolean enable) { swipe = enable; return this; }

        /** PdfRenderer draws the annotations it supports whenever it renders for display. */
        public Configurator enableAnnotationRendering(boolean enable) { return this; }

        /** Gap between pages, in dp. */
        public Configurator spacing(int dp) { spacing = dp; return this; }

        public Configurator pageFitPolicy(FitPolicy policy) { fit = policy; return this; }

        public Configurator onPageChange(OnPageChangeListener listener) { this.listener = listener; return this; }

        public void load() {
            config = this;
            if (getWidth() > 0) render(); // otherwise onSizeChanged renders once the view is laid out
        }
    }
}
