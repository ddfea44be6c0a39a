/*
 * Horizontal scroll container that connects its content to a ViewPager and passes pager events on
 * to package-private hooks that subclasses override. One PageObserver instance handles three jobs:
 * it listens to the pager for page changes and adapter swaps, and it watches the pager's adapter
 * for data changes. Each event goes to onDataChanged, setAdapter or a dispatchPage method. Every
 * addView overload and addViewInLayout is sealed so that children are routed to addTabView, and
 * addTabInternal is the only path that places a view directly in this container. The scroll bar
 * and fill-viewport settings are fixed once in initAttributes, and the public setters are ignored
 * after that.
 */
package com.widget.viewpager.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.settings.AppCommonSp;
import com.widget.viewpager.ViewPagerUtil;

abstract class BaseTabLayout extends HorizontalScrollView {

  /**
   * A bar of fixed size drawn at the bottom of a given horizontal span. The span only decides
   * which edge the bar is anchored to; the bar's own width and height set its size.
   */
  static final class SliderIndicator {
    private final int width, height, bottomOffset;
    private Drawable drawable;

    SliderIndicator(int width, int height, int bottomOffset, Drawable drawable) {
      this.width = width;
      this.height = height;
      // A negative offset is clamped to 0, so the bar's bottom is never lower than the height
      // passed to drawIndicator.
      this.bottomOffset = Math.max(0, bottomOffset);
      this.drawable = drawable;
    }

    /**
     * The height parameter is the height of the owning view, not the bar height held in
     * this.height. Example: startX 100, endX 300 and width 40 give 100..140, or 260..300 when
     * isArabicLanguage() is true. With height 48, bottomOffset 4 and a bar height of 3, the bar
     * covers y 41 to 44.
     */
    void drawIndicator(@NonNull Canvas canvas, int height, int startX, int endX) {
      // The constructor accepts a null drawable and sizes of zero or less, so these cases are
      // filtered here and nothing is drawn for them.
      if (drawable == null || width <= 0 || this.height <= 0) return;
      if (AppCommonSp.INSTANCE.isArabicLanguage()) {
        startX = endX - width;
      } else {
        endX = startX + width;
      }
      int bottom = height - bottomOffset;
      int top = bottom - this.height;
      drawable.setBounds(startX, top, endX, bottom);
      drawable.draw(canvas);
    }

    void setDrawable(Drawable drawable) {
      this.drawable = drawable;
    }
  }

