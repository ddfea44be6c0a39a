/*
 * Tab bar bound to a ViewPager. It keeps one tab selected by tab id, moves a slider bar under the
 * selected tab as the pager scrolls, and scrolls itself so the selected tab stays in view. Tabs
 * come from one of two sources. With a tabLayoutId attribute, they are inflated from the pager
 * adapter when it implements TabAdapter, either directly or inside a PagerAdapterWrapper.
 * Otherwise, children declared in XML become tabs keyed by their view ids. Clicks and
 * setSelectedTab go through SlidingTabStrip.selectTab, which updates the selected states, moves
 * the pager and notifies OnTabSelectedListener. Pager callbacks from BaseTabLayout move the slider
 * and the selection the other way. selectedId is shared by the outer class, the strip and the
 * click listeners.
 */
package com.widget.viewpager.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvavik.android.Styleables;
import com.widget.viewpager.ViewPagerUtil;
import adapters.PagerAdapterWrapper;

public class LibxTabLayout extends BaseTabLayout {

  /**
   * The single content view of the scroll container. tabViews maps tab ids to tab views.
   * sliderLeft and sliderRight cache the bar's span, and -1 means the span must be recomputed from
   * the selected tab at the next draw.
   */
  private class SlidingTabStrip extends LinearLayout {

    private final SparseArray<View> tabViews = new SparseArray<>();

    private final LayoutInflater inflater;

    private int sliderHeight, sliderLeft, sliderRight;

