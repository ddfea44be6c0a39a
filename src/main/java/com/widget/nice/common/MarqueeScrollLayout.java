/*
 * Scrolls a single child horizontally when it is wider than the padded content area, drawing it
 * twice with a gap between the copies so the content loops without a break. Measuring gives the
 * child its own wanted width and clamps this view to the available width. Layout pins the child to
 * the start edge and centres it vertically. Each dispatchDraw decides whether scrolling is needed,
 * draws the copies at the shared offset, and starts or rebuilds a repeating ValueAnimator whose
 * updates write that offset and invalidate. The state field is driven by startMarquee,
 * stopMarquee, attach, detach and visibility changes, and the fading-edge strengths are derived
 * from the same offset.
 */
package com.widget.nice.common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.galvavik.android.StyleableRes2;

import libx.android.design.core.abs.AbsViewGroup;

/**
 * 用于显示超长文本的跑马灯效果
 * <p>
 * 1、只接受一个子view
 * 2、当没有LayoutParams时，使用WRAP_CONTENT方式测量子view
 * 3、可通过属性设置自动启动跑马灯滚动
 */
public class MarqueeScrollLayout extends AbsViewGroup {
    
    public MarqueeScrollLayout(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }
    
    public MarqueeScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }
    
    public MarqueeScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }
    
    /**
     * Speed is in pixels per second after initAttributes converts the dp value; gap is in pixels
     * and is never negative.
     */
    private int speed;        //速度
    private int gap;          //两个文本之间的距离
    private boolean autoScroll;     //自动滚动,
    private boolean fillWidth;      //宽度填充
    
    /**
     * The only child. addView ignores further children while this is set, and onViewRemoved clears
     * it.
     */
    private View contentView;
    
    /**
     * offset is the horizontal translation of the first copy: negative while scrolling in LTR,
     * positive in RTL. animDistance is the child width plus gap that the current animator was
     * built for.
     */
    private ValueAnimator animator;
    private int offset;     //偏移量
    private int animDistance;
    
    /**
     * Holds one of IDLE, STARTING, RUNNING or STOPPED.
     */
    private int state;
    
    private void initAttributes(Context context, AttributeSet attrs) {
        int _speed = 0;
        int _gap = 0;
        boolean _autoScroll = false;
        boolean _fillWidth = false;
        if (attrs != null) {
            // Attributes are read only when an AttributeSet is given, so the code-only constructor
            // gets the defaults: default speed, zero gap, no auto scroll and no width fill.
            final TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes2.MarqueeScrollLayout);
            _gap = ta.getDimensionPixelSize(StyleableRes2.MarqueeScrollLayout_gap, 0);
            _speed = ta.getInteger(StyleableRes2.MarqueeScrollLayout_speed, 0);
            _autoScroll = ta.getBoolean(StyleableRes2.MarqueeScrollLayout_autoScroll, false);
            _fillWidth = ta.getBoolean(StyleableRes2.MarqueeScrollLayout_fillWidth, false);
            ta.recycle();
        }
        
        // Further down, a speed attribute of 0 or less falls back to 33dp per second, converted by
        // dpToPx, and a negative gap is raised to 0.
        this.autoScroll = _autoScroll;
        this.fillWidth = _fillWidth;
        
        //px/s,滚动速度
        this.speed = dpToPx(_speed > 0 ? _speed : 33.0F);
        //px,两个元素之间的距离
        this.gap = Math.max(0, _gap);
        
        //让onDraw被调用
        setWillNotDraw(false);
    }
    
    /**
     * Called from the animator's update listener, which invalidates right after it.
     */
    private void setOffset(int offset) {
        this.offset = offset;
    }
    
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only the first child is kept. Any later addView while a child is present is dropped
        // without an error, which enforces the single-child rule.
        if (contentView == null) {
            contentView = child;
            super.addView(child, index, params);
        }
    }
    
    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Clearing the reference lets a new child be accepted after the old one is removed.
        if (contentView == child) {
            contentView = null;
        }
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // super.dispatchDraw goes through the overridden drawChild, which paints nothing. The
        // child is therefore painted only by the explicit super.drawChild calls below, at
        // translated positions.
        super.dispatchDraw(canvas);
        final View view = contentView;
        if (view != null) {
            final long time = getDrawingTime();
            
            //获取自身宽度
            final int width = getWidth();
            //获取绘制元素宽度
            final int measuredWidth = view.getMeasuredWidth();
            
            final int paddingStart = ViewCompat.getPaddingStart(this);
            final int paddingEnd = ViewCompat.getPaddingEnd(this);
            
            //说明不需要做滚动动画
            final int cw = width - paddingStart - paddingEnd;
            // Example: width 300 with 10px padding on each side gives cw 280. A 250px child fits,
            // so any animation is stopped and the child is drawn once where it was laid out;
            // scrolling happens only when the content overflows.
            if (measuredWidth <= cw) {
                //重置状态和偏移量
                stopAnimator();
                offset = 0;
                state = IDLE;
                
                super.drawChild(canvas, view, time);
                return;
            }
            
            final boolean rtl = isRtl();
            boolean shouldDrawNextText;
            //偏移量，当前偏移量
            final int currentOffset = offset;
            //一个元素加上间距的宽度
            final int distance = measuredWidth + gap;
            //下一个子元素的偏移位置
            final int nextStartL = rtl ? currentOffset - distance : currentOffset + distance;
            
            // The first copy is drawn at offset. The second copy trails it by one child width plus
            // gap, on the side the content moves away from.
            int saveCount = canvas.save();
            canvas.translate(currentOffset, 0);
            super.drawChild(canvas, view, time);
            canvas.restoreToCount(saveCount);
            
            //我们需要绘制下一个元素
            //LTR：view的左边坐标小于自身的有效宽度（width - paddingEnd）
            //RTL：view的右边坐标大于自身的-width+paddingEnd
            if (rtl) {
                // RTL mirrors the LTR test below, using the negative direction of travel.
                shouldDrawNextText = nextStartL > -width + paddingEnd;
            } else {
                // Example: width 300, paddingEnd 10, a 500px child and a 40px gap give distance
                // 540. At offset -200 the copy starts at 340, past 290, so it is skipped; at
                // offset -300 it starts at 240 and is drawn.
                shouldDrawNextText = nextStartL < width - paddingEnd;
            }
            if (shouldDrawNextText) {
                saveCount = canvas.save();
                //LTR:(nextStartL, 0)
                //RTL:(nextStartL, 0)
                canvas.translate(nextStartL, 0);
                super.drawChild(canvas, view, time);
                canvas.restoreToCount(saveCount);
            }
            
            // A change in child width or gap makes distance differ from the running animator's
            // range. The animator is then torn down (offset back to 0) and STARTING is set, so the
            // block below rebuilds it with the new distance.
            if (state == RUNNING && animator != null && animDistance != distance) {
                stopAnimator();
                state = STARTING;
            }
            //设置自动滚动且当前处于空闲状态 或 已请求启动
            if (!isInEditMode() && (autoScroll && state == IDLE || state == STARTING)) {
                //滚动到状态为RUNNING
                state = RUNNING;
                // This runs when a STARTING request is pending, even with autoScroll off, or when
                // autoScroll is on and the state is IDLE, because && binds before ||. STOPPED
                // never starts here, and neither does edit mode. In LTR the range is negative so
                // the content moves left; in RTL it moves right.
                startAnimator(rtl ? distance : -distance);
            }
        }
    }
    
    @Nullable
    @Override
    public View getChildAt(int index) {
        return super.getChildAt(index);
    }
    
    public View getContentView() {
        return contentView;
    }
    
    /**
     * Returning true without drawing keeps super.dispatchDraw from painting the child a third time
     * at its untranslated position beneath the scrolling copies.
     */
    @Override
    protected boolean drawChild(final Canvas canvas, final View child, final long time) {
        //由 dispatchDraw 进行绘制，这里不用做绘制动作
        return true;
    }
    
    private void startAnimator(int wh) {
        // The duration in ms of one loop is distance * 1000 / speed. For example, 540px at 90 px/s
        // gives 6000 ms, so the visible speed stays the same whatever the content length.
        int time = Math.round((float) (Math.abs(wh) * 1000) / getSpeed());
        //start,end
        this.animDistance = Math.abs(wh);
        // The end value stops one pixel short of ±distance. At exactly that offset the second copy
        // would sit where the first began, a frame identical to value 0, so with RESTART the loop
        // jumps back to 0 without showing that frame twice.
        final ValueAnimator animator = this.animator = ValueAnimator.ofInt(0, wh > 0 ? wh - 1 : wh + 1);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(time);        //时长
        // ValueAnimator applies the start delay when started, not on each repeat, so only the
        // first loop pauses.
        animator.setStartDelay(250);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value is an Integer because the animator was built with ofInt. invalidate
                // makes dispatchDraw redraw the copies at the new offset.
                MarqueeScrollLayout.this.setOffset((Integer) animation.getAnimatedValue());
                invalidate();
            }
        });
        animator.start();
    }
    
    private int getSpeed() {
        // Falling back to the default when speed is not positive keeps the division in
        // startAnimator from dividing by zero.
        return speed <= 0 ? dpToPx(33.0F) : speed;
    }
    
    private void stopAnimator() {
        ValueAnimator animator = this.animator;
        if (animator != null) {
            this.animator = null;
            // Listeners are removed before cancel, so no late update can write an offset back
            // after the reset below.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        // Offset and state are reset even when no animator existed, so callers that set STARTING
        // or STOPPED afterwards begin from offset 0.
        offset = 0;
        state = IDLE;
    }
    
    @Override
    protected float getLeftFadingEdgeStrength() {
        //获取左边的褪色边缘强度
        final View view = contentView;
        // There is no left fade without a visible child, with horizontal fading edges disabled,
        // with a non-positive fade length or with an unmeasured child.
        if (view == null
                || view.getVisibility() != VISIBLE
                || !isHorizontalFadingEdgeEnabled()) {
            return 0f;
        }
        //获取褪色区域长度
        final int length = getHorizontalFadingEdgeLength();
        if (length <= 0) {
            return 0f;
        }
        //获取自身的内容宽度
        final int width = view.getMeasuredWidth();
        if (width <= 0) {
            return 0f;
        }
        
        //当前已滚动的偏移量
        final int to = offset;
        
        final boolean rtl = isRtl();
        
        // Example for RTL: getWidth 300, child 500, gap 40, fade length 20, to 250. Then to -
        // width is -250, not below -300. ec is -290, which lies inside the first 20px, so the
        // strength is 10 / 20 = 0.5.
        if (rtl) {
            //当前偏移量 和 内容宽度的差值小于 限制值，说明已经滚动超出屏幕
            if (to - width < -getWidth()) {
                return 1f;
            }
            //下一个子元素的偏移位置
            final int ec = to - width - gap;
            //下一个元素已进入左侧
            if (ec > -getWidth()) {
                //处于褪色区域内
                if (ec < -getWidth() + length) {
                    return Math.abs((float) (ec + getWidth()) / (float) length);
                }
                return 1f;
            }
        } else {
            // In LTR the left edge fades only while the first copy has moved left and part of it
            // is still on screen. For example, with length 20 and to -5 the strength is 0.25, and
            // it reaches 1 once 20px have scrolled off.
            if (to < 0) {
                //偏移量小于0，说明文本向左偏移，并且隐藏了一部分的内容
                if (width + to > 0) {
                    //剩余未隐藏区域将要小于有效的可视大小
                    final int ol = 0 - to;
                    if (ol < length) {
                        return Math.abs((float) (to) / (float) length);
                    }
                    return 1f;
                }
            }
        }
        return 0f;
    }
    
    @Override
    protected float getRightFadingEdgeStrength() {
        final View view = contentView;
        if (view == null
                || view.getVisibility() != VISIBLE
                || !isHorizontalFadingEdgeEnabled()) {
            return 0f;
        }
        final int length = getHorizontalFadingEdgeLength();
        if (length <= 0) {
            return 0f;
        }
        final boolean rtl = isRtl();
        final int width = view.getMeasuredWidth();
        if (width <= 0) {
            return 0f;
        }
        final int to = offset;
        float lessValue;
        
        // In RTL the right edge fades while to lies between 0 and the child width: to / length,
        // capped at 1 once to reaches length. It is 0 once to reaches the child width, and also
        // when to is 0 or less.
        if (rtl) {
            if (to > 0) {
                final int ol = to;
                float d;
                //暂未滚动到左边缘
                if (ol - width < 0) {
                    if (ol < length) {
                        //剩余未滚动区域将要小于可视大小
                        lessValue = ol;
                        d = (float) length;
                    } else {
                        //右边已经完全显示完全了
                        return 1f;
                    }
                } else {
                    return 0f;
                }
                
                return Math.abs(lessValue / d);
            }
        } else {
            // In LTR the edge fades fully while the first copy still runs past the right side.
            // Once its end has come in, the gap sits at the edge and the strength is 0 until the
            // second copy enters. Example: getWidth 300, child 500, gap 40, length 20, to -250
            // gives o 250 and eo 290, so ol is 10 and the strength is 0.5.
            final int o = to + width;
            //已经完全显示完全了
            if (o > getWidth()) {
                return 1f;
            }
            
            //下一个元素的右边界
            final int eo = to + width + gap;
            //右边界超出屏幕，右边界已经到头，这里0也是一个有利的判断
            if (eo >= getWidth()) {
                return 0f;
            } else {
                final int ol = getWidth() - eo;
                if (ol > length) {
                    return 1f;
                }
                return Math.abs((float) ol / (float) length);
            }
        }
        return 0f;
    }
    
    /**
     * Returns pixels per second, with the same fallback that startAnimator uses.
     */
    public int getScrollSpeed() {
        return getSpeed();
    }
    
    /**
     * Requests a start: the next dispatchDraw starts the animator even with autoScroll off,
     * provided the child overflows.
     */
    public void startMarquee() {
        stopAnimator();
        state = STARTING;
        invalidate();
    }
    
    /**
     * STOPPED blocks the auto start in dispatchDraw until startMarquee, a reattach or the view
     * becoming not visible resets the state to IDLE.
     */
    public void stopMarquee() {
        stopAnimator();
        state = STOPPED;
        invalidate();
    }
    
    /**
     * IDLE may auto start, STARTING is a pending start request, RUNNING has a live animator, and
     * STOPPED stays still.
     */
    private static final int IDLE = 0;
    private static final int STARTING = 1;
    private static final int RUNNING = 2;
    private static final int STOPPED = 3;
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //指定尺寸模式，精确测量：EXACTLY。最大测量尺寸：AT_MOST。未指定模式：UNSPECIFIED
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final boolean exactlyW = (widthMode == MeasureSpec.EXACTLY);
        final boolean exactlyH = (heightMode == MeasureSpec.EXACTLY);
        final int paddingH = ViewCompat.getPaddingStart(this) + ViewCompat.getPaddingEnd(this);
        final int paddingV = getPaddingTop() + getPaddingBottom();
        
        //测量尺寸
        int paintWidth, paintHeight;
        paintWidth = paintHeight = 0;
        
        if (exactlyW) {
            paintWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        
        if (exactlyH) {
            paintHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
        
        final View view = contentView;
        if (view != null && view.getVisibility() != GONE) {
            final ViewGroup.LayoutParams lp = view.getLayoutParams();
            final int widthSpec, heightSpec;
            //widthSpec,heightSpec会被用于测量子元素进行测量，这里的大小设定是基于WRAP_CONTENT
            
            widthSpec = lp == null ? 0 : (lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : 0);        //这里的值适用于 WRAP_CONTENT
            heightSpec = lp == null ? 0 : (lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : 0);     //这里的值适用于 WRAP_CONTENT
            
            // A spec of 0 is UNSPECIFIED with size 0, so the child takes its own wanted size with
            // no parent limit. Only a non-negative LayoutParams size is enforced exactly, and
            // MATCH_PARENT, being negative, is treated like WRAP_CONTENT. This is what lets the
            // content grow wider than this view.
            view.measure(widthSpec, heightSpec);
            
            //是否需要填充宽度,fillWidth && exactlyW
            if (fillWidth && exactlyW) {
                // With fillWidth and an exact width, a child narrower than the inner width is
                // measured again to fill it, so short content spans the whole area.
                final int m = view.getMeasuredWidth();
                final int tempWidth = paintWidth - paddingH;            //这里是因为padding的要求，去除之后的大小
                if (m < tempWidth) {
                    view.measure(MeasureSpec.makeMeasureSpec(tempWidth, MeasureSpec.EXACTLY), heightSpec);
                }
            }
            
            // Example: AT_MOST 300, paddingH 20 and a 500px child give v 280 and a measured width
            // of 300, so the child overflows and dispatchDraw scrolls it. An UNSPECIFIED spec
            // reports size 0, which skips the clamp.
            if (!exactlyW) {
                //宽度不是精确模式
                final int max = MeasureSpec.getSize(widthMeasureSpec);
                int v = view.getMeasuredWidth();
                //获取自身的宽度为WRAP_CONTENT，如果内容宽度超出可用宽度（max），则适配可用宽度
                if (max > 0 && (v + paddingH) > max) {
                    v = max - paddingH;
                }
                paintWidth = v;
            }
            
            // The height takes the child's height and is not clamped to an AT_MOST limit.
            if (!exactlyH) {
                paintHeight = view.getMeasuredHeight();
            }
        }
        
        // Exact sizes already include padding, while wrapped sizes have it added. With no visible
        // child, any dimension that is not exact is just its padding.
        setMeasuredDimension(exactlyW ? paintWidth : (paintWidth + paddingH),
                exactlyH ? paintHeight : (paintHeight + paddingV));
    }
    
    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        //这种做法是因为，onLayout是在 measure 之后才会被调用，
        // 所以通过该方法获取到布局元素的宽、高才有意义。否则只是获取到了父布局或者屏幕的大小。
        
        //自身的宽度
        final int paintWidth = right - left;
        //自身的高度
        final int paintHeight = bottom - top;
        
        final View view = contentView;
        if (view == null || view.getVisibility() == GONE) {
            return;
        }
        //子元素的尺寸
        final int childWidth = view.getMeasuredWidth();
        final int childHeight = view.getMeasuredHeight();
        
        //子元素左上角y坐标，在去除padding后的区域内垂直居中
        final int paddingStart = ViewCompat.getPaddingStart(this);
        // This is the midpoint of the area between top and bottom padding; subtracting half the
        // child height centres the child in it.
        final int paintHeightCenter = (getPaddingTop() + paintHeight - getPaddingBottom()) / 2;
        final int _top = paintHeightCenter - (childHeight / 2);
        int _left;
        // In RTL, paddingStart is the right padding, so the child's right edge sits at the inner
        // right edge. A child wider than the inner area hangs past the far edge, and that part is
        // what dispatchDraw scrolls into view.
        if (isRtl()) {
            //子元素左上角x坐标
            //padding,width,childWidth
            _left = (paintWidth - paddingStart) - childWidth;
        } else {
            _left = paddingStart;
        }
        
        view.layout(_left, _top, _left + childWidth, _top + childHeight);
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resetting to IDLE means an earlier stopMarquee does not carry over a reattach. The
        // animator was already stopped on detach.
        offset = 0;
        state = IDLE;
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
    }
    
    @Override
    protected void onVisibilityChanged(@NonNull final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding stops the animator and sets IDLE. Showing invalidates, so the next draw can auto
        // start again.
        if (visibility != VISIBLE) {
            stopAnimator();
        } else {
            invalidate();
        }
    }
    
}
