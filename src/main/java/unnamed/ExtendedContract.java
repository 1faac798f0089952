package unnamed;

/**
 * Adds no members of its own; everything comes from BaseContract.
 */
public interface ExtendedContract extends BaseContract {
}
