/*
 * Abstract base that exposes a NONE flag constant equal to zero.
 */
package unnamed;

public abstract class FlagsBase extends AbstractBase
{
    public static final int NONE;
    
    static {
        NONE = 0;
    }
}
