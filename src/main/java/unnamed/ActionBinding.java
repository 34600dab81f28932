/*
 * Runtime-visible method annotation that tags a method with one ActionType.ActionKind value.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ActionBinding {
    ActionType.ActionKind value();
}
