/*
 * Filter info type whose getFilterName returns the base class's name unchanged.
 */
package unnamed;

public class AdjustFilterInfo extends BaseFilterInfo {
    @Override
    public String getFilterName() {

        return super.getFilterName();
    }
}