    SlidingTabStrip(Context context) {
      super(context);
      inflater = LayoutInflater.from(context);
      // Needed so the strip's own drawing runs and the slider is painted; otherwise a view group
      // without a background skips drawing itself.
      setWillNotDraw(false);
      setOrientation(HORIZONTAL);
      setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Keeps existing LinearLayout params, converts any other params, and falls back to
     * wrap-content. With fillWidth, each tab gets width 0 and weight 1, so all tabs share the
     * strip width evenly. addViewInLayout avoids a layout request per tab; populateTabs makes one
     * request at the end.
     */
    private void addTabInLayout(View tabView) {
      final ViewGroup.LayoutParams lp = tabView.getLayoutParams();
      final LinearLayout.LayoutParams llp;
      if (lp == null) {
        llp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
      } else if (lp instanceof LinearLayout.LayoutParams) {
        llp = (LinearLayout.LayoutParams) lp;
      } else {
        llp = new LinearLayout.LayoutParams(lp);
      }
      if (fillWidth) {
        llp.width = 0;
        llp.weight = 1f;
      }
      addViewInLayout(tabView, -1, llp, true);
    }

    /**
     * Used when no id is selected yet: it takes the tab at the pager's current page and records
     * that tab's id in selectedId as a side effect.
     */
    private View findSelectedTab() {
      final ViewPager vp = viewPager;
      if (vp != null) {
        final int i = getTabIdAt(ViewPagerUtil.getCurrentItem(vp));
        if (i != -1) {
          selectedId = i;
          return tabViews.get(i);
        }
      }
      return null;
    }

    private void invalidateSlider() {
      if (slider != null) {
        // resolve slider position
        sliderRight = sliderLeft = -1;
        ViewCompat.postInvalidateOnAnimation(this);
      }
    }

    private void setTabSelected(int tabId, boolean selected) {
      final View tabView = tabViews.get(tabId);
      if (tabView != null) {
        tabView.setSelected(selected);
      }
    }

    @Override
    public void onViewAdded(View child) {
      super.onViewAdded(child);
      // When tabs come from the adapter, populateTabs registers them itself. Here only XML
      // children that have a view id become tabs; children without an id are laid out but never
      // registered.
      if (hasTabLayoutId) return;
      final int id = child.getId();
      if (id != View.NO_ID) {
        tabViews.put(id, child);
        child.setOnClickListener(new TabClickListener(id));
      }
    }

    @Override
    public void onViewRemoved(View child) {
      super.onViewRemoved(child);
      // Searched by value, so a removed tab's entry is dropped whatever its id was.
      final int i = tabViews.indexOfValue(child);
      if (i >= 0) {
        tabViews.removeAt(i);
      }
    }

    /**
     * Maps a child index, which matches the pager position, to a tab id. Returns -1 when there is
     * no child at that index or the child is not a registered tab.
     */
    int getTabIdAt(int index) {
      final View v = getChildAt(index);
      if (v != null) {
        final int i = tabViews.indexOfValue(v);
        if (i >= 0) {
          return tabViews.keyAt(i);
        }
      }
      return -1;
    }

    int getChildIndexOfTab(int tabId) {
      final View v = tabViews.get(tabId);
      return v == null ? -1 : indexOfChild(v);
    }

    /**
     * Paints the slider first and the children after it, so the tabs sit on top of the bar. The
     * cached span is used while it is valid. Otherwise the selected tab's left and right become
     * the new cache, and with no selected tab only the children are drawn. When sliderDetermined
     * is true, the bar is hidden while there are fewer than two tabs.
     */
    @Override
    public void draw(Canvas canvas) {
      // draw slider below children
      if (slider != null && sliderHeight > 0) {
        int left = sliderLeft, right = sliderRight;
        if (left < 0 || right <= left) {
          final View selectedTab = selectedId != -1 ? tabViews.get(selectedId) : findSelectedTab();
          if (selectedTab == null) {
            super.draw(canvas);
            return;
          }
          sliderLeft = left = selectedTab.getLeft();
          sliderRight = right = selectedTab.getRight();
        }
        if (sliderEnabled && (!sliderDetermined || tabViews.size() > 1)) {
          slider.drawIndicator(canvas, sliderHeight, left, right);
          super.draw(canvas);
          return;
        }
      }
      // draw children only
      super.draw(canvas);
    }

    /**
     * Copies the margins of MarginLayoutParams into the LinearLayout params that are created.
     */
    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
      if (params instanceof MarginLayoutParams) {
        return new LayoutParams((MarginLayoutParams) params);
      }
      return super.generateLayoutParams(params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // The bar is positioned against the strip's own height, so the bottom offset is measured up
      // from the strip's bottom.
      this.sliderHeight = h;
    }

    /**
     * Selecting the id that is already current only fires onTabReselected, and not when silent or
     * when the id is NO_ID. Otherwise the selected states swap, the pager moves to the tab's child
     * index, and the listener hears about the change. Callers assign selectedId before calling.
     */
    void selectTab(View tabView, int tabId, int fromId, boolean silent) {
      final View v = tabView != null ? tabView : tabViews.get(tabId);
      if (v == null) return;

      if (fromId == tabId) {
        if (!silent && onTabSelectedListener != null && tabId != View.NO_ID) {
          onTabSelectedListener.onTabReselected(v, tabId);
        }
        return;
      }

      final int pos = getChildIndexOfTab(tabId);

      setTabSelected(tabId, true);
      setTabSelected(fromId, false);

      boolean setCurrentItem = false;
      { // sync pager
        final ViewPager pager = viewPager;
        if (pager != null && adapter != null) {
          // With no previous tab, the pager jumps to the new index without animation.
          if (fromId == View.NO_ID) {
            ViewPagerUtil.setCurrentItem(pager, pos, false);
          } else if (pos >= 0) {
              final int oldPos = getChildIndexOfTab(fromId);
              if (oldPos >= 0) {
                // Only neighbouring tabs animate the pager, for example index 2 to 3. A jump of
                // two or more, such as 0 to 4, switches instantly.
                setCurrentItem = Math.abs(pos - oldPos) <= 1;
                ViewPagerUtil.setCurrentItem(viewPager, pos, setCurrentItem);
              } else {
                ViewPagerUtil.setCurrentItem(viewPager, pos, false);
              }
          }
        }
      }

      if (!silent && onTabSelectedListener != null) {
        onTabSelectedListener.onTabSelected(v, tabId, fromId);
      }

      // During an animated switch, the slider follows the onPageScrolled frames, so the cache is
      // cleared only for instant switches.
      if (!setCurrentItem) {
        invalidateSlider();
      }
    }

    /**
     * Interpolates the bar between the tab at position and the next tab. It also scrolls the outer
     * view so the interpolated tab centre sits mid-view where the scroll range allows. Example:
     * viewport 400, strip 1000 (offset 600), tab 300..500, next tab 500..700, positionOffset 0.25.
     * The scroll targets are 200 and 400, giving scrollTo(250), and the bar spans 350..550.
     */
    void updateIndicator(int position, float positionOffset) {
      final View selectedTitle = getChildAt(position);
      int left, right;
      if (selectedTitle != null) {
        left = selectedTitle.getLeft();
        right = selectedTitle.getRight();
        final View nextTitle = getChildAt(position + 1);
        final int width = LibxTabLayout.this.getWidth();
        // How much wider the strip is than the visible area, which is the horizontal scroll range;
        // a value of 0 or less means no scrolling is needed.
        final int offset = getWidth() - width;
        if (nextTitle != null) {
          final int nextLeft = nextTitle.getLeft();
          final int nextRight = nextTitle.getRight();
          int titleOffset = 0;
          if (offset > 0) {
            final int offset2 = (int) MathUtils.clamp((left + right - width) * 0.5f, 0f, offset);
            final int offset3 = (int) MathUtils.clamp((nextLeft + nextRight - width) * 0.5f, 0f, offset);
            titleOffset = (int) (offset2 + (offset3 - offset2) * positionOffset);
          }
          final float a = 1f - positionOffset;
          final int targetLeft = (int) (left * a + nextLeft * positionOffset);
          final int targetRight = (int) (right * a + nextRight * positionOffset);
          if (offset > 0) {
            // dispatch scroll
            LibxTabLayout.this.scrollTo(titleOffset, 0);
          }
          left = targetLeft;
          right = targetRight;
        } else if (offset > 0) {
          // dispatch scroll
          final int targetLeft = ViewCompat.getLayoutDirection(LibxTabLayout.this)
              == ViewCompat.LAYOUT_DIRECTION_RTL ? -offset : offset;
          // For the last tab there is no next tab, so the view scrolls to the end of the range,
          // with the value negated under RTL layout direction.
          LibxTabLayout.this.scrollTo(targetLeft, 0);
        }
      } else {
        // With no tab at position the span becomes -1, which draw treats as stale and rebuilds
        // from the selected tab.
        left = right = -1;
      }
      final SliderIndicator slider = LibxTabLayout.this.slider;
      // Redraws only when the span actually changes.
      if (slider != null &&
          (left != sliderLeft || right != sliderRight)) {
        sliderLeft = left;
        sliderRight = right;
        ViewCompat.postInvalidateOnAnimation(this);
      }
    }

    /**
     * Moves the selection to match a pager position without moving the pager or firing
     * OnTabSelectedListener. Children that are not tabs, and the id that is already selected, are
     * ignored. internal decides whether the slider cache is cleared; page selection passes false
     * and leaves the slider to the scroll callbacks.
     */
    void setCurrentTab(int position, boolean internal) {
      final View tabView = getChildAt(position);
      if (tabView == null) return;
      final int i = tabViews.indexOfValue(tabView);
      if (i < 0) return;
      final int id = tabViews.keyAt(i);
      if (id == selectedId) return;
      final int oldId = selectedId;
      selectedId = id;
      setTabSelected(oldId, false);
      setTabSelected(id, true);
      if (internal) {
        invalidateSlider();
      }
    }

    /**
     * Re-applies the stored selection after the adapter or its data changes. A selected id that no
     * longer has a tab view is treated locally as no selection, but the selectedId field is not
     * cleared. A surviving tab is marked selected again, which new inflated views need, and the
     * pager jumps to its index without animation.
     */
    void updateSelectedTab(String tag) {
      if (adapter == null) return;
      int selectedId = LibxTabLayout.this.selectedId;
      if (selectedId != View.NO_ID && tabViews.get(selectedId) == null) {
        selectedId = View.NO_ID;
      }
      if (selectedId != View.NO_ID) {
        setTabSelected(selectedId, true);
      }
      if (selectedId != View.NO_ID && viewPager != null) {
        ViewPagerUtil.setCurrentItem(viewPager, getChildIndexOfTab(selectedId), false);
      }
      invalidateSlider();
    }

    /**
     * Rebuilds every tab from the adapter. For each position it inflates one view, stores it under
     * adapter.getTabId(i), binds it, gives it a click listener and appends it in order. A null
     * adapter leaves the strip empty. If two positions return the same id, the later view replaces
     * the earlier one in tabViews, but both remain children.
     */
    void populateTabs(TabAdapter adapter, @LayoutRes int tabLayoutId) {
      tabViews.clear();
      removeAllViewsInLayout();
      if (adapter != null) {
        for (int i = 0, count = adapter.getCount(); i < count; ++i) {
          final int id = adapter.getTabId(i);
          // Passing this strip as parent with attachToRoot false gives the view LinearLayout
          // params without attaching it, so addTabInLayout can adjust them first.
          final View child = inflater.inflate(tabLayoutId, this, false);
          tabViews.put(id, child);
          adapter.bindTab(child, i);
          child.setOnClickListener(new TabClickListener(id));
          addTabInLayout(child);
        }
      }
      requestLayout();
    }
  }

