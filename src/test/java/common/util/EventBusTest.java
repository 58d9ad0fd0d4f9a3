package common.util;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.prisanex.box.AppTestRunner;
import com.prisanex.box.Loop;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class EventBusTest {

    public final List<String> received = new ArrayList<>();

    public void onCleanCacheFinishedMessage(String message) {
        received.add(message + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other"));
    }

    @Test
    public void aTagReachesItsSubscriberOnTheMainThreadOnlyWhileRegistered() throws Exception {
        EventBus.register(this);
        Thread poster = new Thread(() -> EventBus.post("CleanCacheFinishedMessage", "first"));
        poster.start();
        poster.join();
        EventBus.post("GetWallpaperDataFinishedMessage", "other tag");
        Loop.until(() -> !received.isEmpty(), 2);
        assertEquals(List.of("first@main"), received);

        EventBus.unregister(this);
        EventBus.post("CleanCacheFinishedMessage", "second");
        Loop.run(1);
        assertEquals(List.of("first@main"), received);
    }
}
