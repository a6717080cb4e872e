// Stand-in for iText 5 (com.itextpdf.text.pdf): a font for form fields, handing on to OpenPDF's
// com.lowagie.text.pdf.BaseFont.
package com.itextpdf.text.pdf;

import java.io.IOException;

public class BaseFont {

    public static final String IDENTITY_H = com.lowagie.text.pdf.BaseFont.IDENTITY_H;

    final com.lowagie.text.pdf.BaseFont font;

    private BaseFont(com.lowagie.text.pdf.BaseFont font) {
        this.font = font;
    }

    public static BaseFont createFont(String name, String encoding, boolean embedded) throws IOException {
        return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded));
    }
}
