/*
 * An empty class with no fields or behaviour of its own.
 */
package galdevio.camera.com.commonlib.eventbus;

public class MessageEvent {
}
