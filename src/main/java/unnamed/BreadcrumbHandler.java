package unnamed;

/**
 * {@link BreadcrumbListener} that only logs that no handler could be registered.
 */
public class BreadcrumbHandler implements BreadcrumbListener {

    @Override
    public void onBreadcrumb(BreadcrumbEvent event) {
        Logger.getLogger().error("Could not register handler for breadcrumbs events.");
    }
}
