// Stand-in for iText 5 (com.itextpdf.text.pdf): a PDF's form fields, handing on to OpenPDF's
// com.lowagie.text.pdf.AcroFields (a BaseFont value is handed on as the OpenPDF font it wraps).
package com.itextpdf.text.pdf;

import java.io.IOException;

public class AcroFields {

    private final com.lowagie.text.pdf.AcroFields fields;

    AcroFields(com.lowagie.text.pdf.AcroFields fields) {
        this.fields = fields;
    }

    public boolean setFieldProperty(String field, String name, Object value, int[] inst) {
        Object handed = value instanceof BaseFont ? ((BaseFont) value).font : value;
        return fields.setFieldProperty(field, name, handed, inst);
    }

    public boolean setField(String name, String value) throws IOException {
        return fields.setField(name, value);
    }
}
