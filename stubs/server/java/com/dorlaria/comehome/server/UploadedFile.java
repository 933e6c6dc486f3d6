/*
 * Holds one uploaded form-data file part as field name, filename, content type and raw bytes, with
 * a one-line summary from toString.
 */
package com.dorlaria.comehome.server;

/** A file part of a multipart/form-data request. */
public final class UploadedFile {
    public final String field;
    public final String filename;
    public final String contentType;
    public final byte[] bytes;

    public UploadedFile(String field, String filename, String contentType, byte[] bytes) {
        this.field = field;
        this.filename = filename;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        return field + "=" + filename + "(" + contentType + ", " + bytes.length + " bytes)";
    }
}
