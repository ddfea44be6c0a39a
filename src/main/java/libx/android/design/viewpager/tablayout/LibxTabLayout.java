/*
 * Builds a horizontal strip of tab views that stays in step with a ViewPager and draws an optional
 * slider under the selected tab. Tabs come either from inflating one layout per adapter position
 * (populate) or from child views added directly, and in both cases they are keyed by id in the
 * container's tabViews map. A click, a setSelectedTab call or a page change updates the outer
 * selectedId field, which the inner TabContainer reads and writes, and then updates the tabs'
 * selected state, the pager and the listener. While a page scrolls, updateIndicator blends the
 * indicator edges between two neighbouring tabs and scrolls this layout, and the container's
 * onDraw paints the slider from those edges.
 */
package libx.android.design.viewpager.tablayout;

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

import androidx.annotation.CallSuper;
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

import app.pager.PagerAdapterProvider;
import libx.android.design.viewpager.LoopViewPagerStyleable;
import libx.android.design.viewpager.ViewPagerHelper;

/**
 * A simple implementation of linear tabs mainly for {@link ViewPager}.
 */
@SuppressWarnings("ConstantConditions")
public class LibxTabLayout extends TabLayoutBase {

    /**
     * Source of tab content: populate asks getCount once, then calls getTabId and bindTab for each
     * position in order. The pager adapter is used as one only when it implements this interface.
     */
    public interface TabAdapter{
        void bindTab(@NonNull View view,int position);
        int getTabId(int position);
        int  getCount();
    }
    /**
     * Horizontal row holding the tab views. tabViews maps tab id to view. indicatorLeft and
     * indicatorRight hold the slider's x span in this container's coordinates, and -1 means the
     * next draw should take the span from the selected tab.
     */
    public class TabContainer extends LinearLayout{

        /**
         * Set by onSizeChanged; drawIndicator draws nothing while this is 0, before the first
         * layout.
         */
        private int height;
        private int indicatorLeft;
        private int indicatorRight;
                private final LayoutInflater inflater;
        final SparseArray<View> tabViews = new SparseArray<>();

        TabContainer(Context context) {
            super(context);
            inflater =LayoutInflater.from(context);
            super.setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
        }

        /**
         * Converts any layout params to LinearLayout params. With tabsFill it sets width 0 and
         * weight 1, so the tabs split the row equally; three tabs in 300 px get 100 px each,
         * before margins.
         */
        private void addTab(View child) {
            LinearLayout.LayoutParams params;
            final ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp==null) {
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }else if(lp instanceof  LinearLayout.LayoutParams){
                params= (LinearLayout.LayoutParams)lp;
            }else{
                params = new LinearLayout.LayoutParams(lp);
            }

            if (isTabsFill()) {
                params.width = 0;
                params.weight = 1;
            }

            // addViewInLayout does not request a layout for each tab; populate requests one after
            // all tabs are added.
            addViewInLayout(child,-1, params,true);
        }

        /**
         * Draws straight from the stored edges when they are valid (l >= 0 and r > l). Otherwise
         * it takes the selected tab's bounds, caches them and draws with them.
         */
        private void  drawIndicator(Canvas canvas){
            if (slider==null||height<=0){
                return;
            }
            int l = indicatorLeft,r=indicatorRight;
            if (l>=0&&r>l) {
                // When sliderDetermined is true, a strip with only one tab shows no slider.
                if (isSliderEnabled() && (!isSliderDetermined() || tabViews.size() > 1)) {
                    slider.draw(canvas, height,l, r);
                }
            }else{
                // Uses the known selectedId first and falls back to the pager's current item when
                // there is none.
                View v=selectedId != View.NO_ID ?
                        tabViews.get(selectedId):getSelectedTabView();
                if (v!=null) {
                    indicatorLeft = v.getLeft();
                    indicatorRight = v.getRight();
                    if (isSliderEnabled() && (!isSliderDetermined() || tabViews.size() > 1)) {
                        slider.draw(canvas, height, indicatorLeft, indicatorRight);
                    }
                }
            }
        }

