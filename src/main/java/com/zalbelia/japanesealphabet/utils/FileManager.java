/*
 * Manages the app's folder on external storage and its bitmap output. initializeFileManager must
 * run first, since it sets the static folder paths that every other method reads. It creates the
 * app folder and then the tessdata folder inside it. copyTessFile places jpn.traineddata there
 * once, saveBitmap writes result.png to the app folder, and resizeBitmap scales a bitmap in
 * memory.
 */
package com.zalbelia.japanesealphabet.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

public class FileManager {

    private static File folder;
    private static File tessDataFolder;

    private final static String TESS_DATA_DIRECTORY = "tessdata";
    private final static String TESS_DATA_NAME = "jpn.traineddata";

    public static void initializeFileManager(Context context) {
        String appName = "japanese_alphabet";
        folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + appName + File.separator);
        // mkdir creates one level only, so the app folder has to exist before its tessdata child
        // is made below.
        if (!folder.exists()) {
            folder.mkdir();
        }

        tessDataFolder = new File(folder.getAbsolutePath() + File.separator + TESS_DATA_DIRECTORY + File.separator);
        if (!tessDataFolder.exists()) {
            tessDataFolder.mkdir();
        }
    }

    public static String getRootFolder() {
        return folder.getAbsolutePath();
    }

    /**
     * Copies only when the destination is absent, so later calls leave an existing file alone. The
     * given stream is closed only on this copy path.
     */
    public static void copyTessFile(InputStream inputStream) {

        String destinationFileName = tessDataFolder.getAbsolutePath() + File.separator + TESS_DATA_NAME;
        File destinationFile = new File(destinationFileName);
        if (!destinationFile.exists()) {
            OutputStream out = null;
            try {
                out = new FileOutputStream(destinationFileName);
                IOUtils.copy(inputStream, out);
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // A partial file would pass the exists check above, so the next start copies again.
                destinationFile.delete();
            } finally {
                IOUtils.closeQuietly(inputStream);
                IOUtils.closeQuietly(out);
            }
        }
    }

    public static void saveBitmap(Bitmap resultBitmap) {
        // Uses a fixed file name, so each call overwrites the previous result.png.
        File resultFile = new File(FileManager.getRootFolder(), "result.png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(resultFile);
            resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(out);
        }
    }

    /**
     * Scales each axis independently: 200x100 to 50x50 gives factors 0.25 and 0.5, so the aspect
     * ratio is not kept. Passing false for filtering picks the nearest pixels instead of
     * smoothing.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }


}
