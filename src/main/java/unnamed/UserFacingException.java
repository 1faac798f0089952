package unnamed;

/**
 * An error whose message is meant to be shown to the user as it is.
 */
public class UserFacingException extends Exception {
    public UserFacingException(String message) {
        super(message);
    }
}
