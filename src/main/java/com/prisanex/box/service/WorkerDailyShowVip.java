/*
 * WorkManager job that logs "executeTask", posts an empty message with what 0 to the TaskScheduler
 * singleton's handler, and reports success at once, without waiting for that message to be
 * handled.
 */
package com.prisanex.box.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.schedule.TaskScheduler;

public class WorkerDailyShowVip extends Worker {

    @Override
    public Result doWork() {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        scheduler.logMessage("executeTask");
        scheduler.handler.sendEmptyMessage(0);
        return Result.success();
    }

    public WorkerDailyShowVip(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