        /**
         * Maps the pager's current position to the child at that position and then to its id. Side
         * effect: it writes that id into selectedId.
         */
        private View getSelectedTabView() {
            final ViewPager viewPager=LibxTabLayout.this
                    .viewPager;
            if (viewPager!=null){
                int id=getTabIdAt(ViewPagerHelper.getCurrentItem(viewPager));
                if (id!= View.NO_ID){
                    selectedId =id;
                    return tabViews.get(selectedId);
                }
            }
            return null;
        }

        /**
         * Marks the edges invalid so the next draw snaps to the selected tab instead of keeping
         * the blended scroll position.
         */
        private void resetIndicator() {
            if (slider==null)return;
            indicatorRight= -1;
            indicatorLeft = -1;
            ViewCompat.postInvalidateOnAnimation(this);
        }

        private void setTabViewSelected(int index,boolean selected) {
            @SuppressWarnings("ConstantConditions")
            View v=tabViews.get(index);
            if (v!=null){
                v.setSelected(selected);
            }
        }

        /**
         * Looks up the view by identity in tabViews, which scans the values. Returns NO_ID when
         * the position is out of range or the child was never registered, for example a directly
         * added child with no id.
         */
        int getTabIdAt(int pos){
            View v=getChildAt(pos);
            if (v!=null){
                int i=tabViews.indexOfValue(v);
                if (i>=0){
                    return tabViews.keyAt(i);
                }
            }
            return View.NO_ID;
        }

        /**
         * Returns -1 both for an unknown id (NO_ID is -1) and for a mapped view that is not a
         * child.
         */
        int getTabPosition(int id){
            View v=tabViews.get(id);
            if (v==null)return View.NO_ID;
            return indexOfChild(v);
        }

        /**
         * Callers store id in selectedId before calling; lastId is the previous value. The same id
         * takes the reselect path. A new id updates the selected states, moves the pager, sends
         * onTabChanged and resets the indicator unless the move is smooth.
         */
        void selectTab(View tab, int id, int lastId, boolean fromUser) {
            TabContainer container=this;
            if (tab==null){
                tab=tabViews.get(id);
            }
            if (tab==null){
                return;
            }else if (lastId ==id) {
                //reselected here
                if (id != View.NO_ID) {
                    if (tabSelectedListener == null) {
                        return;
                    }
                    // A forwarder receives every reselect, and fromUser decides whether its
                    // delegate sees it.
                    if (tabSelectedListener instanceof TabSelectedForwarder){
                        ((TabSelectedForwarder)tabSelectedListener).
                                dispatchTabSelected(tab,id, fromUser);
                    }else{
                        // A plain listener is called only when fromUser is false. Clicks pass
                        // false, so clicks reach it.
                        if (!fromUser) {
                            tabSelectedListener.onTabSelected(tab,id);
                            return;
                        }
                    }
                }
            }else{
                int index=container.getTabPosition(id);
                boolean transform = false;
                container.setTabViewSelected(id,true);
                container.setTabViewSelected( lastId,false);
                // With no previous selection the pager jumps. Neighbouring tabs scroll smoothly
                // and tabs farther apart jump: index 2 to 3 is smooth, 0 to 3 jumps.
                if (viewPager !=null&&pagerAdapter!=null){
                    if (lastId ==View.NO_ID){
                       ViewPagerHelper.setCurrentItem(viewPager,index,false);
                    }else{
                        if (index>=0){
                            int lastIndex=container.getTabPosition(lastId);
                            if (lastIndex<0){
                                ViewPagerHelper. setCurrentItem(viewPager,index,false);
                            }else{
                                // transform also records that the indicator edges should be kept
                                // rather than reset.
                                transform=Math.abs(index-lastIndex)<=1;
                                ViewPagerHelper. setCurrentItem(viewPager,index,transform);
                            }
                        }}
                }
                // With always-animating on, a jump also keeps the current edges instead of
                // snapping them.
                if (isIndicatorAlwaysAnimating()){
                    transform=true;
                }
                if (tabSelectedListener!=null) {
                    if (tabSelectedListener instanceof TabSelectedForwarder) {
                        ((TabSelectedForwarder) tabSelectedListener).
                                dispatchTabChanged(tab, id,lastId, fromUser);
                    }else{
                        if (!fromUser) {
                            tabSelectedListener.onTabChanged(tab, id,lastId);
                        }
                    }
                }
                // Resetting makes the next draw take its span straight from the new tab.
                if (!transform){
                    container.resetIndicator();
                }
            }
        }

