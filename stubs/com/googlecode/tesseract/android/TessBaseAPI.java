/*
 * Small stand-in replacement for the outside library class
 * com.googlecode.tesseract.android.TessBaseAPI, written for this project.
 * Native Tesseract cannot load on a desktop JVM, so this hands the work to the
 * system "tesseract" command (e.g. Debian's /usr/bin/tesseract).
 */
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TessBaseAPI {
    private String datapath;
    private String language;
    private int pageSegMode = 3;
    private File imageFile;

    public TessBaseAPI() {
    }

    /** Remembers the settings; true when datapath/tessdata/language.traineddata exists. */
    public boolean init(String datapath, String language) {
        this.datapath = datapath;
        this.language = language;
        if (datapath == null || language == null) {
            return false;
        }
        return new File(new File(datapath, "tessdata"), language + ".traineddata").isFile();
    }

    public void setPageSegMode(int mode) {
        this.pageSegMode = mode;
    }

    /** Writes the bitmap to a temporary PNG file, replacing any previous image. */
    public void setImage(Bitmap bitmap) {
        if (imageFile != null) {
            imageFile.delete();
            imageFile = null;
        }
        if (bitmap == null) {
            return;
        }
        File file = null;
        try {
            file = File.createTempFile("tess-image", ".png");
            file.deleteOnExit();
            boolean written;
            OutputStream out = new FileOutputStream(file);
            try {
                written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            if (written) {
                imageFile = file;
            } else {
                file.delete();
            }
        } catch (IOException e) {
            if (file != null) {
                file.delete();
            }
        }
    }

    /** Runs the tesseract command on the current image; "" when nothing is read or it fails. */
    public String getUTF8Text() {
        if (imageFile == null || datapath == null || language == null) {
            return "";
        }
        List<String> command = new ArrayList<>();
        command.add("tesseract");
        command.add(imageFile.getAbsolutePath());
        command.add("stdout");
        command.add("--tessdata-dir");
        command.add(new File(datapath, "tessdata").getPath());
        command.add("-l");
        command.add(language);
        command.add("--psm");
        command.add(String.valueOf(pageSegMode));

        ProcessBuilder builder = new ProcessBuilder(command);
        builder.redirectError(ProcessBuilder.Redirect.to(new File("/dev/null")));
        Process process = null;
        try {
            process = builder.start();
            process.getOutputStream().close();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            try {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            if (process.waitFor() != 0) {
                return "";
            }
            return new String(bytes.toByteArray(), "UTF-8").trim();
        } catch (IOException e) {
            return "";
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "";
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