  /**
   * Callback interface for tab-switch events.
   */
  public interface OnTabSelectedListener {
    /**
     * Called when a tab that is already selected is selected again.
     *
     * @param selectedTab Selected tab
     * @param position Id of the tab
     */
    void onTabReselected(@NonNull View selectedTab, int position);

    /**
     * Called when a tab enters the selected state.
     *
     * @param selectedTab Selected tab
     * @param tabId Id of the newly selected tab
     * @param fromId Id of the previously selected tab
     */
    void onTabSelected(@NonNull View selectedTab, int tabId, int fromId);
  }

  /**
   * Supplies the tab ids and binds the inflated tab views.
   */
  public interface TabAdapter {
    int getCount();

    int getTabId(int position);

    void bindTab(@NonNull View tab, int position);
  }

  /**
   * Each tab's listener carries that tab's id. A click writes the id into selectedId before
   * calling selectTab and passes the old id along, so a repeated click is reported as a
   * reselection.
   */
  private class TabClickListener implements OnClickListener {
    final int tabId;

    private TabClickListener(int tabId) {
      this.tabId = tabId;
    }

    @Override
    public void onClick(View v) {
      final int oldId = selectedId;
      selectedId = tabId;
      tabStrip.selectTab(v, tabId, oldId, false);
    }
  }

