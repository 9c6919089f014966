/*
 * Small stand-in replacement for the outside library class
 * com.googlecode.tesseract.android.TessBaseAPI, written for this project.
 * Native Tesseract cannot load on a desktop JVM, so this hands the work to the
 * system "tesseract" command (e.g. Debian's /usr/bin/tesseract).
 */
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TessBaseAPI {
    private String datapath;
    private String language;
    private int pageSegMode = 3;
    private Bitmap image;

    /** Remembers the settings; true when datapath/tessdata/language.traineddata exists. */
    public boolean init(String datapath, String language) {
        this.datapath = datapath;
        this.language = language;
        return new File(new File(datapath, "tessdata"), language + ".traineddata").isFile();
    }

    public void setPageSegMode(int mode) {
        this.pageSegMode = mode;
    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }

    /** Releases the image; the command holds nothing between calls. */
    public void end() {
        this.image = null;
    }

    /** Runs the tesseract command on the current image; "" when nothing is read or it fails. */
    public String getUTF8Text() {
        File file = null;
        try {
            file = File.createTempFile("tess-image", ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", file.getPath(), "stdout",
                    "--tessdata-dir", new File(datapath, "tessdata").getPath(),
                    "-l", language, "--psm", String.valueOf(pageSegMode))
                    .redirectError(ProcessBuilder.Redirect.to(new File("/dev/null")))
                    .start();
            String text = IOUtils.toString(process.getInputStream(), StandardCharsets.UTF_8);
            return process.waitFor() == 0 ? text.trim() : "";
        } catch (Exception e) {
            return "";
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }
}
