// Small replacement for the xzh image picker: the ImageView that shows a video's frame.
package com.xzh.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class VideoImageView extends ImageView {
    public VideoImageView(Context context) {
        super(context);
    }

    public VideoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
