/*
 * A backfill error value that carries the unexpected error's text; equality and hashing use only
 * that text.
 */
package unnamed;

/**
 * A backfill that stopped on an unexpected error; message is the error's text. Its code is
 * "unexpected".
 */
public final class ErrorMessage implements ErrorCodeProvider {
    public final String message;

    public ErrorMessage(String message) {
        // A null message throws NullPointerException here, so equals and hashCode never meet a
        // null message.
        message.getClass();
        this.message = message;
    }

    @Override
    public final String getCode() {
        return "unexpected";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ErrorMessage && this.message.equals(((ErrorMessage) obj).message));
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Unexpected(message=" + this.message + ")";
    }
}