  /**
   * A single object that acts as the adapter's DataSetObserver and as the pager's page-change and
   * adapter-change listener. Each callback only forwards to a hook of the enclosing layout.
   */
  private class PageObserver extends DataSetObserver
      implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                 @Nullable PagerAdapter newAdapter) {
      // When the pager gets a new adapter, the data observer is moved to it and autoRefresh is
      // true, so overrides can restore the selection.
      setAdapter(newAdapter, true);
    }

    @Override
    public void onChanged() {
      onDataChanged();
    }

    /**
     * An invalidated data set goes through the same path as a changed one.
     */
    @Override
    public void onInvalidated() {
      onChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      dispatchPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int offsetInt) {
      dispatchPageScrolled(position, positionOffset, offsetInt);
    }

    @Override
    public void onPageSelected(int position) {
      dispatchPageSelected(position);
    }
  }

  /**
   * The observed {@link PagerAdapter}.
   */
  PagerAdapter adapter;

  /**
   * The same instance is added to and removed from pagers and adapters, so removal works only
   * because this reference never changes.
   */
  final PageObserver observer = new PageObserver();

  /**
   *  The {@link ViewPager} that this widget is connected to.
   */
  ViewPager viewPager;

  /**
   * Optional receiver of the forwarded page events; while it is null, the events reach only the
   * subclass overrides.
   */
  private ViewPager.OnPageChangeListener pageChangeListener;

  /**
   * Every constructor calls the overridable initAttributes, so a subclass override runs before
   * that subclass's own field initializers.
   */
  public BaseTabLayout(@NonNull Context context) {
    super(context);
    initAttributes(context, null);
  }

  public BaseTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  public BaseTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(context, attrs);
  }

  /**
   * Called from the constructors to read the attributes.
   */
  void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
    // Calls the superclass directly because this class's overrides of both setters do nothing.
    super.setHorizontalScrollBarEnabled(false);
    super.setFillViewport(false);
  }

  /**
   * Called by observer the content of the PagerAdapter is changed.
   *
   * @see DataSetObserver
   * @see PagerAdapter#notifyDataSetChanged()
   */
  void onDataChanged() {}

  /**
   * Receives the child from every addView overload; this version drops it, so nothing is added
   * unless a subclass overrides it.
   */
  void addTabView(View child, @Nullable ViewGroup.LayoutParams params) {}

  /**
   * Called when the {@link ViewPager}'s scroll state is changed.
   */
  void dispatchPageScrollStateChanged(int state) {
    // The field is read once into a local, so the null check and the call use the same listener.
    final ViewPager.OnPageChangeListener listener = pageChangeListener;
    if (listener != null) {
      listener.onPageScrollStateChanged(state);
    }
  }

  /**
   * Called when the {@link ViewPager} is scrolled.
   */
  void dispatchPageScrolled(int position, float positionOffset, int offsetInt) {
    final ViewPager.OnPageChangeListener listener = pageChangeListener;
    if (listener != null) {
      listener.onPageScrolled(position, positionOffset, offsetInt);
    }
  }

  /**
   * Called when a page of the {@link ViewPager} becomes selected.
   */
  void dispatchPageSelected(int position) {
    final ViewPager.OnPageChangeListener listener = pageChangeListener;
    if (listener != null) {
      listener.onPageSelected(position);
    }
  }

  /**
   * The only path that puts a view into this container. It calls the superclass addViewInLayout,
   * skipping the override below that refuses everything. The child gets wrap-content width and
   * match-parent height, and no layout request is made.
   */
  final void addTabInternal(View child) {
    super.addViewInLayout(child, -1, new LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.MATCH_PARENT), true);
  }

  /**
   * Observer registration changes only when the adapter instance differs, so passing the same
   * adapter again leaves a single registration. The field itself is assigned on every call.
   * autoRefresh exists for overriding methods.
   */
  void setAdapter(PagerAdapter adapter, boolean autoRefresh) {
    final PagerAdapter oldAdapter = this.adapter;
    this.adapter = adapter;
    if (oldAdapter != adapter) {
      ViewPagerUtil.unregisterObserver(oldAdapter, observer);
      ViewPagerUtil.registerObserver(adapter, observer);
    }
  }

  /**
   * Sets the {@link ViewPager.OnPageChangeListener} that receives the forwarded page events.
   *
   * @param listener the {@link androidx.viewpager.widget.ViewPager.OnPageChangeListener} to forward to
   */
  void setOnPageChangeListener(@Nullable ViewPager.OnPageChangeListener listener) {
    this.pageChangeListener = listener;
  }

  /**
   * Set the {@link ViewPager} this widget is connected to.
   *
   * @param viewPager the {@link ViewPager} to connect to.
   *                  May be {@code null} if unsetting connection.
   */
  void setupWithViewPager(ViewPager viewPager) {
    // Listeners move only when the pager instance changes. The adapter, however, is re-read from
    // the pager on every call and passed on with autoRefresh false.
    final ViewPager oldPager = this.viewPager;
    this.viewPager = viewPager;
    if (viewPager != oldPager) {
      if (oldPager != null) {
        oldPager.removeOnPageChangeListener(observer);
        oldPager.removeOnAdapterChangeListener(observer);
      }
      if (viewPager != null) {
        viewPager.addOnPageChangeListener(observer);
        viewPager.addOnAdapterChangeListener(observer);
      }
    }
    setAdapter(viewPager != null ? viewPager.getAdapter() : null, false);
  }

  @Override
  public final void addView(View child) {
    addTabView(child, null);
  }

  /**
   * The index is not forwarded, so where the child is placed depends only on addTabView.
   */
  @Override
  public final void addView(View child, int index) {
    addTabView(child, null);
  }

  @Override
  public final void addView(View child, int width, int height) {
    // Width and height are wrapped in LinearLayout.LayoutParams before being handed to addTabView.
    addTabView(child, new LinearLayout.LayoutParams(width, height));
  }

  @Override
  public final void addView(View child, ViewGroup.LayoutParams params) {
    addTabView(child, params);
  }

  @Override
  public final void addView(View child, int index, ViewGroup.LayoutParams params) {
    addTabView(child, params);
  }

  /**
   * Refuses every view, so no child can be added here through addViewInLayout; addTabInternal
   * reaches the superclass version directly.
   */
  @Override
  protected final boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
    return false;
  }

  /**
   * Ignored; the horizontal scroll bar stays disabled.
   */
  @Override
  public final void setHorizontalScrollBarEnabled(boolean hasBar) {
  }

  /**
   * Ignored; fill viewport stays off.
   */
  @Override
  public final void setFillViewport(boolean isFilled) {
  }

}
