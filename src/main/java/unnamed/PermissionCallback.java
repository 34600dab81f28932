package unnamed;

/** Told whether a requested permission was granted. */
@FunctionalInterface
public interface PermissionCallback {
    void onResult(Boolean granted);
}
