// Stand-in for image-zoom-view's ImageViewZoom (not served by any registry here): an ImageView that
// zooms in and out on tap.
package ozaydin.serkan.com.image_zoom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that toggles between its normal size and a zoomed-in scale each time it is tapped.
 * Click listeners set on it are still called.
 */
public class ImageViewZoom extends ImageView {

    private static final float ZOOM_SCALE = 2f;

    private boolean mZoomed;

    public ImageViewZoom(Context context) {
        this(context, null);
    }

    public ImageViewZoom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewZoom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public boolean isZoomed() {
        return mZoomed;
    }

    @Override
    public boolean performClick() {
        mZoomed = !mZoomed;
        float scale = mZoomed ? ZOOM_SCALE : 1f;
        setScaleX(scale);
        setScaleY(scale);
        return super.performClick();
    }
}
