// Stand-in for iText 5 (com.itextpdf.text.pdf): reads a PDF, handing on to OpenPDF's
// com.lowagie.text.pdf.PdfReader.
package com.itextpdf.text.pdf;

import java.io.IOException;
import java.io.InputStream;

public class PdfReader {

    final com.lowagie.text.pdf.PdfReader reader;

    public PdfReader(InputStream in) throws IOException {
        reader = new com.lowagie.text.pdf.PdfReader(in);
    }

    public void close() {
        reader.close();
    }
}