  @LayoutRes
  private int tabLayoutId;

  /**
   * The pager adapter as a TabAdapter, after unwrapping any PagerAdapterWrapper; null when the
   * adapter does not implement TabAdapter.
   */
  private TabAdapter adapter2;

  private SlidingTabStrip tabStrip;

  private SliderIndicator slider;

  private OnTabSelectedListener onTabSelectedListener;

  private boolean sliderEnabled = true;

  /**
   * These fields are set in initAttributes, which runs from the superclass constructor before this
   * class's field initializers. Fields assigned there (tabLayoutId, fillWidth, sliderDetermined,
   * slider, tabStrip) have no initializer, so their values survive. sliderEnabled, selectedId and
   * tempSelectedId get their initial values afterwards.
   */
  private boolean fillWidth, sliderDetermined;

  /**
   * tempSelectedId lags behind selectedId: during the forwarded onPageSelected it still holds the
   * id from before the page change.
   */
  private int selectedId = View.NO_ID, tempSelectedId = View.NO_ID;

  // evaluated after initAttributes() has run from the super constructor
  private final boolean hasTabLayoutId = tabLayoutId != View.NO_ID;

  /**
   * True once construction or inflation has finished. From then on addTabView ignores new
   * children, so XML children are accepted only during inflation.
   */
  private boolean initialized;

  public LibxTabLayout(@NonNull Context context) {
    super(context);
    // flag this view is constructed by java code.
    initialized = true;
  }

  public LibxTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public LibxTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    initialized = true;
  }

  /**
   * Slider width, height and offset are read only when a colour or a drawable is given. A slider
   * is created only if both width and height are positive, so a view built without attributes has
   * none. A drawable resource takes precedence over a colour, and a colour of 0 counts as no
   * colour.
   */
  @Override
  void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
    int paddingS = 0, paddingE = 0;
    int sliderColor = 0, sliderRes = View.NO_ID, sliderWidth = 0, sliderHeight = 0, sliderBottomOffset = 0;
    boolean determined = true;
    if (attrs != null) {
      final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.LibxTabLayout);
      tabLayoutId = a.getResourceId(Styleables.LibxTabLayout_tabLayoutId, View.NO_ID);

      fillWidth = a.getBoolean(Styleables.LibxTabLayout_fillWidth, false);

      paddingS = a.getDimensionPixelSize(Styleables.LibxTabLayout_paddingStart, 0);
      paddingE = a.getDimensionPixelSize(Styleables.LibxTabLayout_paddingEnd, 0);

      sliderColor = a.getColor(Styleables.LibxTabLayout_sliderColor, 0);
      sliderRes = a.getResourceId(Styleables.LibxTabLayout_sliderDrawable, View.NO_ID);

