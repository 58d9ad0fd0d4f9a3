/*
 * Checks the daily VIP reminder that VipScheduler enqueues as periodic WorkManager work. Each test
 * gets a test WorkManager on a SynchronousExecutor, schedules the work once and keeps its id;
 * runWorker then uses the test driver to mark every constraint and delay as met, so one call
 * stands for one periodic run, and returns the activity that run started, if any. The tests steer
 * the outcome through VipScheduler's lastShowTime and the device's VIP status.
 */
package app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.work.BackoffPolicy;
import androidx.work.Configuration;
import androidx.work.NetworkType;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.prisanex.box.AppTestRunner;
import com.prisanex.box.BaseApplication;
import com.prisanex.box.Loop;
import com.prisanex.box.Vip;
import com.prisanex.box.activity.VipActivity;
import com.prisanex.box.service.WorkerDailyShowVip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.UUID;
import java.util.concurrent.TimeUnit;


@RunWith(AppTestRunner.class)
public class VipSchedulerTest {

    private UUID work;

    @Before
    public void scheduleWithTheTestWorkManager() throws Exception {
        // Has to come before scheduleWorker so the scheduler enqueues into this test instance; the
        // synchronous executor runs the work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(BaseApplication.instance,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // Set before scheduleWorker; AppTestRunner clears it before every test.
        BaseApplication.flyerInitDone = true;
        VipScheduler.getInstance().scheduleWorker();
        // The work is found by its tag, the worker's class name, and get(0) expects it to be
        // enqueued already.
        work = WorkManager.getInstance(BaseApplication.instance)
                .getWorkInfosByTag(WorkerDailyShowVip.class.getName()).get().get(0).getId();
    }

    // The worker's run, as the system would start it once its delay and constraints are met.
    private Intent runWorker() {
        WorkManagerTestInitHelper.getTestDriver(BaseApplication.instance).setAllConstraintsMet(work);
        WorkManagerTestInitHelper.getTestDriver(BaseApplication.instance).setInitialDelayMet(work);
        WorkManagerTestInitHelper.getTestDriver(BaseApplication.instance).setPeriodDelayMet(work);
        // One second of clock is given before the started activity is read; null means the run
        // opened nothing.
        Loop.run(1);
        return shadowOf(BaseApplication.instance).getNextStartedActivity();
    }

    @Test
    public void theDailyWorkIsEnqueuedWithItsSettings() {
        WorkSpec spec = WorkManagerImpl.getInstance(BaseApplication.instance).getWorkDatabase()
                .workSpecDao().getWorkSpec(work.toString());
        // The work repeats every 30 min after a first delay of 10 min, retries with a linear 10
        // min step, and needs a network connection.
        assertEquals(TimeUnit.MINUTES.toMillis(30), spec.intervalDuration);
        assertEquals(TimeUnit.MINUTES.toMillis(10), spec.initialDelay);
        assertEquals(BackoffPolicy.LINEAR, spec.backoffPolicy);
        assertEquals(TimeUnit.MINUTES.toMillis(10), spec.backoffDelayDuration);
        assertEquals(NetworkType.CONNECTED, spec.constraints.getRequiredNetworkType());
    }

    @Test
    public void onANewDayTheWorkerOpensTheVipScreenOnce() {
        // The last show is put one day back, so the next run falls on a new day.
        VipScheduler.getInstance().lastShowTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
        Intent shown = runWorker();
        assertEquals(VipActivity.class.getName(), shown.getComponent().getClassName());
        // A start by this worker must carry the source extra 6.
        assertEquals(6, shown.getIntExtra("source", -1));

        // A second run right after starts nothing, so the first show must have marked the day as
        // used.
        assertNull(runWorker());
    }

    @Test
    public void aVipUserSeesNothing() throws Exception {
        // VIP comes from a real order upload and refresh; even with an old lastShowTime the worker
        // then opens nothing.
        Vip.makeDeviceVip();
        VipScheduler.getInstance().lastShowTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
        assertNull(runWorker());
    }
}
