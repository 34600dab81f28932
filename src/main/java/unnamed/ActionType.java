package unnamed;

/** Kinds of action a method can be bound to with ActionBinding; no kind is named yet. */
public interface ActionType {
    enum ActionKind {
    }
}