        /**
         * Blends the tab at position with the next one linearly by offset. It also scrolls this
         * layout so the blended tab centre sits mid-view, clamped to [0, diff], where diff is how
         * much wider the container is than this layout. Example: layout 400, container 1000, diff
         * 600. Tab 500–600 gives a centre offset of (1100−400)/2 = 350, next tab 600–700 gives
         * 450, and offset 0.5 gives scroll 400 with edges 550–650.
         */
        void updateIndicator(int position,float offset) {
            View child = getChildAt(position);
            // With no child at position the edges stay -1, so drawing falls back to the selected
            // tab.
            int l =- 1,r=-1;
            if (child!=null){
                l = child.getLeft();
                r = child.getRight();
                View next = getChildAt(position + 1);
                int width=LibxTabLayout.this.getWidth();
                int diff = getWidth() - width;
                if (next != null) {
                    int lastLeft=next.getLeft();
                    int lastRight=next.getRight();
                    int x;
                    if (diff > 0){
                    int lastMidOffset= (int) MathUtils.clamp((l + r - width)*0.5f,0,diff),
                            absoluteLastOffset= (int)MathUtils.clamp((lastLeft + lastRight - width) *0.5f,0,diff);
                    x=(int) (lastMidOffset + (absoluteLastOffset-lastMidOffset) * offset);
                    }else{
                        x=0;
                    }
                    float inv=1-offset;
                    l = (int) (inv*l +
                            offset*lastLeft);
                    r = (int) (inv*r +
                            offset*lastRight);

                    if (diff > 0) {
                        LibxTabLayout.this.scrollTo(x, 0);
                    }
                } else if (diff > 0) {
                    LibxTabLayout.this.scrollTo(ViewCompat.getLayoutDirection(LibxTabLayout.this)==LAYOUT_DIRECTION_RTL
                            ?-diff : diff, 0);
                }
            }
            // Invalidates only when a slider exists and an edge actually moved.
            if ((slider!=null) &&
                    (l != indicatorLeft || r != indicatorRight)){
                indicatorLeft=l;
                indicatorRight=r;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        /**
         * Updates selectedId and the tabs' selected states from a page position without calling
         * any listener. reset chooses whether the indicator snaps; onPageSelected passes false so
         * the scroll-driven edges stay.
         */
        void selectTabAt(int pos,boolean reset) {
            View v=getChildAt(pos);
            if (v!=null){
                int i=tabViews.indexOfValue(v);
                if (i>=0){
                    int id=tabViews.keyAt(i);
                    if (id!= selectedId){
                        int last= selectedId;
                        selectedId =id;
                        setTabViewSelected(last,false);
                        setTabViewSelected(id,true);
                        if (reset){
                            resetIndicator();
                        }
                    }

                }
            }
        }

        /**
         * Resync after the adapter or its data changes. A selectedId whose tab no longer exists
         * counts as none for this call, though the field itself is not changed. The pager jumps to
         * the tab's position, and the indicator is always reset.
         */
        void updateSelection(String caller){
            TabContainer container=this;
            if (pagerAdapter==null){
                return;
            }
            int id= selectedId;
            if (id!= View.NO_ID&&tabViews.get(id)==null){
                id=View.NO_ID;
            }
           if (id!= View.NO_ID&&LibxTabLayout.this.viewPager!=null){
               ViewPagerHelper.setCurrentItem(viewPager,container.getTabPosition(id),false);
           }
            container.resetIndicator();
        }

        /**
         * Rebuilds every tab: it clears the map and the children, then for each position inflates,
         * registers by id, binds, attaches a click listener and adds the view. A null adapter
         * leaves the strip empty. With a duplicate id, the later view replaces the earlier one in
         * the map while both stay children.
         */
        void populate(TabAdapter adapter, @LayoutRes int res){
            tabViews.clear();
            removeAllViewsInLayout();
            if (adapter != null){
                int N =adapter.getCount();
                for (int pos=0;pos<N;pos++){
                    int id=adapter.getTabId(pos);
                    // attachToRoot is false, so the view gets params from its layout without being
                    // added; addTab adds it afterwards.
                    View v = inflater.inflate(res,this,false);
                    tabViews.put(id,v);
                    adapter.bindTab(v,pos);
                    v.setOnClickListener(new TabClickListener(id));
                    addTab(v);
                }
            }
            requestLayout();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawIndicator(canvas);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            height=h;
        }

        /**
         * When tabs are not inflated from a layout, each child added directly is registered under
         * its own view id. Children without an id are laid out but map to no tab id.
         */
        @Override
        public void onViewAdded(View view) {
            super.onViewAdded(view);
            if (!hasLayoutRes){
                int id=view.getId();
                if (id!=View.NO_ID){
                    tabViews.put(id,view);
                    view.setOnClickListener(new TabClickListener(id));
                }
            }
        }

        /**
         * Keeps tabViews in step when a child is removed.
         */
        @Override
        public void onViewRemoved(View view) {
            super.onViewRemoved(view);
            int idx=tabViews.indexOfValue(view);
            if (idx>=0){
                tabViews.removeAt(idx);
            }
        }

        /**
         * Any requested orientation is replaced with HORIZONTAL.
         */
        @Override
        public void setOrientation(int orientation) {
            super.setOrientation(HORIZONTAL);
        }

        /**
         * Keeps the margins when it converts margin-bearing params.
         */
        @Override
        protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
            if (p instanceof MarginLayoutParams) {
                return new LayoutParams((MarginLayoutParams) p);
            }
            return super.generateLayoutParams(p);
        }
    }

