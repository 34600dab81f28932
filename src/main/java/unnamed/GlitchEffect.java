/*
 * Filter info whose type is set to FilterType.GLITCH on construction.
 */
package unnamed;

public class GlitchEffect extends BaseFilterInfo
{
    public GlitchEffect()
    {
        super();
        this.filterType = FilterType.GLITCH;
    }
}
