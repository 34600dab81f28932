package unnamed;

/** An item an ItemFilter matches, known by its name. */
public class NamedItem {
    public String name;
}