    /**
     * Listener base that overrides call super first. During dispatch, dispatching holds fromUser,
     * so the delegate is skipped for user-originated calls and receives all others.
     */
    static class TabSelectedForwarder extends TabSelectedAdapter{
        private boolean dispatching;
        private TabSelectedListener delegate;
        final void dispatchTabSelected(@NonNull View v, int id, boolean fromUser){
            // The flag returns to false after the call, so direct calls to onTabSelected always
            // reach the delegate.
            dispatching=fromUser;
            onTabSelected(v, id);
            dispatching =false;
        }

        @CallSuper
        @Override
        public void onTabSelected(@NonNull View v,int id) {
            super.onTabSelected(v, id);
            if (!dispatching&&
                    delegate !=null){
               delegate.onTabSelected(v,id);
            }
        }

    final void dispatchTabChanged(@NonNull View v, int id, int lastId, boolean fromUser){
            dispatching=fromUser;
            onTabChanged(v, id,lastId);
            dispatching =false;
    }

    @CallSuper
    @Override
    public void onTabChanged(@NonNull View v,int id, int lastId) {
        super.onTabChanged(v, id,lastId);
        if (!dispatching&&
                delegate !=null){
            delegate.onTabChanged(v,id,lastId);
        }
    }    }

    /**
     * No-op implementation, so subclasses override only the callbacks they need.
     */
    public static class TabSelectedAdapter implements TabSelectedListener{

        @Override
        public void onTabSelected(@NonNull View v,int id) {

        }

        @Override
        public void onTabChanged(@NonNull View v,int id, int lastId) {

        }
    }
    