      if (sliderColor != 0 || sliderRes != View.NO_ID) {
        sliderWidth = a.getDimensionPixelSize(Styleables.LibxTabLayout_sliderWidth, 0);
        sliderHeight = a.getDimensionPixelSize(Styleables.LibxTabLayout_sliderHeight, 0);
        sliderBottomOffset = a.getDimensionPixelSize(Styleables.LibxTabLayout_sliderBottomOffset, 0);
        determined = a.getBoolean(Styleables.LibxTabLayout_sliderDetermined, true);
      }
      a.recycle();
    } else {
      tabLayoutId = View.NO_ID;
    }
    sliderDetermined = determined;

    Drawable drawable = null;
    if (sliderRes != View.NO_ID) {
      drawable = ContextCompat.getDrawable(context, sliderRes);
    } else if (sliderColor != 0) {
      drawable = new ColorDrawable(sliderColor);
    }

    if (sliderWidth > 0 && sliderHeight > 0) {
      slider = new SliderIndicator(sliderWidth, sliderHeight, sliderBottomOffset, drawable);
    }

    // Base setup turns off the scroll bar and fill-viewport before the strip is attached.
    super.initAttributes(context, attrs);

    final SlidingTabStrip strip = tabStrip = new SlidingTabStrip(context);

    if (paddingS > 0 || paddingE > 0) {
      // The strip's top and bottom padding are kept; the start and end padding are clamped at 0.
      final int paddingV = strip.getPaddingTop();
      final int paddingBottom = tabStrip.getPaddingBottom();
      ViewCompat.setPaddingRelative(tabStrip,
          Math.max(0, paddingS), paddingV,
          Math.max(0, paddingE), paddingBottom);
    }

    addTabInternal(tabStrip);
  }

  /**
   * With a tabLayoutId, the tabs are rebuilt from the adapter before the selection is restored;
   * otherwise only the selection is restored.
   */
  @Override
  void onDataChanged() {
    if (hasTabLayoutId) {
      tabStrip.populateTabs(adapter2, tabLayoutId);
    }
    tabStrip.updateSelectedTab("resolveAdapterDataSetChanged");
  }

  @Override
  void addTabView(View child, @Nullable ViewGroup.LayoutParams params) {
    // Skipped when tabs come from the adapter or once construction has finished, so a
    // LibxTabLayout created in code never takes children this way.
    if (hasTabLayoutId || initialized) return;
    // fillWidth forces width 0 and weight 1 on the given params, converting them if needed, so
    // tabs share the width evenly.
    if (fillWidth) {
      final LinearLayout.LayoutParams llp;
      if (params == null) {
        llp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        params = llp;
      } else {
        if (params instanceof LinearLayout.LayoutParams) {
          llp = (LinearLayout.LayoutParams) params;
        } else {
          params = llp = new LinearLayout.LayoutParams(params);
        }
        llp.width = 0;
        llp.weight = 1f;
      }
    } else if (params == null) {
      params = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    // Adding the child to the strip triggers onViewAdded, which registers the child by its view
    // id.
    tabStrip.addView(child, -1, params);
  }

  @Override
  void dispatchPageScrolled(int position, float positionOffset, int offsetInt) {
    super.dispatchPageScrolled(position, positionOffset, offsetInt);
    // The strip follows the pager's scroll after the external listener has been told.
    tabStrip.updateIndicator(position, positionOffset);
  }

  @Override
  void dispatchPageSelected(int position) {
    tempSelectedId = selectedId;
    // The selection follows the pager before the external listener runs, so getSelectedId inside
    // onPageSelected already returns the new id.
    tabStrip.setCurrentTab(position, false);
    super.dispatchPageSelected(position);
    tempSelectedId = selectedId;
  }

  /**
   * The TabAdapter is resolved before the base class registers the observer. With a tabLayoutId,
   * tabs are rebuilt on every call, even for the same adapter. The selection is restored only for
   * adapter-change events, where autoRefresh is true.
   */
  @Override
  void setAdapter(PagerAdapter adapter, boolean autoRefresh) {
    final PagerAdapter pagerAdapter;
    if (adapter instanceof PagerAdapterWrapper) {
      pagerAdapter = ((PagerAdapterWrapper) adapter).getWrappedAdapter();
    } else {
      pagerAdapter = adapter;
    }
    adapter2 = pagerAdapter instanceof TabAdapter ? (TabAdapter) pagerAdapter : null;
    super.setAdapter(adapter, autoRefresh);
    if (hasTabLayoutId) {
      tabStrip.populateTabs(adapter2, tabLayoutId);
    }
    if (autoRefresh) {
      tabStrip.updateSelectedTab("adapter-changed");
    }
  }

  public int getSelectedId() {
    return selectedId;
  }

  public View getSelectedTab() {
    return getTabAt(selectedId);
  }

  final int getTempSelectedTabId() {
    return tempSelectedId;
  }

  /**
   * The argument is looked up as a tab id in tabViews, not as a child index; the result is null
   * when no tab has that id.
   */
  public View getTabAt(int position) {
    return tabStrip.tabViews.get(position);
  }

  /**
   * When fillWidth is set and the width is not unspecified, the strip is re-measured to exactly
   * the view width minus this view's start and end padding and the strip's margins, so weighted
   * tabs fill it. Example: width 1080, padding 16 on each side, no margins gives a strip of 1048.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
      return;
    }
    final View child = getChildAt(0);
    if (!fillWidth || child == null || child.getVisibility() == View.GONE) {
      return;
    }
    // The cast holds because addTabInternal gave the strip FrameLayout params.
    final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
    final int vertical = getPaddingTop() + getPaddingBottom()
        + lp.topMargin + lp.bottomMargin;
    final int horizontal = ViewCompat.getPaddingStart(this)
        + ViewCompat.getPaddingEnd(this)
        + lp.leftMargin + lp.rightMargin;
    final int measuredWidth = getMeasuredWidth() - horizontal;
    if (child.getMeasuredWidth() != measuredWidth) {
      child.measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
          getChildMeasureSpec(heightMeasureSpec, vertical,
              lp.height));
    }
  }

  /**
   * Register a callback to be invoked when a tab enters the selected state.
   */
  public void setOnTabSelectedListener(OnTabSelectedListener listener) {
    this.onTabSelectedListener = listener;
  }

  /**
   * Select a tab in the tab strip.
   * The tab that had previously been selected will be deselected.
   *
   * @param tabId The tab id
   */
  public void setSelectedTab(int tabId) {
    setSelectedTab(tabId, false);
  }

  /**
   * Set the tab slider to a custom drawable.
   *
   * @param drawable The drawable to use
   */
  public void setSlider(@Nullable Drawable drawable) {
    // Has no effect unless a slider was created from attributes; invalidate repaints the strip
    // with the new drawable.
    if (slider != null) {
      slider.setDrawable(drawable);
      tabStrip.invalidate();
    }
  }

  /**
   * Set the slider (bottom of the selected tab) color.
   *
   * @param color slider's color.
   */
  public void setSliderColor(@ColorInt int color) {
    if (slider != null) {
      slider.setDrawable(new ColorDrawable(color));
      tabStrip.invalidate();
    }
  }

  /**
   * Set the slider (bottom of the selected tab) color, by given resource id.
   *
   * @param colorRes slider's color resource id.
   */
  public void setSliderColorRes(@ColorRes int colorRes) {
    setSliderColor(ContextCompat.getColor(getContext(), colorRes));
  }

  /**
   * Read in the strip's draw, so the change shows at the next redraw; nothing is invalidated here.
   */
  public void setSliderDetermined(boolean determined) {
    this.sliderDetermined = determined;
  }

  public void setSliderEnabled(boolean enabled) {
    this.sliderEnabled = enabled;
  }

  /**
   * Set the tab slider to the given drawable resource.
   *
   * @param drawableRes The drawable resource to use
   */
  public void setSliderRes(@DrawableRes int drawableRes) {
    setSlider(ContextCompat.getDrawable(getContext(), drawableRes));
  }

  /**
   * The value is used as a tab id. It becomes selectedId and is passed to selectTab with the
   * previous id, so passing the current id only reports a reselection.
   */
  public void setSelectedTab(int position, boolean silent) {
    final int fromPosition = selectedId;
    selectedId = position;
    tabStrip.selectTab(null, position, fromPosition, silent);
  }

  @Override
  public void setupWithViewPager(ViewPager viewPager) {
    super.setupWithViewPager(viewPager);
    if (viewPager != null) {
      // After connecting, the tab at the pager's current index is selected with callbacks; if it
      // is already selected, the listener receives onTabReselected.
      final int id = tabStrip.getTabIdAt(ViewPagerUtil.getCurrentItem(viewPager));
      if (id != View.NO_ID) {
        setSelectedTab(id, false);
      }
    }
  }

  /**
   * Selects the given tab id, which also moves the pager to that tab's child index.
   */
  public void setupWithViewPager(ViewPager viewPager, int selectedTab) {
    super.setupWithViewPager(viewPager);
    setSelectedTab(selectedTab, false);
  }

}
