/*
 * Checks the WorkManager ping factory against a fake data source that records its arguments in
 * calls and succeeds unless failure is set. The listener appends reported errors to the same list,
 * so calls shows order. setUp starts one job per test and keeps its work id, which each test
 * drives through the TestDriver.
 */
package unified.vpn.sdk;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestDriver;

import com.anchorfree.bolts.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WireguardPingTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> calls = new ArrayList<>();
    private final VpnServiceCredentials credentials = new VpnServiceCredentials();
    private final WireguardConnectConfig config = new WireguardConnectConfig(900, 10);
    private Exception failure;
    private TestDriver driver;
    private Job job;
    private UUID id;

    @Before
    public void setUp() throws Exception {
        driver = WireguardPingExample.initWorkManager(context);
        job = new WireguardWorkManagerPingJobFactory().startPingJob(context, (c, cfg) -> {
            calls.addAll(Arrays.asList(c, cfg));
            return failure == null ? Task.forResult(null) : Task.forError(failure);
        }, credentials, config, calls::add);
        id = work().getId();
    }

    private WorkInfo work() throws Exception {
        List<WorkInfo> works = WorkManager.getInstance(context).getWorkInfosByTag("wm_ping_job").get();
        assertEquals(1, works.size());
        return works.get(0);
    }

    @Test
    public void startSchedulesPingOfTheSession() throws Exception {
        // The 900 s interval and 10 s delay arrive as 900,000 ms and 10,000 ms.
        assertEquals(900_000, work().getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(10_000, work().getInitialDelayMillis());
        driver.setInitialDelayMet(id);
        assertEquals(Arrays.asList(credentials, config), calls);
        assertEquals(WorkInfo.State.ENQUEUED, work().getState());
        // A successful ping leaves the periodic work ENQUEUED for its next period with no run
        // attempt counted.
        assertEquals(0, work().getRunAttemptCount());
    }

    @Test
    public void failedPingRetriesThenGivesUp() throws Exception {
        failure = new Exception();
        driver.setInitialDelayMet(id);
        assertEquals(Arrays.asList(credentials, config, failure), calls);
        // The failure reaches the listener once and the run is counted as one attempt.
        assertEquals(1, work().getRunAttemptCount());
        driver.setPeriodDelayMet(id);
        driver.setPeriodDelayMet(id);
        driver.setPeriodDelayMet(id);
        // After three more failed runs the attempt count is back to 0, so retrying has stopped.
        assertEquals(0, work().getRunAttemptCount());
        // With the factory's static currentPingJob cleared, the next run again ends with one run
        // attempt.
        WireguardWorkManagerPingJobFactory.currentPingJob = null;
        driver.setPeriodDelayMet(id);
        assertEquals(1, work().getRunAttemptCount());
    }

    @Test
    public void cancelStopsWorkAndPings() throws Exception {
        job.cancel();
        assertEquals(WorkInfo.State.CANCELLED, work().getState());
        // Executing the factory's kept job after cancel must not reach the data source.
        WireguardWorkManagerPingJobFactory.currentPingJob.execute();
        assertEquals(0, calls.size());
    }
}
