// Stand-in for the image picker's video preview activity.
package com.leeson.image_pickers.activitys;

import android.app.Activity;

public class VideoActivity extends Activity {
}
