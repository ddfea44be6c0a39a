/*
 * A Toolbar with two title layouts: a left-aligned built-in title that keeps the subtitle, or a
 * centered custom TextView. It also picks light or dark navigation and overflow icons from cached
 * theme values and can enforce an optional fixed height. Every constructor first runs
 * ToolbarThemeResolver.resolveThemeAttrs so the cache is filled before the superclass constructor
 * runs. Then initAttributes reads the XML attributes and replays the menu, title and subtitle that
 * BaseToolbar captured. After construction, setThemeMode and setNavigationType swap icons,
 * onMeasure and setMinimumHeight hold the fixed height, and the child ActionMenuView is tracked as
 * it is added and removed.
 */
package libx.android.design.toolbar;

import app.resources2.DrawableIds;
import resources.StyleIds;
import app.resources2.TextViewFactory;
import resources.ToolbarStyleables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

public class LibxToolbar extends BaseToolbar {

    /**
     * Field initializers here run after BaseToolbar's constructor returns, so they overwrite
     * anything written during it. For example, titleMode is 0 while the superclass constructor
     * runs, so setSubtitle passes its text on to be stored.
     */
    private int themeMode = 1;
    // 0: title on the left, 1: centered title view
    private int titleMode = 0;
    /**
     * 0 means no themed icon; 1 and 2 select the back and arrow icon sets in ToolbarThemeResolver.
     */
    private int navigationType = 0;

    private ActionMenuView actionMenuView;
    private boolean navigationIconSet;
    private boolean overflowIconSet;
    private boolean hasMenu = false;

    /**
     * Height in pixels, padding excluded; 0 disables fixing.
     */
    private int fixedHeight = 0;

    /**
     * Default style attribute for obtainStyledAttributes; the three-argument constructor replaces
     * it before initAttributes reads it.
     */
    private int toolbarDefStyleAttr = R.attr.toolbarStyle;

    /*toolbar的默认样式在应用主题下确定*/
    public LibxToolbar(@NonNull Context context) {
        super(ToolbarThemeResolver.resolveThemeAttrs(context));
        initAttributes(context, null);
    }

    /**
     * Out-of-range modes fall back to 0, e.g. titleMode 5 becomes 0 (left title); navType is
     * stored unchecked.
     */
    private void setModes(int themeMode, int titleMode, int navType) {

        this.navigationType = navType;
        if (themeMode == 0 || themeMode == 1) {
            this.themeMode = themeMode;
        } else {
            this.themeMode = 0;
        }

        if (titleMode == 0 || titleMode == 1) {
            this.titleMode = titleMode;
        } else {
            this.titleMode = 0;
        }
    }

    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {

        int titleTextAppearance = -1;
        // Opaque black, used when no titleTextColor attribute is given.
        int titleTextColor = 0xff000000;
        int titleMaxWidth = 0;

        int themeMode = 0;
        // -1: not given, falls back to the theme's default
        int titleMode = -1;
        int navType = 0;

        boolean navigationIconGiven = false;
        Drawable navigationIcon = null;

        boolean overflowIconGiven = false;
        Drawable overflowIcon = null;
        boolean popupThemeDefined = false;

        int titleMaxLines = 0;

        int fixedHeight = 0;

        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, ToolbarStyleables.toolbarAttrs,
                    toolbarDefStyleAttr, 0);

            navigationIconGiven = a.hasValue(ToolbarStyleables.navigationIcon);
            overflowIconGiven = a.hasValue(ToolbarStyleables.overflowIcon);
            titleMode = a.getInt(ToolbarStyleables.titleMode, -1);
            themeMode = a.getInt(ToolbarStyleables.themeMode, 0);

            // navigationType is read only when no explicit icon is given, so with an icon navType
            // stays 0.
            if (navigationIconGiven) {
                navigationIcon = a.getDrawable(ToolbarStyleables.navigationIcon);
            } else {
                navType = a.getInt(ToolbarStyleables.navigationType, 0);
            }

            if (overflowIconGiven) {
                overflowIcon = a.getDrawable(ToolbarStyleables.overflowIcon);
            }

