/* Stand-in for Firebase Crashlytics' BreadcrumbHandler interface (crash reporting, not rebuilt) under the
   name unnamed/BreadcrumbHandler implements. */
package unnamed;

public interface BreadcrumbListener {
    void onBreadcrumb(BreadcrumbEvent event);
}
