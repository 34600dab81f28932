package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Ad load states and unlock events reach the views and helpers registered for them. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    public static class TextSubscriber {
        final List<String> received = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(String event) {
            received.add(event);
        }
    }

    public static class NumberSubscriber {
        final List<Integer> received = new ArrayList<>();

        @EventSubscriber(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(Integer event) {
            received.add(event);
        }
    }

    private final TextSubscriber text = new TextSubscriber();
    private final NumberSubscriber number = new NumberSubscriber();

    @After
    public void leave() {
        EventBus.getDefault().unregister(text);
        EventBus.getDefault().unregister(number);
    }

    @Test
    public void deliversToTheSubscriberOfTheEventsTypeUntilItUnregisters() throws Exception {
        assertSame(EventBus.getDefault(), EventBusWrapper.getInstance());
        assertSame(EventBus.getDefault(), Dispatcher.getDefault());
        EventBusWrapper.getInstance().register(text);
        Dispatcher.getDefault().register(number);

        EventBus.getDefault().post("loaded");
        EventBus.getDefault().post(7);
        assertEquals(List.of("loaded"), text.received);
        assertEquals(List.of(7), number.received);

        Thread poster = new Thread(() -> EventBus.getDefault().post("from a worker"));
        poster.start();
        poster.join();
        assertEquals(1, text.received.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "from a worker"), text.received);

        EventBus.getDefault().unregister(text);
        assertTrue(!EventBus.getDefault().isRegistered(text));
        EventBus.getDefault().post("after");
        assertEquals(2, text.received.size());
    }

    public static class AsyncSubscriber {
        final CountDownLatch done = new CountDownLatch(1);
        volatile Thread thread;

        @Subscribe(threadMode = ThreadMode.ASYNC)
        public void onEvent(StringBuilder event) {
            thread = Thread.currentThread();
            done.countDown();
        }
    }

    @Test
    public void asyncSubscribersRunOffTheMainThread() throws Exception {
        AsyncSubscriber subscriber = new AsyncSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            EventBus.getDefault().post(new StringBuilder());
            assertTrue(subscriber.done.await(5, TimeUnit.SECONDS));
            assertNotSame(Looper.getMainLooper().getThread(), subscriber.thread);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