            titleMaxWidth = a.getDimensionPixelSize(ToolbarStyleables.titleMaxWidth, 0);
            titleTextAppearance = a.getResourceId(ToolbarStyleables.titleTextAppearance, titleTextAppearance);
            titleTextColor = a.getColor(ToolbarStyleables.titleTextColor, titleTextColor);

            titleMaxLines = a.getInt(ToolbarStyleables.titleMaxLines, titleMaxLines);
            popupThemeDefined = a.hasValue(ToolbarStyleables.popupTheme);
            fixedHeight = a.getDimensionPixelSize(ToolbarStyleables.fixedHeight, 0);

            a.recycle();
        }

        navigationIconSet = navigationIconGiven;
        overflowIconSet = overflowIconGiven;
        // menuResId was captured by BaseToolbar.inflateMenu during the superclass constructor; 0
        // or -1 means no menu.
        hasMenu = (menuResId != 0) && (menuResId != -1);
        this.fixedHeight = fixedHeight;

        // With no titleMode attribute the value is -1, so the theme's default is used, which is 0
        // unless the app theme's toolbar style stored one.
        setModes(themeMode, titleMode == -1 ? ToolbarThemeResolver.resolveDefaultTitleMode() : titleMode, navType);

        if (fixedHeight > 0) {
            // Calls super directly because the override below ignores calls once fixedHeight is
            // positive.
            super.setMinimumHeight(fixedHeight);
        }
        if (this.titleMode == 1) {

            // Negative max-lines values become 0.
            titleView = createTitleView(context, titleTextAppearance, titleTextColor, Math.max(titleMaxLines, 0));

            if (titleMaxWidth > 0) {
                titleView.setMaxWidth(titleMaxWidth);
            }

            // titleView is non-null here, so the captured title goes into the centered view
            // instead of the built-in title.
            setTitle(title);
            // put title view
            LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            // addViewInLayout with preventRequestLayout true adds the child without requesting a
            // layout pass.
            super.addViewInLayout(titleView, -1, titleLp, true);

        } else {
            setTitleTextColor(titleTextColor);
            setTitle(title);
        }

        if (this.titleMode == 0) {
            // The subtitle is replayed only in left-title mode; in centered mode the subtitle
            // setters below drop it.
            applySubtitle();
        }

        if (navigationIconGiven) {
            // ready is true by now, so this reaches Toolbar instead of being dropped like the
            // constructor-time call.
            setNavigationIcon(navigationIcon);
        } else {
            applyNavigationIcon(this.themeMode);
        }

        if (hasMenu) {
            if (!popupThemeDefined) {
                // The default popup theme applies only when the layout gave none.
                setPopupTheme(StyleIds.popupTheme);
            }
            if (overflowIconGiven) {
                setOverflowIcon(overflowIcon);
            } else {
                applyOverflowIcon(this.themeMode);
            }
            // Inflated last, after the popup theme and overflow icon are set.
            applyMenu(menuResId);
        }
    }

    private void applyNavigationIcon(int themeMode) {
        // An explicitly given icon wins over themed icons until setNavigationType clears the flag.
        if (navigationIconSet) return;
        int iconId = ToolbarThemeResolver.resolveNavigationIcon(themeMode, navigationType);
        // navigationType 0 resolves to -1, leaving the navigation icon unset.
        if (iconId == 0 || iconId == -1) return;
        setNavigationIcon(ContextCompat.getDrawable(getContext(), iconId));
    }

    private void applyOverflowIcon(int themeMode) {
        if (overflowIconSet) return;
        int iconId = ToolbarThemeResolver.resolveOverflowIcon(themeMode);
        if (iconId == 0 || iconId == -1) return;
        // The two built-in overflow drawables load through AppCompatResources, while
        // theme-supplied ones load through ContextCompat.
        if (iconId == DrawableIds.overflowDark || iconId == DrawableIds.overflowLight) {
            setOverflowIcon(AppCompatResources.getDrawable(getContext(), iconId));
        } else {
            setOverflowIcon(ContextCompat.getDrawable(getContext(), iconId));
        }
    }

    @NonNull
    protected TextView createTitleView(@NonNull Context context, @StyleRes int textAppearance,
            @ColorInt int textColor, @IntRange(from = 0) int maxLines) {
        final TextViewFactory provider = asThemeProvider(context);

        // The application, when it implements TextViewFactory, gets the first chance to build the
        // view; a null result falls back to the default below.
        TextView titleView = provider == null ? null : provider.createTextView(context, textAppearance, textColor, maxLines);
        if (titleView == null) {
            // The anonymous subclass's initializer makes the fallback view single-line and
            // ellipsized at the end.
            titleView = new AppCompatTextView(context) {
                {
                    setSingleLine();
                    setEllipsize(TextUtils.TruncateAt.END);
                }
            };
            if (textAppearance != -1 && textAppearance != 0) {
                TextViewCompat.setTextAppearance(titleView, textAppearance);
            }
            // Applied after the appearance, so this color replaces any color the appearance set.
            titleView.setTextColor(textColor);
        }
        return titleView;
    }

    @Nullable
    public Menu getActionMenu() {
        return actionMenuView != null ? actionMenuView.getMenu() : null;
    }

    @Nullable
    public ActionMenuView getActionMenuView() {
        return actionMenuView;
    }

    public int getThemeMode() {
        return themeMode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // fix height
        if (fixedHeight > 0) {
            int targetSpecHeight = MeasureSpec.getMode(heightMeasureSpec);
            // A parent-imposed exact height is kept. Otherwise the height becomes fixedHeight plus
            // vertical padding, e.g. 56 + 24 + 0 = 80 pixels, exactly.
            if (targetSpecHeight != MeasureSpec.EXACTLY) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ActionMenuView) {
            // Tracked as Toolbar adds it; until then getActionMenu returns null and
            // setActionMenuViewVisible does nothing.
            actionMenuView = (ActionMenuView) child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (actionMenuView == child) {
            actionMenuView = null;
        }
    }

    /**
     * 操后 toolbar 右边的操作按钮区域
     *
     * @param visible 显示或隐藏
     */
    public void setActionMenuViewVisible(boolean visible) {
        if (actionMenuView != null) {
            actionMenuView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        if (fixedHeight > 0) {
            // fixed !!!
            return;
        }
        super.setMinimumHeight(minHeight);
    }

    public void setNavigationType(int navType) {
        // Only 1 and 2 are accepted, so 0 can't be set back here, and an unchanged value returns
        // early.
        if (navType != 1 && navType != 2) {
            return;
        }
        if (navigationType == navType) return;
        navigationType = navType;
        // Clears the explicit-icon flag so the themed icon replaces a navigation icon given in
        // XML.
        navigationIconSet = false;
        applyNavigationIcon(themeMode);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        // In centered mode every subtitle call is dropped; otherwise it goes through BaseToolbar,
        // which stores it during construction.
        if (titleMode != 1) {
            super.setSubtitle(subtitle);
        }
    }

    @Override
    public void setSubtitleTextAppearance(Context context, int resId) {
        if (titleMode != 1) {
            super.setSubtitleTextAppearance(context, resId);
        }
    }

    @Override
    public void setSubtitleTextColor(@NonNull ColorStateList color) {
        if (titleMode != 1) {
            super.setSubtitleTextColor(color);
        }
    }

    public void setThemeMode(int themeMode) {

        // Not clamped like setModes; the resolver treats any value other than 1 as dark.
        // Explicitly given icons are kept because of their flags.
        if (themeMode != this.themeMode) {
            this.themeMode = themeMode;
            applyNavigationIcon(themeMode);
            if (hasMenu) {
                applyOverflowIcon(themeMode);
            }
        }
    }

    public LibxToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        // resolveThemeAttrs returns the same context; calling it here fills the cache before
        // Toolbar's constructor runs.
        super(ToolbarThemeResolver.resolveThemeAttrs(context), attrs);
        initAttributes(context, attrs);
    }

    public LibxToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(ToolbarThemeResolver.resolveThemeAttrs(context), attrs, defStyleAttr);
        this.toolbarDefStyleAttr = defStyleAttr;
        initAttributes(context, attrs);
    }

}
