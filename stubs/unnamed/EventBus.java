/* greenrobot EventBus under the code's names (outside library, own replacement): register, post and queued delivery. */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Publish/subscribe bus. register(object) collects the object's public one-argument methods marked
 * @Subscribe or @EventSubscriber; post(event) calls each registered method whose parameter type
 * accepts the event, on the thread its threadMode names: POSTING in the poster's thread, MAIN on
 * the main thread (at once when posted there), MAIN_ORDERED queued to the main thread, BACKGROUND
 * off the main thread, ASYNC always on the bus's executor (through EventPoster).
 * EventBusWrapper and Dispatcher name the same bus; getDefault() / getInstance() share one instance.
 */
public class EventBus extends Dispatcher {

    private static final EventBus DEFAULT = new EventBus();

    private final Map<Object, List<EventMethod>> subscriptions = new HashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final EventPoster asyncPoster = new EventPoster(this);

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        // A second register of the same object returns silently here, and an object with no
        // subscriber methods is stored with an empty list; greenrobot EventBus throws
        // EventBusException in both cases.
        if (subscriptions.containsKey(subscriber)) {
            return;
        }
        List<EventMethod> methods = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            ThreadMode mode = threadModeOf(method);
            if (mode != null && method.getParameterTypes().length == 1) {
                method.setAccessible(true);
                methods.add(new EventMethod(subscriber, method, mode));
            }
        }
        subscriptions.put(subscriber, methods);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscriptions.containsKey(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        List<EventMethod> methods = subscriptions.remove(subscriber);
        if (methods != null) {
            for (EventMethod method : methods) {
                method.active = false;
            }
        }
    }

    public void post(Object event) {
        List<EventMethod> targets = new ArrayList<>();
        synchronized (this) {
            for (List<EventMethod> methods : subscriptions.values()) {
                for (EventMethod method : methods) {
                    if (method.eventType.isInstance(event)) {
                        targets.add(method);
                    }
                }
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (EventMethod method : targets) {
            switch (method.threadMode) {
                case MAIN:
                    if (onMain) {
                        invoke(method, event);
                    } else {
                        postToMain(method, event);
                    }
                    break;
                case MAIN_ORDERED:
                    postToMain(method, event);
                    break;
                case BACKGROUND:
                    if (onMain) {
                        // BACKGROUND posts made on the main thread go to the same poster as ASYNC
                        // here, while greenrobot EventBus delivers them one at a time on a single
                        // background thread.
                        asyncPoster.post(method, event);
                    } else {
                        invoke(method, event);
                    }
                    break;
                case ASYNC:
                    asyncPoster.post(method, event);
                    break;
                default:
                    invoke(method, event);
            }
        }
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public void dispatch(QueuedPost post) {
        if (post.method.active) {
            invoke(post.method, post.event);
        }
    }

    private void postToMain(EventMethod method, Object event) {
        final QueuedPost post = QueuedPost.create(method, event);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dispatch(post);
            }
        });
    }

    private static void invoke(EventMethod method, Object event) {
        try {
            method.method.invoke(method.subscriber, event);
        } catch (InvocationTargetException e) {
            ExceptionLogger.log(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ThreadMode threadModeOf(Method method) {
        Subscribe subscribe = method.getAnnotation(Subscribe.class);
        if (subscribe != null) {
            return subscribe.threadMode();
        }
        EventSubscriber subscriber = method.getAnnotation(EventSubscriber.class);
        return subscriber != null ? subscriber.threadMode() : null;
    }
}
