/*
 * Lets a Toolbar subclass defer setup that the superclass constructor would otherwise apply. The
 * ready flag is false while Toolbar's constructor runs, because Java assigns it only after super
 * returns. During that window, menu, title and subtitle calls are stored in fields instead of
 * applied, and navigation-icon and title-style calls are dropped. After construction the subclass
 * replays the stored values through applyMenu and applySubtitle. From then on, setTitle and title
 * styling go to titleView when one has been set, instead of the built-in title.
 */
package libx.android.design.toolbar;

import app.resources2.TextViewFactory;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.TextViewCompat;

abstract class BaseToolbar extends Toolbar {

    private final boolean ready;
    /**
     * These fields have no initializers, so values written into them during the superclass
     * constructor survive. Adding an initializer such as = 0 would reset them after super returns
     * and lose the captured menu, title or subtitle.
     */
    int menuResId;
    CharSequence title;
    TextView titleView;
    /*
     * 设置为<strong>title_left</strong>样式时，默认显示subtitle
     * */
    private CharSequence subtitle;
    private int subtitleTextAppearance;
    private ColorStateList subtitleTextColor;

    public BaseToolbar(@NonNull Context context) {
        super(context);
        ready = true;
    }

    @Nullable
    static TextViewFactory asThemeProvider(@NonNull Context context) {

        final Context applicationContext = context.getApplicationContext();

        // Only an application context that implements TextViewFactory is returned; the passed
        // context itself is never checked.
        if (applicationContext instanceof TextViewFactory) {
            return (TextViewFactory) applicationContext;
        }

        return null;
    }

    final void applyMenu(@MenuRes int resId) {
        // Always true once construction finishes, so this is the path that reaches
        // super.inflateMenu.
        if (ready) {
            super.inflateMenu(resId);
        }
    }

    final void applySubtitle() {

        if (!TextUtils.isEmpty(subtitle)) {
            super.setSubtitle(subtitle);
        }

        // Both 0 and -1 mean no appearance was captured.
        if (subtitleTextAppearance != 0 && subtitleTextAppearance != -1) {
            super.setSubtitleTextAppearance(getContext(), subtitleTextAppearance);
        }

        if (subtitleTextColor != null) {
            super.setSubtitleTextColor(subtitleTextColor);
        }
    }

    /**
     * While not ready this only records the id; after construction the call does nothing, so menus
     * must go through applyMenu.
     */
    @Override
    public final void inflateMenu(@MenuRes int resId) {
        // prevent
        if (!ready) {
            menuResId = resId;
        }
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        // prevent
        if (!ready) {
            return;
        }
        super.setNavigationIcon(icon);
    }

    @Override
    public void setSubtitle(CharSequence text) {
        // Before construction finishes the text is kept for applySubtitle; afterwards it goes
        // straight to Toolbar.
        if (!ready) {
            subtitle = text;
        } else {
            super.setSubtitle(text);
        }
    }

    @Override
    public void setSubtitleTextAppearance(Context context, @StyleRes int resId) {
        if (!ready) {
            subtitleTextAppearance = resId;
        } else {
            super.setSubtitleTextAppearance(context, resId);
        }
    }

    @Override
    public void setSubtitleTextColor(@NonNull ColorStateList color) {
        if (!ready) {
            subtitleTextColor = color;
        } else {
            super.setSubtitleTextColor(color);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (!ready) {
            this.title = title;
            return;
        }
        // Null is mapped to an empty string before it reaches either the custom view or the
        // built-in title.
        CharSequence text = title == null ? "" : title;
        if (titleView != null) {
            titleView.setText(text);
        } else {
            super.setTitle(text);
        }
    }

    @Override
    public void setTitleTextAppearance(Context context, @StyleRes int resId) {
        // Calls made during the superclass constructor are dropped rather than stored.
        if (!ready) return;
        if (titleView != null) {
            TextViewCompat.setTextAppearance(titleView, resId);
        } else {
            // Uses the view's own context and ignores the context argument.
            super.setTitleTextAppearance(getContext(), resId);
        }
    }

    @Override
    public void setTitleTextColor(@NonNull ColorStateList color) {
        if (!ready) return;
        if (titleView != null) {
            titleView.setTextColor(color);
        } else {
            super.setTitleTextColor(color);
        }
    }

    public BaseToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ready = true;
    }

    public BaseToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ready = true;
    }
}
