/* greenrobot EventBus under the code's names (outside library, own replacement): register, post and queued delivery. */
package unnamed;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;

/** One subscriber method registered on the EventBus; inactive once its subscriber unregisters. */
public final class EventMethod {
    public final Object subscriber;
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    volatile boolean active = true;

    EventMethod(Object subscriber, Method method, ThreadMode threadMode) {
        this.subscriber = subscriber;
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = method.getParameterTypes()[0];
    }
}
