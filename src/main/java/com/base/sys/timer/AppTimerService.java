/*
 * Runs timer tasks on one shared Timer and tracks them by each task's key so they can be cancelled
 * by key. Each add passes the synchronized registration check first, which rejects an empty key or
 * one already held. A one-shot add cancels the task under the same key beforehand; a repeating add
 * does not, so it is ignored while that key is taken.
 */
package com.base.sys.timer;

import com.base.sys.utils.CheckUtils;

import com.galvavik.android.sys.AppLog;

import task.AppTimerTask;

import java.util.HashMap;
import java.util.Timer;

public enum AppTimerService {
    INSTANCE;


    /**
     * Tasks by key; entries are removed only by stopTimerTask.
     */
    private HashMap<String, AppTimerTask> timeTasks = new HashMap<>();
    private Timer timer = new Timer();

    /**
     * A true result means the task is now stored and the caller must schedule it.
     */
    private synchronized boolean canStartNewTimerTask(AppTimerTask appTimerTask,boolean canStop) {
        if (CheckUtils.isNull(timer)) {
            timer = new Timer();
        }
        String key = appTimerTask.getTaskKey();
        if(CheckUtils.isNotEmpty(key)){
            if(canStop){
                stopTimerTask(key);
            }
            if (timeTasks.containsKey(key) == false) {
                AppLog.info("canStartNewTimerTask:" + appTimerTask );
                timeTasks.put(key, appTimerTask);
                return true;
            }
        }
        return false;
    }

    public void addDelayTimerTask(AppTimerTask appTimerTask, long delayTime) {
        if (CheckUtils.isNotNull(appTimerTask) && canStartNewTimerTask(appTimerTask,true) == true) {
            AppLog.info("addTimerTask:" + appTimerTask + ",delayTime:" + delayTime);
            if (CheckUtils.isNotNull(timer)) {
                try {
                    timer.schedule(appTimerTask, delayTime);
                }catch (Throwable t){
                    AppLog.error(t);
                }
            }
        }
    }

    public void addRepeatTimerTask(AppTimerTask appTimerTask, long startTime, long repeatTime) {
        if (CheckUtils.isNotNull(appTimerTask) && canStartNewTimerTask(appTimerTask,false) == true) {
            AppLog.info("addTimerTask:" + appTimerTask + ",startTime:" + startTime + ",repeatTime:" + repeatTime);
            if (CheckUtils.isNotNull(timer)) {
                try {
                    // startTime is a delay in milliseconds, not a clock time, and repeatTime is
                    // the fixed delay between runs, so (0, 1000) runs now and then about every
                    // second.
                    timer.schedule(appTimerTask, startTime, repeatTime);
                }catch (Throwable t){
                    AppLog.error(t);
                }
            }
        }
    }

    public void stopTimerTask(String tagKey) {
        AppLog.info("stopTimerTask:" + tagKey );
        AppTimerTask task = timeTasks.get(tagKey);
        if (CheckUtils.isNotNull(task)) {
            task.cancel();
        }
        timeTasks.remove(tagKey);
        if (CheckUtils.isNotNull(timer)) {
            timer.purge();
        }
    }
}
