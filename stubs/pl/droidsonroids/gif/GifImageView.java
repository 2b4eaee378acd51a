// Stand-in for gif-drawable (pl.droidsonroids.gif), which can't run here: its AAR decodes GIFs in
// Android-only native code. A plain ImageView: a GIF shows as its first frame.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
