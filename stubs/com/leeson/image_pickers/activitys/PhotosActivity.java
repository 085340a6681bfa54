// Stand-in for the image picker's photo viewer activity with its video view and play icon.
package com.leeson.image_pickers.activitys;

import android.app.Activity;
import android.view.View;
import android.widget.VideoView;

public class PhotosActivity extends Activity {

    public VideoView videoView;
    public View playIcon;
}
