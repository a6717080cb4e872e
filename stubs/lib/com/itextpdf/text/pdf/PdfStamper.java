// Stand-in for iText 5 (com.itextpdf.text.pdf): writes a changed copy of a PDF (form filled,
// optionally flattened), handing on to OpenPDF's com.lowagie.text.pdf.PdfStamper.
package com.itextpdf.text.pdf;

import java.io.IOException;
import java.io.OutputStream;

public class PdfStamper {

    private final com.lowagie.text.pdf.PdfStamper stamper;
    private final AcroFields acroFields;

    public PdfStamper(PdfReader reader, OutputStream out) throws IOException {
        stamper = new com.lowagie.text.pdf.PdfStamper(reader.reader, out);
        acroFields = new AcroFields(stamper.getAcroFields());
    }

    public AcroFields getAcroFields() {
        return acroFields;
    }

    public void setFormFlattening(boolean flatten) {
        stamper.setFormFlattening(flatten);
    }

    public void close() throws IOException {
        stamper.close();
    }
}
