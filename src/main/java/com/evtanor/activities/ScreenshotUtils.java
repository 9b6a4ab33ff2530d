/*
 * Static helpers that capture a view's parent as a bitmap and save bitmaps as JPEG files.
 * getMainDirectoryName gives a "ScreenShots" folder, inside an external-storage folder named after
 * the package, that store can write into.
 */
package com.evtanor.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenshotUtils {

    public static Bitmap getScreenShot(View view) {
        // The capture is of the parent rather than the view itself; the cast fails if the parent
        // is not a View.
        View screenView = (View) view.getParent();
        screenView.setDrawingCacheEnabled(true);
        // The cache is copied before the cache is switched off, so the returned bitmap still holds
        // the pixels afterwards.
        Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
        screenView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public static File getMainDirectoryName(Context context) {
        //creating main folder named after the package
        File mainDir = new File(
                Environment.getExternalStorageDirectory(), context.getPackageName());
        // If mkdir fails, only the log line is skipped, so the returned folder may not exist.
        if (!mainDir.exists())
            if (mainDir.mkdir())
                Log.e("mainDir", "mainDir Created : " + mainDir);
        // Then we create "ScreenShots" directory under the main folder
        File screenshotsDir = new File(mainDir.getAbsolutePath(), "ScreenShots");
        if (!screenshotsDir.exists())
            if (screenshotsDir.mkdir())
                Log.e("screenshotsDir", "screenshotsDir  Created : " + screenshotsDir);
        return screenshotsDir;
    }

    /**
     * Replaces any file with the same name and writes JPEG at quality 85. Errors are printed, and
     * the File is returned either way.
     */
    public static File store(Bitmap bm, String fileName, File filePath) {
        File mainDir = new File(filePath.getAbsolutePath());
        if (!mainDir.exists())
            mainDir.mkdirs();

        // Create bitmap in computed folder
        File mFile = new File(filePath.getAbsolutePath(), fileName);
        try {
            if (mFile.exists()) {
                mFile.delete();
            }
            FileOutputStream fOut = new FileOutputStream(mFile);
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mFile;
    }
}
