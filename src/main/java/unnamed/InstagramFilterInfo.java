package unnamed;

/**
 * A filter given as a rule of its own (filterConfig), which FilterConfig.setInstagramFilter adds
 * to the rule it builds.
 */
public class InstagramFilterInfo extends BaseFilterInfo {
    public String filterConfig = "";

    public String instagramFilterName() {
        return filterConfig;
    }
}