    public interface TabSelectedListener{
        /**
         * Called when a tab selected.
         */
        void onTabSelected(@NonNull View tab, int id);

        /**
         * Called when the selected tab changed.
         * @param lastId the previous id,will be {@link View#NO_ID} if not select any.
         */
        void onTabChanged(@NonNull View tab,int id, int lastId);
    }

    public interface TabSliderDrawer{
        void drawSlider(@NonNull Canvas canvas, int top,
                        int left, int right, int yAlignment,
                        int position, int pagePosition);
    }

    /**
     * -1 when no tab layout attribute was read.
     */
    @LayoutRes
    private int tabLayoutRes;
    private boolean sliderDetermined,tabsFill,indicatorAlwaysAnimating;
    private TabSlider slider;
    private TabAdapter adapter;
    private TabContainer container;
    private boolean sliderEnabled=true;
    private final boolean hasLayoutRes =tabLayoutRes !=-1;
    /**
     * A layout built in code counts as inflated right away, so addViewInternal never routes its
     * children into the container.
     */
    public LibxTabLayout(@NonNull Context context) {
        super(context);
        inflated =true;
    }

    public LibxTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LibxTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the styled attributes, builds the slider and the container, and adds the container
     * through addTabView. The container is created only after the superclass has initialised its
     * attributes.
     */
    @Override
    void initAttributes(@NonNull Context context,@Nullable AttributeSet attrs) {
        int startPadding = 0,
                endPadding = 0,sliderWidth=0,
                sliderHeight=0,edgeOffset=0,sliderAlignment=0;
        @ColorInt
        int sliderColor = 0;
        @LayoutRes
        int layoutRes=-1, colorRes = -1;
        boolean tabsFill=false,sliderDetermined=true;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, LoopViewPagerStyleable.LibxTabLayout);
            layoutRes = ta.getResourceId(LoopViewPagerStyleable.LibxTabLayout_tabLayout,-1);
            tabsFill = ta.getBoolean(LoopViewPagerStyleable.LibxTabLayout_tabsFill, false);
            startPadding = ta.getDimensionPixelSize(LoopViewPagerStyleable.LibxTabLayout_tabsPaddingStart, 0);
            endPadding = ta.getDimensionPixelSize(LoopViewPagerStyleable.LibxTabLayout_tabsPaddingEnd, 0);
            sliderWidth = ta.getDimensionPixelSize(LoopViewPagerStyleable.LibxTabLayout_sliderWidth, 0);
            sliderHeight = ta.getDimensionPixelSize(LoopViewPagerStyleable.LibxTabLayout_sliderHeight, 0);
            // Slider alignment, determined flag, color and drawable are read only when both slider
            // width and height are positive.
            if (sliderWidth>0&&sliderHeight>0) {
                sliderAlignment=ta.getDimensionPixelSize(LoopViewPagerStyleable.LibxTabLayout_sliderAlignment,0);
                sliderDetermined=ta.getBoolean(LoopViewPagerStyleable.LibxTabLayout_sliderDetermined,true)==true;
                sliderColor = ta.getColor(LoopViewPagerStyleable.LibxTabLayout_sliderColor, 0);
                colorRes = ta.getResourceId(LoopViewPagerStyleable.LibxTabLayout_slider,-1);
            }
            ta.recycle();
        }
        this.tabLayoutRes =layoutRes;
        this.tabsFill=tabsFill;
        this.sliderDetermined =sliderDetermined;
        Drawable sliderDrawable=null;
        boolean drawSlider=false;
        // Priority is drawable resource, then color, then a size-only slider with a null drawable.
        // Because color and resource are read only with a positive size, no slider exists without
        // one.
        if (colorRes!=-1){
            sliderDrawable=ContextCompat.getDrawable(context,colorRes);
            drawSlider=true;
        }else if (sliderColor!=0){
            sliderDrawable=new ColorDrawable(sliderColor);
            drawSlider=true;
        }else if (sliderWidth>0&&sliderHeight>0){
            drawSlider=true;
        }
        if (drawSlider){
            slider= new TabSlider(sliderWidth, sliderHeight, sliderAlignment, sliderDrawable);
        }
        super.initAttributes(context, attrs);
        container=new TabContainer(context);
        // With no slider the container skips onDraw entirely.
        container.setWillNotDraw(slider==null);
        // Start and end padding are applied relative to layout direction, and the existing top and
        // bottom padding are kept.
        if (startPadding>0||endPadding>0) {
            int ph=container.getPaddingTop(),pb=container.getPaddingBottom();
            ViewCompat.setPaddingRelative(container,
                   Math.max(0,startPadding),ph,Math.max(0,endPadding),pb);
        }
        addTabView(container);
    }

    @Override
    void resolveAdapterDataSetChanged() {
        if (hasLayoutRes) {
            container.populate(adapter,tabLayoutRes);
        }
        container.updateSelection("resolveAdapterDataSetChanged");
    }

    @Override
    void addViewInternal(View child, @Nullable ViewGroup.LayoutParams params) {
            if (!hasLayoutRes &&!inflated) {
                if (isTabsFill()) {
                    if (params == null) {
                        params = new LinearLayout.LayoutParams(
                                0,
                                LayoutParams.WRAP_CONTENT, 1);
                    } else {
                        LinearLayout.LayoutParams lp;
                        if (params instanceof LinearLayout.LayoutParams) {
                            lp = (LinearLayout.LayoutParams) params;
                        } else {
                            lp = new LinearLayout.LayoutParams(params);
                        }
                        lp.width = 0;
                        lp.weight = 1;
                        params = lp;
                    }
                } else {
                    if (params == null) {
                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
                container.addView(child,-1,params);
            }
        }

    @Override
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        container.updateIndicator(position,positionOffset);
    }

    @Override
    void onPageSelected(int position) {
        int lastId = this.selectedId;
        super.onPageSelected(position);
        //check the id of the tab at the position firstly
        container.selectTabAt(position,false);
        if (selectedId!=View.NO_ID&&selectedId!=lastId){
            View v =getTabAt(selectedId);
            if (v!=null) {
                if (tabSelectedListener != null) {
                    tabSelectedListener.onTabChanged(v,selectedId,lastId);
                }
            }
        }
        }

    /**
     * Set by onFinishInflate or the code-only constructor; it stops addViewInternal from
     * redirecting children.
     */
    private boolean inflated;
    public TabContainer getContainer() {
        return container;
    }

    public TabSelectedListener getOnTabSelectedListener() {
        return tabSelectedListener;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public View getSelectedTab() {
        return getTabAt(selectedId);
    }

    /**
     * Counts mapped tabs, so children without an id are not included.
     */
    public int getTabCount() {
        TabContainer container =this.container;
        return container.tabViews.size();
    }

    @Override
    void setAdapterInternal( PagerAdapter adapter, boolean move) {

        PagerAdapter ad=  adapter instanceof PagerAdapterProvider ?
                ((PagerAdapterProvider)adapter).getAdapter()
                :adapter;
        this.adapter=ad instanceof TabAdapter ?
                (TabAdapter) ad
                :null;
        super.setAdapterInternal(adapter,move);
        if (hasLayoutRes) {
            container.populate(this.adapter,tabLayoutRes);
        }
        if (move) {
            container.updateSelection("adapter-changed");
        }
    }

    public View getTabAt(int id){
        return container.tabViews.get(id);
    }

    /**
     * Only stores the adapter; the tabs change at the next populate.
     */
    public void setFactory(TabAdapter adapter){
       this.adapter=adapter;
    }

    public void setIndicatorAlwaysAnimatingWhenTabSelected(boolean always) {
        indicatorAlwaysAnimating=always;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflated=true;
    }

    private boolean isIndicatorAlwaysAnimating() {
        return indicatorAlwaysAnimating;
    }

    private boolean isTabsFill() {
        return tabsFill;
    }

    private boolean isSliderDetermined() {
        return sliderDetermined;
    }

    public void setOnTabSelectedListener(TabSelectedListener listener){
        tabSelectedListener =listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (ViewGroup.MeasureSpec.getMode(widthMeasureSpec) != ViewGroup.MeasureSpec.UNSPECIFIED) {
            // Stretch the tab container over the available width when the tabs fill it
            final View child=getChildAt(0);

                if (tabsFill) {
                    // We don't need to care if there's no child
                    if (child == null || child.getVisibility() == GONE) {
                        return;
                    }
                    final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                    final int margins = params.leftMargin + params.rightMargin;
                    int innerWidthMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                            getPaddingTop() + getPaddingBottom() + params.topMargin + params.bottomMargin,
                            params.height);
                    int innerWidthNeeded = ViewCompat.getPaddingStart(this) + ViewCompat.getPaddingEnd(this) + margins;
                    int childWidthMeasureSpec;
                        childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth()-innerWidthNeeded,
                                MeasureSpec.EXACTLY);
                    if (child.getMeasuredWidth() != getMeasuredWidth() - innerWidthNeeded) {
                        child.measure(childWidthMeasureSpec, innerWidthMeasureSpec);
                    }

            }
        }
    }

    /**
     * Selects without notifying a forwarder's delegate, since fromUser is false.
     */
    public void setSelectedTab(int id) {
        setSelectedTab(id, false);
    }

    /**
     * Has no effect unless attributes created a slider.
     */
    public void setSlider(@Nullable Drawable drawable) {
        if (slider!=null){
            slider.setDrawable(drawable);
            container.invalidate();
        }
    }

    public void setSliderColor(@ColorInt int color) {
        if (slider!=null){
            slider.setDrawable(new ColorDrawable(color));
            container.invalidate();
        }
    }

    public void setSliderColorRes(@ColorRes int id) {
        setSliderColor(ContextCompat.getColor(getContext(),id));
    }

    /**
     * Read at the next draw; nothing is invalidated here.
     */
    public void setSliderDetermined(boolean is) {
        sliderDetermined =is;
    }

    public void setSliderEnabled(boolean sliderEnabled) {
        this.sliderEnabled=sliderEnabled;
    }

    public void setSliderRes(@DrawableRes int res){
        setSlider(ContextCompat.getDrawable(getContext(),res));
    }

    @Override
    public void setupWithViewPager( ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        if (viewPager!=null){
            int id=container.getTabIdAt(ViewPagerHelper.getCurrentItem(viewPager));
            if (id!= View.NO_ID)setSelectedTab(id,false);
        }
    }

    /**
     * Ignores NO_ID and the already selected id. The id is stored before selectTab runs, and
     * notify is passed on as fromUser.
     */
    public void setSelectedTab(int id, boolean notify){
        int lastId= selectedId;
        if (id == View.NO_ID || id == lastId)return;
        this.selectedId = id;
        container.selectTab(null,id,lastId,notify);
    }

    private boolean isSliderEnabled(){
        return sliderEnabled;
    }

    /**
     * A startId of NO_ID leaves the selection unchanged.
     */
    public void setupWithViewPager(ViewPager viewPager, int startId) {
        super.setupWithViewPager(viewPager);
        setSelectedTab(startId,false);
    }

    /**
     * Current tab id, shared by the outer class, the container and the click listeners; NO_ID
     * means no selection.
     */
    private int selectedId =View.NO_ID;
    private TabSelectedListener tabSelectedListener;

    /**
     * Stores the clicked tab's id first, then calls selectTab with the clicked view and fromUser
     * false. Clicking the tab that is already selected takes the reselect path.
     */
    private class TabClickListener implements View.OnClickListener {

        private final int tabId;

        TabClickListener(int id) {
            this.tabId=id;
        }
        @Override
        public void onClick(View v) {
            int last= selectedId;
            selectedId =tabId;
            container.selectTab(v,tabId,last,false);
        }
    }

}
