// Stand-in for the image picker's selection activity: returns the picked media as paths.
package com.leeson.image_pickers.activitys;

import android.app.Activity;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class SelectPicsActivity extends Activity {

    public static void u(SelectPicsActivity a, List<?> picks) {
        ArrayList<String> paths = new ArrayList<>();
        for (Object p : picks) {
            paths.add(String.valueOf(p));
        }
        a.setResult(RESULT_OK, new Intent().putStringArrayListExtra("COMPRESS_PATHS", paths));
        a.finish();
    }
}
