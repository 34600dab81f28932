/* Stand-in for Firebase Crashlytics' breadcrumb (crash reporting, not rebuilt) under the name
   unnamed/BreadcrumbHandler uses: one breadcrumb event; nothing here reads it. */
package unnamed;

public final class BreadcrumbEvent {
}
