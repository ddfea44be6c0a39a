/*
 * Counts page resumes and measures how long a page stays resumed, for activities and their
 * fragments. attachTracing chooses the route per activity. A FragmentTraceable activity gets
 * fragment callbacks that time each BasePageTraceableFragment from resume to pause. An activity
 * observer is added when the activity is not FragmentTraceable or is PageDetentionTraceable. Each
 * timer lives in a resumeTimeMillis field, on the fragment or on the observer. It is set on resume
 * and reset to 0 when it is read on pause, so a second pause with no resume in between reports
 * nothing.
 */
package com.base.widget.fragment;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.base.sys.utils.CheckUtil;

import pagetrace.PageDetentionTraceable;
import pagetrace.PageResumeTraceable;
import pagetrace.FragmentTraceable;
import app.config.AppContext;
import pagereport.PageDetentionReporter;
import pagereport.PageResumeReporter;
import pagevisibility.PageVisibilityAware;
import pagevisibility.PageVisibilityHelper;

public final class PageStatusTracingUtil {

    /**
     * 追踪可追踪fragment的resume次数与停留时长
     */
    private static class FragmentTraceCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

        /**
         * The resume time is recorded for every BasePageTraceableFragment. A resume is reported
         * only when the fragment is also PageResumeTraceable.
         */
        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
            if (fragment instanceof BasePageTraceableFragment) {
                BasePageTraceableFragment traceableFragment = (BasePageTraceableFragment) fragment;
                traceableFragment.resumeTimeMillis = System.currentTimeMillis();
                // 上报页面存留次数
                if (fragment instanceof PageResumeTraceable) {
                    String pageTag = pageKeyOf(fragment);
                    logTrace("fragment resumed! pageTracingKey = " + pageTag);
                    PageResumeReporter.report(pageTag);
                }
            }
        }

        @Override
        public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
            if (fragment instanceof BasePageTraceableFragment) {
                // 上报页面停留时长
                if (fragment instanceof PageResumeTraceable) {
                    // A dwell time is reported only when the fragment implements both
                    // PageResumeTraceable and PageDetentionTraceable. A fragment that is only
                    // PageDetentionTraceable is timed on resume but is never reported here.
                    if (fragment instanceof PageDetentionTraceable) {
                        BasePageTraceableFragment traceableFragment = (BasePageTraceableFragment) fragment;
                        // A value of 0 means no timer is running. For example, resume at 10000 ms
                        // and pause at 13500 ms reports 3500, and the field goes back to 0.
                        if (traceableFragment.resumeTimeMillis > 0) {
                            long detentionTime = System.currentTimeMillis() - traceableFragment.resumeTimeMillis;
                            // 重置一次计时
                            traceableFragment.resumeTimeMillis = 0;
                            // Zero or negative differences are dropped, for example a pause within
                            // the same millisecond or after the clock moved back.
                            if (detentionTime > 0) {
                                logTrace("report page-detention-times! pageTracingKey = " + pageKeyOf(fragment));
                                PageDetentionReporter.report((PageDetentionTraceable) fragment, detentionTime);
                            }
                        }
                    }
                    // The visibility notice is nested inside the PageResumeTraceable check, so
                    // other fragments never receive it.
                    if (fragment instanceof PageVisibilityAware) {
                        PageVisibilityHelper.notifyPaused((PageVisibilityAware) fragment);
                    }
                }
            }
        }
    }


    /**
     * 给当前页面添加追踪
     *
     * @param activity - 需要追踪的界面
     */
    public static void attachTracing(AppCompatActivity activity) {
        // A null activity gets neither callbacks nor an observer.
        if (CheckUtil.isNull(activity)) return;
        // 1. activity是否支持页面恢复统计，不支持则需要通过fragment进行统计
        final boolean reportResumeFromActivity = !(activity instanceof FragmentTraceable);
        // 2. activity是否支持页面存留统计，支持则需要添加
        final boolean reportDetention = activity instanceof PageDetentionTraceable;
        // The second argument, true, registers the callbacks recursively, so fragments nested
        // inside child fragment managers are traced as well.
        if (activity instanceof FragmentTraceable) {
            // fragment traceable, watch the Fragments whether is visible or not,and the reportDetention on the fragment visible.
            activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentTraceCallbacks(), true);
        }
        // With fragment tracing and no PageDetentionTraceable, no observer is added. A plain
        // activity gets an observer that reports resumes. A FragmentTraceable and
        // PageDetentionTraceable activity gets both the fragment callbacks and an observer that
        // reports dwell time only.
        if (reportResumeFromActivity || reportDetention) {
            // The page key is built once, at attach time, and reused for every event of this
            // activity.
            LifecycleEventObserver lifecycleObserver = new ActivityLifecycleEventObserver(PageDetentionReporter.buildPageKey(activity),reportResumeFromActivity,reportDetention);
            activity.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    static String pageKeyOf(Fragment fragment) {
        return buildPageKey(fragment);
    }
    /**
     * Logs only when the app context reports a debug build.
     */
    static void logTrace(String msg) {
        logDebug(msg);
    }

    private static void logDebug(String msg) {
        if (AppContext.INSTANCE.isAppDebug())
            Log.d("PageStatusTracing", msg);
    }

    private static String buildPageKey(@NonNull Fragment fragment) {
        String pageKey = "";
        return pageKey;
    }

    /**
     * Each attached activity gets its own instance, and that instance owns its own timer.
     */
    private static class ActivityLifecycleEventObserver implements LifecycleEventObserver {
        private final String pageKey;
        /** activity自身需要上报resume次数 */
        private final boolean reportResume;
        /** activity实现了PageDetentionTraceable时需要上报停留时长 */
        private final boolean reportDetention;
        private long resumeTimeMillis;

        ActivityLifecycleEventObserver(String key,boolean reportResume,boolean reportDetention){
            this.pageKey = key;
            this.reportResume = reportResume ;
            this.reportDetention = reportDetention ;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            switch (event) {
                case ON_RESUME:
                    // The resume time is stored even when detention reporting is off. It is read
                    // only if reportDetention is true.
                    resumeTimeMillis = System.currentTimeMillis();
                    logTrace("activity resumed! pageTracingKey = " + pageKey);
                    if(reportResume){
                        PageResumeReporter.report(pageKey);
                    }
                    break;
                case ON_PAUSE:
                    if(reportDetention && resumeTimeMillis > 0 ){
                        long detentionTime = System.currentTimeMillis() - resumeTimeMillis;
                        // 重置一次计时
                        resumeTimeMillis = 0;
                        if (detentionTime > 0) {
                            logTrace("report page-detention-times! pageTracingKey = " + pageKey);
                            // The report needs the source cast to PageDetentionTraceable. The same
                            // type check in attachTracing sets reportDetention, so for the
                            // attached activity the two conditions agree.
                            if(source instanceof PageDetentionTraceable) {
                                PageDetentionReporter.report((PageDetentionTraceable) source, detentionTime);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
