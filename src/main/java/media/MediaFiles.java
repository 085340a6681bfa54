// The project's own camera file helpers.
package media;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import java.io.File;
import java.io.IOException;
import naming.FileNames;

public final class MediaFiles {

    public static File createCameraFile(Context ctx, int type, String fileName, String format, String outDir) throws IOException {
        // Without outDir the app's external files directory is used: Pictures for type 1 and
        // Movies for any other type.
        File dir = TextUtils.isEmpty(outDir) ? ctx.getExternalFilesDir(type == 1 ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_MOVIES) : new File(outDir);
        if (TextUtils.isEmpty(fileName)) {
            // Default name example: type 1 at time 1700 ms gives "IMG_1700.jpg"; a non-empty
            // format is appended exactly as given, so it needs its own dot.
            fileName = FileNames.withPrefix(type == 1 ? "IMG_" : "VID_") + (TextUtils.isEmpty(format) ? type == 1 ? ".jpg" : ".mp4" : format);
        }
        // The boolean results of mkdirs and createNewFile are ignored, so an existing file of the
        // same name is returned as it is.
        dir.mkdirs();
        File f = new File(dir, fileName);
        f.createNewFile();
        return f;
    }

    public static Uri uriForFile(Context ctx, File file) {
        return Uri.fromFile(file);
    }
}
