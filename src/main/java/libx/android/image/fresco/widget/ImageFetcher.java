package libx.android.image.fresco.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A view that shows an image fetched by Fresco (a SimpleDraweeView): the image loaders load into it.
 */
public class ImageFetcher extends SimpleDraweeView {

    public ImageFetcher(Context context) {
        super(context);
    }

    public ImageFetcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageFetcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
